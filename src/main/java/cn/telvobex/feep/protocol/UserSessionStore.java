/*
 * Holds the signed-in user's session state: ids, server address, department, search key, password
 * and re-login flag. The name and avatar are loaded lazily from the address book the first time
 * either is read empty. The logo URL falls back from the cached value to the server address URL
 * and then to a saved preference. Setting the re-login flag to true installs a
 * conversation-silence store as the app-wide preference store.
 */
package cn.telvobex.feep.protocol;

import android.text.TextUtils;

import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.services.model.ServerAddress;
import cn.telvobex.feep.utils.ModuleRegister;

public class UserSessionStore implements UserSession {

    private String userId;
    private String userName;
    private String avatarUrl;
    private String logoUrl;
    private int sessionType;

    private ServerAddress serviceInfo;
    private boolean needsRelogin;

    private String department;
    private String searchKey;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setServiceInfo(ServerAddress serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void setSearchKey(String searchKey) {
        // Null or empty becomes "", and other keys are lowercased, so later comparisons against
        // them are case-insensitive.
        this.searchKey = (TextUtils.isEmpty(searchKey) ? "" : searchKey.toLowerCase());
    }

    @Override
    public ServerAddress getServiceInfo() {
        return serviceInfo;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        } else {
            // If the address book has no such user, the name stays as it was, so this may return
            // null or empty.
            loadUserInfo();
            return userName;
        }
    }

    @Override
    public String getAvatarUrl() {
        String url = "";
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Only the returned copy has backslashes turned into slashes; the stored field keeps
            // the raw path.
            if (avatarUrl.contains("\\")) {
                url = avatarUrl.replace("\\", "/");
            } else {
                url = avatarUrl;
            }
        } else {
            // Always returns a string, "" when no avatar is found even after loading.
            loadUserInfo();
            if (!TextUtils.isEmpty(avatarUrl)) {
                if (avatarUrl.contains("\\")) {
                    url = avatarUrl.replace("\\", "/");
                } else {
                    url = avatarUrl;
                }
            }
        }
        return url;
    }

    @Override
    public String getLogoUrl() {
        if (!TextUtils.isEmpty(logoUrl)) return logoUrl;
        if (serviceInfo != null) {
            final String serviceUrl = serviceInfo.getUrl();
            this.logoUrl = serviceUrl;
        }
        // An empty preference leaves logoUrl empty, so the next call repeats the whole lookup.
        this.logoUrl = !TextUtils.isEmpty(logoUrl) ? logoUrl : PreferenceHelper.get("service_logo_url", "");
        return logoUrl;
    }

    @Override
    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public int getSessionType() {
        return sessionType;
    }

    @Override
    public String getDepartment() {
        return department;
    }

    @Override
    public boolean hasModule(int moduleId) {
        // Answered by the module registry alone, independent of this session's fields.
        return ModuleRegister.getInstance().hasModule(moduleId);
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    public void updateAvatar(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) return;
        this.avatarUrl = avatarUrl;
        // The new path is also written to this user's address-book record, so later loads return
        // it.
        AddressBookManager.getInstance().updateUserImageHref(userId, this.avatarUrl);
    }

    @Override
    public boolean isNeedsRelogin() {
        return needsRelogin;
    }

    @Override
    public void setNeedsRelogin(boolean needsRelogin) {
        this.needsRelogin = needsRelogin;
        // Setting the flag to false leaves the current preference store in place.
        if (isNeedsRelogin()) {
            CoreConfig.setPreferenceStore(new ConversationSilenceStore());
        }
    }

    private void loadUserInfo() {
        // Fills both the name and the avatar from the same record, so a read of either one loads
        // the other too.
        final ContactInfo2 userInfo = AddressBookManager.getInstance().queryUserById(userId);
        if (userInfo == null) return;
        this.userName = userInfo.name;
        this.avatarUrl = userInfo.imageHref;
    }
}
