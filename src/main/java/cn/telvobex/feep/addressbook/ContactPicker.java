package cn.telvobex.feep.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the contact list: to browse a department or everyone, to start a chat, or to pick people
 * (the picked list comes back under the data key in WeakObjectCache / DataKeeper, with RESULT_OK
 * for the request code).
 */
public class ContactPicker {

    private final Context context;
    private final Intent intent;
    private int requestCode = -1;

    public ContactPicker(Context context) {
        this.context = context;
        this.intent = new Intent(context, ContactPickerActivity.class);
    }

    public ContactPicker requestCode(int requestCode) {
        this.requestCode = requestCode;
        intent.putExtra(ContactPickerActivity.EXTRA_SELECT, true);
        return this;
    }

    public ContactPicker setRequestCode(int requestCode) {
        return requestCode(requestCode);
    }

    public ContactPicker dataKey(int dataKey) {
        intent.putExtra(ContactPickerActivity.EXTRA_DATA_KEY, dataKey);
        return this;
    }

    public ContactPicker setFromType(int fromType) {
        return dataKey(fromType);
    }

    public ContactPicker multiSelect() {
        intent.putExtra(ContactPickerActivity.EXTRA_SELECT, true);
        intent.putExtra(ContactPickerActivity.EXTRA_MULTI, true);
        return this;
    }

    public ContactPicker allowMultiSelect() {
        return multiSelect();
    }

    public ContactPicker enableMultiSelect() {
        return multiSelect();
    }

    public ContactPicker setMultiSelect() {
        return multiSelect();
    }

    public ContactPicker enableSelection() {
        return multiSelect();
    }

    public ContactPicker setSingleSelect() {
        intent.putExtra(ContactPickerActivity.EXTRA_MULTI, false);
        return this;
    }

    public ContactPicker chatMode() {
        intent.putExtra(ContactPickerActivity.EXTRA_CHAT, true);
        return this;
    }

    public ContactPicker title(String title) {
        intent.putExtra(ContactPickerActivity.EXTRA_TITLE, title);
        return this;
    }

    public ContactPicker withTitle(String title) {
        return title(title);
    }

    public ContactPicker setTitle(String title) {
        return title(title);
    }

    public ContactPicker excludeSelf() {
        intent.putExtra(ContactPickerActivity.EXTRA_EXCLUDE_SELF, true);
        return this;
    }

    public ContactPicker allowSelectSelf() {
        intent.putExtra(ContactPickerActivity.EXTRA_EXCLUDE_SELF, false);
        return this;
    }

    public ContactPicker showSelected() {
        intent.putExtra(ContactPickerActivity.EXTRA_SHOW_SELECTED, true);
        return this;
    }

    public ContactPicker enableSearch() {
        return this;
    }

    public ContactPicker applyDefaults() {
        return this;
    }

    public ContactPicker setDeptId(String deptId) {
        intent.putExtra(ContactPickerActivity.EXTRA_DEPT_ID, deptId);
        return this;
    }

    public ContactPicker setAllContacts() {
        intent.putExtra(ContactPickerActivity.EXTRA_ALL, true);
        return this;
    }

    public ContactPicker build() {
        return this;
    }

    public void start() {
        if (requestCode != -1 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void show() {
        start();
    }
}
