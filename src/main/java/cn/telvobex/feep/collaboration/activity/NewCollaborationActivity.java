package cn.telvobex.feep.collaboration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.collaboration.matter.MatterListActivity;
import cn.telvobex.feep.collaboration.matter.MatterResultActivity;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.model.CollaborationSubmitRequest;
import cn.telvobex.feep.collaboration.utility.RichTextContentKeeper;
import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.media.common.FilePicker;
import cn.telvobex.feep.particular.repository.CollaborationDetailResponse;
import cn.telvobex.feep.particular.repository.ParticularService;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Writes a new collaboration (title, rich-text content, receivers, attachments, associated
 * matters) and sends it, or keeps it as a draft. A draft opened from the draft list
 * (fromType 101) is loaded first.
 */
public class NewCollaborationActivity extends BaseEditableActivity {

    public static final int FROM_DRAFT = 101;

    private static final int REQUEST_CONTENT = 202;
    private static final int REQUEST_RECEIVERS = 4101;
    private static final int REQUEST_ATTACHMENT = 4102;
    private static final int REQUEST_ASSOCIATION = 4103;
    private static final int REQUEST_ASSOCIATION_REVIEW = 4104;

    private EditText titleEdit;
    private TextView contentText;
    private TextView receiverText;
    private TextView attachmentText;
    private TextView associationText;
    private LoadingDialog loadingDialog;

    private String draftId;
    private List<ContactInfo2> receivers;
    private ArrayList<String> attachmentPaths = new ArrayList<>();
    private List<Matter> matters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_collaboration);
        if (getIntent().getIntExtra("fromType", 0) == FROM_DRAFT) {
            draftId = getIntent().getStringExtra("collaborationId");
            loadDraft();
        }
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.main_menu_new_collaboration);
        toolbar.setRightText(R.string.collaboration_send);
        toolbar.setRightTextClickListener(v -> submit(false));
    }

    @Override
    public void bindView() {
        titleEdit = findViewById(R.id.etCollaborationTitle);
        contentText = findViewById(R.id.tvCollaborationContent);
        receiverText = findViewById(R.id.tvCollaborationReceivers);
        attachmentText = findViewById(R.id.tvCollaborationAttachment);
        associationText = findViewById(R.id.tvCollaborationAssociation);
    }

    @Override
    public void bindListener() {
        contentText.setOnClickListener(v -> {
            Intent intent = new Intent(this, RichTextEditActivity.class);
            intent.putExtra("title", getString(R.string.lbl_content_hint));
            startActivityForResult(intent, REQUEST_CONTENT);
        });
        receiverText.setOnClickListener(v -> {
            if (MiscUtils.isCollectionNotEmpty(receivers)) {
                WeakObjectCache.getInstance().put(REQUEST_RECEIVERS, receivers);
            }
            new ContactPicker(this).requestCode(REQUEST_RECEIVERS).dataKey(REQUEST_RECEIVERS)
                    .setMultiSelect().setTitle(getString(R.string.collaboration_receivers)).build().show();
        });
        attachmentText.setOnClickListener(v -> FilePicker.start(this, attachmentPaths, null, REQUEST_ATTACHMENT));
        associationText.setOnClickListener(v -> {
            Intent intent = new Intent(this, MatterListActivity.class);
            intent.putExtra(MatterListActivity.EXTRA_ASSOCIATIONS, matters.toArray(new Matter[0]));
            startActivityForResult(intent, REQUEST_ASSOCIATION);
        });
        associationText.setOnLongClickListener(v -> {
            if (matters.isEmpty()) {
                return false;
            }
            Intent intent = new Intent(this, MatterResultActivity.class);
            intent.putExtra(MatterListActivity.EXTRA_ASSOCIATIONS, matters.toArray(new Matter[0]));
            startActivityForResult(intent, REQUEST_ASSOCIATION_REVIEW);
            return true;
        });
        findViewById(R.id.btnCollaborationDraft).setOnClickListener(v -> submit(true));
        findViewById(R.id.btnCollaborationDrafts).setOnClickListener(v ->
                startActivity(new Intent(this, WaitingSendListActivity.class)));
    }

    private void loadDraft() {
        showLoading();
        new ParticularService().loadCollaborationDetail(draftId, "3", null)
                .enqueue(new ContentCallback<CollaborationDetailResponse>(this) {
                    @Override
                    public void onCompleted(CollaborationDetailResponse response) {
                        hideLoading();
                        titleEdit.setText(response.getTitle());
                        RichTextContentKeeper.getInstance().setContent(response.getContent());
                        showContent();
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        hideLoading();
                    }
                });
    }

    private void submit(boolean draft) {
        String title = titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(R.string.collaboration_title_empty);
            return;
        }
        if (!draft && MiscUtils.isCollectionEmpty(receivers)) {
            ToastUtil.showToast(R.string.collaboration_add_flow);
            return;
        }
        String attachmentGuid = UUID.randomUUID().toString();
        FileRequest fileRequest = new FileRequest();
        if (!attachmentPaths.isEmpty()) {
            FileRequestContent fileContent = new FileRequestContent();
            fileContent.setAttachmentGUID(attachmentGuid);
            fileContent.setFiles(attachmentPaths);
            fileRequest.setFileContent(fileContent);
        }
        StringBuilder userIds = new StringBuilder();
        StringBuilder userNames = new StringBuilder();
        if (receivers != null) {
            for (ContactInfo2 receiver : receivers) {
                userIds.append(userIds.length() == 0 ? "" : ",").append(receiver.userId);
                userNames.append(userNames.length() == 0 ? "" : ",").append(receiver.name);
            }
        }
        StringBuilder matterIds = new StringBuilder();
        for (Matter matter : matters) {
            matterIds.append(matterIds.length() == 0 ? "" : ",").append(matter.id);
        }
        fileRequest.setRequestContent(new CollaborationSubmitRequest(draft, draftId, title,
                RichTextContentKeeper.getInstance().getContent(), userIds.toString(), userNames.toString(),
                attachmentGuid, matterIds.toString()));

        new AttachmentUploader(this)
                .setFileRequest(fileRequest)
                .setTransferListener(new HandlerTransferListener() {
                    @Override
                    public void onStarted() {
                        showLoading();
                    }

                    @Override
                    public void updateProgress(long transferred, long total, boolean done) {
                        if (loadingDialog != null) {
                            loadingDialog.updateProgress((int) (100L * transferred / total));
                        }
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        hideLoading();
                        ToastUtil.showToast(R.string.message_operation_fail);
                    }
                })
                .setCallback(new ContentCallback<ResponseContent>(this) {
                    @Override
                    public void onCompleted(ResponseContent response) {
                        hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            ToastUtil.showToast(draft ? R.string.collaboration_draft_saved : R.string.collaboration_sent);
                            finish();
                        } else {
                            ToastUtil.showToast(TextUtils.isEmpty(response.getErrorMessage())
                                    ? getString(R.string.message_operation_fail) : response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        hideLoading();
                        ToastUtil.showToast(R.string.message_operation_fail);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTENT && resultCode == RESULT_OK) {
            showContent();
        } else if (requestCode == REQUEST_RECEIVERS) {
            receivers = (List<ContactInfo2>) WeakObjectCache.getInstance().get(REQUEST_RECEIVERS);
            receiverText.setText(MiscUtils.isCollectionEmpty(receivers) ? getString(R.string.collaboration_receivers)
                    : String.format(getString(R.string.collaboration_has_receivers), receivers.size()));
        } else if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_local_file");
            attachmentPaths = paths == null ? new ArrayList<String>() : paths;
            attachmentText.setText(attachmentPaths.isEmpty() ? getString(R.string.collaboration_attachment)
                    : String.format(getString(R.string.collaboration_has_attachment), attachmentPaths.size()));
        } else if (requestCode == REQUEST_ASSOCIATION && resultCode == RESULT_OK && data != null) {
            matters = new ArrayList<>();
            Parcelable[] selected = data.getParcelableArrayExtra(MatterListActivity.EXTRA_ASSOCIATIONS);
            if (selected != null) {
                for (Parcelable parcelable : selected) {
                    matters.add((Matter) parcelable);
                }
            }
            showMattersCount();
        } else if (requestCode == REQUEST_ASSOCIATION_REVIEW && resultCode == RESULT_OK && data != null) {
            Parcelable[] removed = data.getParcelableArrayExtra("deleteAssociations");
            for (Parcelable parcelable : removed) {
                for (int i = matters.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(matters.get(i).id, ((Matter) parcelable).id)) {
                        matters.remove(i);
                    }
                }
            }
            showMattersCount();
        }
    }

    private void showMattersCount() {
        associationText.setText(matters.isEmpty() ? getString(R.string.collaboration_matters)
                : String.format(getString(R.string.collaboration_has_matters), matters.size()));
    }

    private void showContent() {
        String html = RichTextContentKeeper.getInstance().getContent();
        contentText.setText(TextUtils.isEmpty(html) ? getString(R.string.lbl_content_hint) : Html.fromHtml(html).toString().trim());
    }

    private void showLoading() {
        hideLoading();
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).build();
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(titleEdit.getText()) || RichTextContentKeeper.getInstance().hasContent()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichTextContentKeeper.getInstance().clearContent();
        RichTextContentKeeper.getInstance().clearCache();
        WeakObjectCache.getInstance().remove(REQUEST_RECEIVERS);
    }
}
