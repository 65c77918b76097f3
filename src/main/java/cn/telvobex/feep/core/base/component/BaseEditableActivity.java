package cn.telvobex.feep.core.base.component;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.dialog.MessageDialog;

public class BaseEditableActivity extends BaseActivity {

    public void showExitDialog() {
        new MessageDialog.Builder(this)
                .setContentResId(R.string.core_exit_edit_prompt)
                .setConfirmButton(null, dialog -> finish())
                .setCancelButton(null, null)
                .build()
                .show();
    }

    public void showExitConfirmDialog() {
        showExitDialog();
    }
}
