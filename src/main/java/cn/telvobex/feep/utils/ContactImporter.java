package cn.telvobex.feep.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.feep.dbmodul.table.AddressBookTable;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ContactImporter {

    private final Context context;

    public ContactImporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void importContacts() {
        new Thread(this::importAll).start();
    }

    private void importAll() {
        List<AddressBookTable> users = SQLite.select().from(AddressBookTable.class).queryList();
        if (users == null) return;
        ContentResolver resolver = context.getContentResolver();
        for (AddressBookTable user : users) {
            String[] numbers = {user.phone, user.tel, user.phone1, user.phone2};
            List<String> newNumbers = new ArrayList<>();
            for (String number : numbers) {
                if (!TextUtils.isEmpty(number) && !exists(resolver, number)) newNumbers.add(number);
            }
            if (TextUtils.isEmpty(user.name) || newNumbers.isEmpty()) continue;
            insert(resolver, user.name, newNumbers);
        }
    }

    private boolean exists(ContentResolver resolver, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = resolver.query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (SecurityException e) {
            return false;
        }
    }

    private void insert(ContentResolver resolver, String name, List<String> numbers) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        for (String number : numbers) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
        }
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.e("ContactImporter", "import failed: " + name, e);
        }
    }
}
