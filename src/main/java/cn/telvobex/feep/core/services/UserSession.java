package cn.telvobex.feep.core.services;

import cn.telvobex.feep.core.services.model.ServerAddress;

public interface UserSession {

    String getUserId();

    String getUserName();

    String getAvatarUrl();

    String getLogoUrl();

    String getDepartment();

    ServerAddress getServiceInfo();

    void setSessionType(int sessionType);

    int getSessionType();

    boolean hasModule(int moduleId);

    void setSearchKey(String searchKey);

    String getSearchKey();

    boolean isNeedsRelogin();

    void setNeedsRelogin(boolean needsRelogin);

    default String getServerAddress() {
        return getLogoUrl();
    }

    default String getBaseUrl() {
        return getLogoUrl();
    }

    default String getLogger() {
        return getLogoUrl();
    }

    default String getAvatarPath() {
        return getAvatarUrl();
    }

    default int getAddressBookState() {
        return getSessionType();
    }

    default boolean isImEnabled() {
        return isNeedsRelogin();
    }
}
