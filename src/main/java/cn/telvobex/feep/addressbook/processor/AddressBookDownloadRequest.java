package cn.telvobex.feep.addressbook.processor;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Asks the server for the whole address book of the signed-in user's organisation.
 */
public class AddressBookDownloadRequest extends RequestContent {
    private String userId;
    private String localVersion;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }
}
