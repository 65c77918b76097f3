package cn.telvobex.feep.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.android.protocol.entity.EmailReplyResponse;
import cn.telvobex.android.protocol.entity.EmailSendDoRequest;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.email.presenter.EmailPresenter;
import cn.telvobex.feep.email.presenter.EmailReplyView;
import cn.telvobex.feep.media.common.FilePicker;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a mail: new, a reply (replyType "3"), a forward ("1"), a draft being edited or a sent
 * mail sent again. Receivers and copies are picked from the contacts; files are attached.
 */
public class MailWriteActivity extends BaseEditableActivity implements EmailReplyView {

    private static final String EXTRA_MAIL_GUID = "mailGuid";
    private static final String EXTRA_FOLDER = "folder";
    private static final String EXTRA_REPLY_TYPE = "replyType";
    private static final int REQUEST_RECEIVERS = 4601;
    private static final int REQUEST_COPIES = 4602;
    private static final int REQUEST_FILES = 4603;

    private EmailPresenter presenter;
    private FEToolbar toolbar;
    private TextView receiverText;
    private TextView copyText;
    private EditText titleEdit;
    private TextView attachmentText;
    private EditText contentEdit;
    private LoadingDialog loadingDialog;
    private List<ContactInfo2> receivers;
    private List<ContactInfo2> copies;
    private ArrayList<String> filePaths = new ArrayList<>();
    private String operator;

    public static void start(Context context, String mailGuid, String folder, String replyType) {
        Intent intent = new Intent(context, MailWriteActivity.class);
        intent.putExtra(EXTRA_MAIL_GUID, mailGuid);
        intent.putExtra(EXTRA_FOLDER, folder);
        intent.putExtra(EXTRA_REPLY_TYPE, replyType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_write);
        Intent intent = getIntent();
        presenter = new EmailPresenter(intent.getStringExtra(EXTRA_MAIL_GUID), intent.getStringExtra(EXTRA_FOLDER),
                intent.getStringExtra(EXTRA_REPLY_TYPE), null, this);
        presenter.showTitle();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setRightText(R.string.collaboration_send);
        toolbar.setRightTextClickListener(v -> send("send"));
    }

    @Override
    public void bindView() {
        receiverText = findViewById(R.id.tvMailReceivers);
        copyText = findViewById(R.id.tvMailCopies);
        titleEdit = findViewById(R.id.etMailTitle);
        attachmentText = findViewById(R.id.tvMailAttachments);
        contentEdit = findViewById(R.id.etMailContent);
    }

    @Override
    public void bindListener() {
        receiverText.setOnClickListener(v -> pickPersons(REQUEST_RECEIVERS, receivers));
        copyText.setOnClickListener(v -> pickPersons(REQUEST_COPIES, copies));
        attachmentText.setOnClickListener(v -> FilePicker.start(this, filePaths, null, REQUEST_FILES));
        findViewById(R.id.btnMailSaveDraft).setOnClickListener(v -> send("save"));
    }

    private void pickPersons(int requestCode, List<ContactInfo2> selected) {
        if (MiscUtils.isCollectionNotEmpty(selected)) {
            WeakObjectCache.getInstance().put(requestCode, selected);
        }
        new ContactPicker(this).requestCode(requestCode).dataKey(requestCode).setMultiSelect()
                .setTitle(getString(requestCode == REQUEST_RECEIVERS ? R.string.mail_receivers : R.string.mail_copies))
                .build().show();
    }

    private void send(String operator) {
        if ("send".equals(operator) && MiscUtils.isCollectionEmpty(receivers)) {
            ToastUtil.showToast(R.string.mail_receivers);
            return;
        }
        if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
            ToastUtil.showToast(R.string.collaboration_title_empty);
            return;
        }
        EmailSendDoRequest request = new EmailSendDoRequest();
        request.folder = presenter.getFolder();
        request.mailGuid = getIntent().getStringExtra(EXTRA_MAIL_GUID);
        request.title = titleEdit.getText().toString().trim();
        request.content = contentEdit.getText().toString();
        request.receiveIds = join(receivers, true);
        request.receiveNames = join(receivers, false);
        request.copyIds = join(copies, true);
        request.copyNames = join(copies, false);
        presenter.setFileNames(filePaths);
        this.operator = operator;
        presenter.sendMailAs(request, operator);
    }

    private static String join(List<ContactInfo2> persons, boolean ids) {
        StringBuilder builder = new StringBuilder();
        if (persons != null) {
            for (ContactInfo2 person : persons) {
                builder.append(builder.length() == 0 ? "" : ",").append(ids ? person.userId : person.name);
            }
        }
        return builder.toString();
    }

    private static String names(List<ContactInfo2> persons) {
        return persons == null ? "" : join(persons, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECEIVERS) {
            receivers = (List<ContactInfo2>) WeakObjectCache.getInstance().get(REQUEST_RECEIVERS);
            receiverText.setText(names(receivers));
        } else if (requestCode == REQUEST_COPIES) {
            copies = (List<ContactInfo2>) WeakObjectCache.getInstance().get(REQUEST_COPIES);
            copyText.setText(names(copies));
        } else if (requestCode == REQUEST_FILES && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_local_file");
            filePaths = paths == null ? new ArrayList<String>() : paths;
            presenter.setFileNames(filePaths);
            attachmentText.setText(String.format(getString(R.string.collaboration_has_attachment), presenter.getFileCount()));
        }
    }

    @Override
    public void showSendResult(CommonResponse response) {
        if ("0".equals(response.getErrorCode())) {
            ToastUtil.showToast("save".equals(operator) ? R.string.collaboration_draft_saved : R.string.collaboration_sent);
            finish();
        } else {
            showMessage(TextUtils.isEmpty(response.getErrorMessage())
                    ? getString(R.string.lbl_text_mail_send_failed) : response.getErrorMessage());
        }
    }

    @Override
    public void showReplyResult(EmailReplyResponse response) {
        if (!"0".equals(response.getErrorCode())) {
            showMessage(response.getErrorMessage());
            return;
        }
        titleEdit.setText(response.title);
        contentEdit.setText(response.content == null ? "" : Html.fromHtml(response.content));
        receivers = presenter.getRecipients(response.receiveIds, response.receiveNames, null);
        receiverText.setText(names(receivers));
        copies = presenter.getRecipients(response.copyIds, response.copyNames, null);
        copyText.setText(names(copies));
        if (response.accessories != null) {
            presenter.addAccessories(response.accessories);
            attachmentText.setText(String.format(getString(R.string.collaboration_has_attachment), presenter.getFileCount()));
        }
    }

    @Override
    public void showTitle(String mailTitle) {
        toolbar.setTitle(mailTitle);
    }

    @Override
    public void showError(RequestError error) {
        showMessage(getString(R.string.message_operation_fail));
    }

    @Override
    public void showFailure(RequestError error, int type) {
        showMessage(getString(R.string.lbl_text_mail_send_failed));
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void showLoadError(RequestError error) {
        showMessage(getString(R.string.message_operation_fail));
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WeakObjectCache.getInstance().remove(REQUEST_RECEIVERS);
        WeakObjectCache.getInstance().remove(REQUEST_COPIES);
    }
}
