/*
 * Screen for transmitting a collaboration. The user writes an opinion of up to 500 characters by
 * typing or by voice, picks a flow and attachments (and associated matters when the meeting module
 * is registered), then confirms. The activity is the view half of a presenter pair. It creates a
 * TransmitPresenter, passes it the launch intent and forwards selector results to it. The
 * presenter holds the Collaboration and calls back the show* methods to refresh labels and the
 * loading dialog. On confirm, the opinion text and the idea-sharing switch are copied into the
 * presenter's Collaboration just before submit.
 */
package cn.telvobex.feep.collaboration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.android.library.view.VoiceInputView;
import cn.telvobex.feep.collaboration.model.Collaboration;
import cn.telvobex.feep.collaboration.presenter.TransmitPresenter;
import cn.telvobex.feep.collaboration.presenter.TransmitView;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.concurrent.TimeUnit;

/**
 * Implements TransmitView so the presenter can push title, flow, attachment, matter and progress
 * state into these widgets.
 */
public class TransmitActivity extends BaseEditableActivity implements TransmitView {
    private EditText contentEdit;
    private Button voiceButton;
    private TextView titleText, flowText, attachmentText, associationText;
    //是否允许分享流程意见
    private UISwitchButton transmitIdeaSwitch;
    private Button confirmButton;
    private VoiceInputView voiceInputView;
    private LoadingDialog loadingDialog;
    private TransmitPresenter presenter;
    private TextView contentCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been set.
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(R.layout.collaboration_transmitoption);
    }

    @Override
    protected void toolBar(FEToolbar toolBar) {
        super.toolBar(toolBar);
        toolBar.setTitle(R.string.transmit);
        // Leaving from the navigation icon asks for confirmation when hasContent() reports
        // selections, instead of discarding them silently.
        toolBar.setNavigationOnClickListener(view -> {
            if (hasContent()) {
                showExitDialog();
            } else {
                finish();
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();

        contentEdit = (EditText) findViewById(R.id.etContent);
        voiceButton = (Button) findViewById(R.id.btVoice);
        titleText = (TextView) findViewById(R.id.tv_title);
        flowText = (TextView) findViewById(R.id.tv_flow);
        attachmentText = (TextView) findViewById(R.id.tv_attachment);
        associationText = (TextView) findViewById(R.id.tv_association);
        transmitIdeaSwitch = (UISwitchButton) findViewById(R.id.btTransmit);
        confirmButton = (Button) findViewById(R.id.btConfirm);
        // Built in code rather than found in the layout, so onDestroy must release it.
        voiceInputView = new VoiceInputView(this);
        //默认强制关闭
        transmitIdeaSwitch.setChecked(false);
        // The association row is only made visible when the meeting module is registered;
        // otherwise it keeps the visibility set in the layout.
        if (ModuleRegister.getInstance().hasModule(FEEnum.ModuleItemType.ModuleItemTypeMeeting.getValue())) {
            findViewById(R.id.lv_association).setVisibility(View.VISIBLE);
        }
        contentCountText = (TextView) findViewById(R.id.content_num);
        // The counter starts at the full allowance of 500.
        contentCountText.setText(String.format(getResources().getString(R.string.words_can_input), 500));
    }

    @Override
    public void bindData() {
        super.bindData();

        // handleIntent needs the presenter to exist, and every click listener below calls into it.
        presenter = new TransmitPresenter(this, false);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void bindListener() {
        super.bindListener();

        voiceButton.setOnClickListener(v -> {
            // The voice dialog is not opened here; it opens in onRecordPermissionGranted once
            // RECORD_AUDIO is granted. Focus moves to the edit so recognized text lands at its
            // cursor.
            requestRecordPermission();
            contentEdit.requestFocus();
        });

        voiceInputView.setOnRecognizerDialogListener(results -> {
            int position = contentEdit.getSelectionStart();
            VoiceInputView.insertText(contentEdit, results, position);
        });

        // Request code 4 identifies the flow selector; its result returns through onActivityResult
        // to the presenter.
        flowText.setOnClickListener(view -> presenter.openFlowSelector(TransmitActivity.this, 4));
        attachmentText.setOnClickListener(view -> presenter.openAttachmentSelector(TransmitActivity.this));
        associationText.setOnClickListener(view -> presenter.openAssociationSelector(TransmitActivity.this));
        // Click stream of the confirm button, limited to one event per second
        com.jakewharton.rxbinding.view.RxView.clicks(confirmButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> {
            if (presenter.hasFlow()) {
                fillCollaboration();
                presenter.submit(TransmitActivity.this);
            } else {
                ToastUtil.showToast(getString(R.string.collaboration_add_flow));
                presenter.openFlowSelector(TransmitActivity.this, 4);
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is 500 minus the length, e.g. 120 characters shows 380. Above
                // 500 the label is not updated and keeps its previous value, so a paste jumping
                // from 490 to 510 leaves it at 10.
                int num = contentEdit.getText().length();
                if (num <= 500) {
                    contentCountText.setText(String.format(getResources().getString(R.string.words_can_input), 500 - num));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 115 must match the requestCode in requestRecordPermission; PermissionHelper calls this
     * method after a grant with that code.
     */
    @PermissionGranted(115)
    public void onRecordPermissionGranted() {
        voiceInputView.show();
    }

    private void requestRecordPermission() {
        PermissionHelper.with(this)
                .permissions(new String[]{"android.permission.RECORD_AUDIO"})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_record))
                .requestCode(115)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding PermissionHelper never learns the outcome, and the annotated
        // method is never invoked.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void fillCollaboration() {
        Collaboration collaboration = presenter.getCollaboration();
        // The flag is stored as the string "1" or "0", not as a boolean.
        collaboration.isChangeIdea = transmitIdeaSwitch.isChecked() ? "1" : "0";
        // Surrounding whitespace is trimmed, so an opinion of only spaces becomes empty.
        collaboration.setOption(contentEdit.getText().toString().trim());
    }

    @Override
    public void showLoading() {
        // Dismissing first keeps repeated calls from stacking dialogs. The new one is not
        // cancelable, so the user cannot back out mid-submit.
        dismissLoading();

        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .build();
        loadingDialog.show();
    }

    @Override
    public void setLoadingProgress(int progress) {
        // Progress updates that arrive before showLoading are ignored.
        if (loadingDialog != null) loadingDialog.updateProgress(progress);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showTitle(Collaboration collaboration) {
        // An empty title leaves the label unchanged; otherwise the title follows the title_hint
        // prefix.
        if (!TextUtils.isEmpty(collaboration.title))
            titleText.setText(getString(R.string.title_hint) + collaboration.title);
    }

    @Override
    public void showAttachmentCount(int count) {
        // Zero shows the plain label; any other count, e.g. 3, is formatted into the
        // has-attachment string.
        attachmentText.setText(count == 0
                ? getString(R.string.collaboration_attachment)
                : String.format(getString(R.string.collaboration_has_attachment), count));
    }

    @Override
    public void showFlowState(boolean isSelected) {
        flowText.setText(!isSelected
                ? R.string.collaboration_flow_not
                : R.string.collaboration_flow_yes);
    }

    @Override
    public void showMattersCount(int count) {
        associationText.setText(count == 0
                ? getString(R.string.collaboration_matters)
                : String.format(getString(R.string.collaboration_has_matters), count));
    }

    @Override
    public void showRecipients(String[] array) {
    }

    @Override
    public void showMessage(String msg) {
    }

    private boolean hasContent() {
        // True when the title label has text or a flow or attachment has been selected; typed
        // opinion text and associated matters are not checked.
        return !TextUtils.isEmpty(titleText.getText().toString()) || presenter.hasFlow() || presenter.hasAttachment();
        //XXX 判断转交处理真正需要包含哪些内容
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the exit dialog decides; otherwise default
        // handling finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasContent()) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed so no window outlives the activity; the voice view is destroyed
        // and cleared.
        if (loadingDialog != null) loadingDialog.dismiss();

        if (voiceInputView != null) {
            voiceInputView.destroy();
            voiceInputView = null;
        }
    }
}
