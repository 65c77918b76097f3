/*
 * Screen for sending a form to chosen readers with an optional message, typed or dictated after
 * the record-audio permission is granted. The contact list travels to and from ContactPicker
 * through WeakObjectCache under the key SELECT_PERSON_REQ. onActivityResult reads the list back,
 * and finish removes the entry and clears the list. send joins the user ids, posts a
 * SendReaderRequest through NetworkManager and closes the screen only on a successful response.
 * bindView must run before bindListener, because the voice view is created there.
 */
package cn.telvobex.feep.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.android.library.view.VoiceInputView;
import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.android.protocol.entity.SendReaderRequest;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单传阅
 */
public class FormCirculateActivity extends BaseEditableActivity {
    /**
     * Serves as the picker's request code, its from-type and the WeakObjectCache key for the
     * selected contacts.
     */
    private static final int SELECT_PERSON_REQ = 100;
    /**
     * Character budget shown in the counter; at 1990 typed characters the counter shows 10.
     */
    private static final int MAX_LENGTH = 2000;
    private EditText contentEdit;
    private TextView wordCountView;
    private Button voiceButton;
    private TextView personView;
    private UISwitchButton mobileRemindSwitch;
    private Button confirmButton;
    private VoiceInputView voiceInputView;
    /**
     * Replaced by the cached list in onActivityResult, so it may become null if the cache holds
     * nothing.
     */
    private List<ContactInfo2> selectedPersons;
    private String formId;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_circulate);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(R.string.circulate);
        // Asks for confirmation before leaving when there is text or at least one selected
        // contact; otherwise it closes at once.
        toolbar.setNavigationOnClickListener(v -> {
            if (hasContent()) {
                showExitDialog();
                return;
            }
            finish();
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        contentEdit = (EditText) findViewById(R.id.etContent);
        wordCountView = (TextView) findViewById(R.id.title_num);
        voiceButton = (Button) findViewById(R.id.btVoice);
        personView = (TextView) findViewById(R.id.tv_person);
        confirmButton = (Button) findViewById(R.id.btConfirm);
        // Built in code rather than found in the layout, and must exist before bindListener
        // attaches its recognizer listener.
        voiceInputView = new VoiceInputView(this);
        mobileRemindSwitch = (UISwitchButton) findViewById(R.id.btMobileRemind);
        // Reminder starts off; send maps its state to "1" or "0".
        mobileRemindSwitch.setChecked(false);

        wordCountView.setText(String.format(getResources().getString(R.string.words_can_input), MAX_LENGTH));
    }

    @Override
    public void bindData() {
        super.bindData();
        // getStringExtra yields null when the intent lacks "Form_ID", and that null is passed on
        // to the request.
        formId = getIntent().getStringExtra("Form_ID");
        selectedPersons = new ArrayList<>();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        voiceButton.setOnClickListener(v -> {
            requestRecordPermission();
            contentEdit.requestFocus();
        });
        voiceInputView.setOnRecognizerDialogListener(text -> {
            // Recognized text is inserted at the cursor rather than appended.
            int selectIndex = contentEdit.getSelectionStart();
            VoiceInputView.insertText(contentEdit, text, selectIndex);
        });
        personView.setOnClickListener(v -> selectPersons(selectedPersons, SELECT_PERSON_REQ));
        confirmButton.setOnClickListener(v -> send());
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = contentEdit.getText().length();
                // Past 2000 characters the counter is not updated and keeps the last value it
                // showed.
                if (length <= MAX_LENGTH) {
                    wordCountView.setText(String.format(getResources().getString(R.string.words_can_input), MAX_LENGTH - length));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean hasContent() {
        // Whitespace-only text counts as content, since isEmpty does not trim.
        return !TextUtils.isEmpty(contentEdit.getText().toString())
                || !MiscUtils.isCollectionEmpty(selectedPersons);
    }

    private void selectPersons(List<ContactInfo2> selected, int requestCode) {
        // Only a non-empty selection is cached, so the picker can preselect it; an empty one
        // writes nothing.
        if (MiscUtils.isCollectionNotEmpty(selected)) {
            WeakObjectCache.getInstance().put(requestCode, selected);
        }

        new ContactPicker(this)
                .setFromType(requestCode)
                .setRequestCode(requestCode)
                .setMultiSelect()
                .setTitle(getString(R.string.circulate_select_person))
                .build().show();
    }

    public void showProgress() {
        // Dismisses any dialog already shown, so repeated calls leave exactly one non-cancelable
        // dialog.
        hideProgress();
        progressDialog = new LoadingDialog.Builder(this).setCancelable(false).build();
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_PERSON_REQ) {
            // resultCode is not checked, so whatever the cache holds for this key becomes the
            // selection; null or empty resets the label to the default text, otherwise it shows
            // the count.
            selectedPersons = (List<ContactInfo2>) WeakObjectCache.getInstance().get(SELECT_PERSON_REQ);
            personView.setText(MiscUtils.isCollectionEmpty(selectedPersons) ? getString(R.string.circulate_person) : String.format(getString(R.string.circulate_person_has_select), selectedPersons.size()));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish and drops the cached entry and the list, so the selection does
        // not carry over to a later picker session.
        WeakObjectCache.getInstance().remove(SELECT_PERSON_REQ);
        if (selectedPersons != null)
            selectedPersons.clear();
    }

    private static final int RECORD_REQ = 115;

    private void requestRecordPermission() {
        // When the permission is granted, PermissionHelper invokes the method annotated with
        // RECORD_REQ.
        PermissionHelper.with(this)
                .permissions(new String[]{"android.permission.RECORD_AUDIO"})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_record))
                .requestCode(RECORD_REQ)
                .request();
    }

    @PermissionGranted(RECORD_REQ)
    public void onRecordPermissionGranted() {
        // The voice dialog opens only through this callback, so it needs the granted permission
        // first.
        voiceInputView.showDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets PermissionHelper dispatch to the annotated grant handler.
        PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    private void send() {
        // With no recipients nothing is sent: a hint is shown and the picker opens again.
        if (MiscUtils.isCollectionEmpty(selectedPersons)) {
            ToastUtil.showToast(getString(R.string.circulate_select_person_hint));
            selectPersons(selectedPersons, SELECT_PERSON_REQ);
            return;
        }

        showProgress();
        // For ids a and b the loop builds "a,b,", and the trailing comma is then removed to give
        // "a,b"; the list is non-empty here, so the builder always has a character to delete.
        StringBuilder userIds = new StringBuilder();
        for (ContactInfo2 contactInfo : selectedPersons) {
            String id = contactInfo.userId;
            userIds.append(id).append(",");
        }

        // 删掉最后的","
        userIds.deleteCharAt(userIds.length() - 1);

        // The fourth argument is always "0"; the fifth is "1" only when the reminder switch is on.
        SendReaderRequest request = new SendReaderRequest(userIds.toString(),
                formId, contentEdit.getText().toString(), "0", mobileRemindSwitch.isChecked() ? "1" : "0");
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<BooleanResponse>() {

            @Override
            public void onCompleted(BooleanResponse booleanResponse) {
                handleSendResult(booleanResponse);
            }

            public void handleSendResult(BooleanResponse booleanResponse) {
                // Success needs both error code "0" and isSuccess; any other response goes through
                // onFailure with a null error.
                if ("0".equals(booleanResponse.getErrorCode()) && booleanResponse.isSuccess) {
                    ToastUtil.showToast(getString(R.string.circulate_send_success));
                    hideProgress();
                    finish();
                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                // Gets null when called from handleSendResult; the screen stays open, so the user
                // can retry after the progress dialog closes.
                super.onFailure(error);
                ToastUtil.showToast(getString(R.string.circulate_send_error));
                hideProgress();
            }
        });
    }

}
