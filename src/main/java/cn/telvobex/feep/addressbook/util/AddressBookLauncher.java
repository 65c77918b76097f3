package cn.telvobex.feep.addressbook.util;

import android.app.Activity;

import cn.telvobex.feep.addressbook.ContactPicker;

/**
 * Opens the whole address book as one list in place of the department tree.
 */
public class AddressBookLauncher {

    public static void launch(Activity activity) {
        new ContactPicker(activity).setAllContacts().show();
        activity.finish();
    }
}
