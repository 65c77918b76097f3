package cn.telvobex.feep.addressbook.processor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.sync.AddressBookSync;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.StringCallback;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.dbmodul.table.ContactsVerionsTable;
import cn.telvobex.feep.dbmodul.table.ContactsVerionsTable_Table;
import cn.telvobex.feep.utils.ModuleRegister;

/**
 * Downloads the address book: keeps the server's answer as the user's address-book file, loads it
 * into the local tables and remembers its version. The state goes to the session (0 downloading
 * with nothing local, 1 downloading over a local copy, 2 done, 3 failed over a local copy,
 * 4 failed) and each change is broadcast.
 */
public class AddressBookDownloadServices extends Service {

    public static final String ACTION = "fly_rise_address_book_download_action";

    private boolean running;

    private int lastStartId;

    @Override
    public void onDestroy() {
        NetworkManager.cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            if (!running) {
                running = true;
                download();
            }
        }
        return START_NOT_STICKY;
    }

    private void download() {
        UserSession session = CoreConfig.getUserSession();
        final String userId = session.getUserId();
        final ContactsVerionsTable versions = findVersions(userId);
        new Thread(() -> {
            boolean local = AddressBookManager.getInstance().hasAddressBook();
            publish(local ? 1 : 0);
            AddressBookDownloadRequest request = new AddressBookDownloadRequest();
            request.setUserId(userId);
            request.setLocalVersion(versions.allVersion);
            NetworkManager.getInstance().sendRequest(request, new StringCallback(this) {
                @Override
                public void onCompleted(String response) {
                    new Thread(() -> store(userId, versions, response)).start();
                }

                @Override
                public void onFailure(RequestError error) {
                    finish(false);
                }
            });
        }).start();
    }

    private void store(String userId, ContactsVerionsTable versions, String json) {
        AddressBookDownloadResponse book;
        try {
            book = JsonHelper.getInstance().fromJson(json, AddressBookDownloadResponse.class);
        } catch (RuntimeException e) {
            book = null;
        }
        if (book == null || !"0".equals(book.getErrorCode())) {
            finish(false);
            return;
        }
        if (TextUtils.equals(book.version, versions.allVersion) && AddressBookManager.getInstance().hasAddressBook()) {
            finish(true);
            return;
        }
        String dir = CoreConfig.getSessionProvider().getAddressBookPath();
        String name = MiscUtils.md5Hex(userId);
        try {
            AddressBookSync.write(dir, name, json, ModuleRegister.getInstance().hasModule(31));
        } catch (Exception e) {
            e.printStackTrace();
            finish(false);
            return;
        }
        boolean loaded = AddressBookSync.sync(dir, name);
        if (loaded) {
            versions.serviceUrl = NetworkManager.getInstance().getServerUrl();
            versions.allVersion = book.version;
            versions.departmentNums = String.valueOf(book.departments == null ? 0 : book.departments.size());
            versions.personNums = String.valueOf(book.persons == null ? 0 : book.persons.size());
            versions.save();
        }
        finish(loaded);
    }

    private ContactsVerionsTable findVersions(String userId) {
        long id = userId == null ? 0 : userId.hashCode() & 0x7fffffffL;
        ContactsVerionsTable versions = SQLite.select().from(ContactsVerionsTable.class)
                .where(ContactsVerionsTable_Table.id.eq(id)).querySingle();
        if (versions == null) {
            versions = new ContactsVerionsTable();
            versions.id = id;
            versions.userId = userId;
        }
        return versions;
    }

    private void finish(boolean success) {
        publish(success ? 2 : (AddressBookManager.getInstance().hasAddressBook() ? 3 : 4));
        synchronized (this) {
            running = false;
            stopSelf(lastStartId);
        }
    }

    private void publish(int state) {
        UserSession session = CoreConfig.getUserSession();
        if (session == null) {
            return;
        }
        session.setSessionType(state);
        sendBroadcast(new Intent(ACTION));
    }
}
