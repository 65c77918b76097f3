package cn.telvobex.feep.particular;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.collaboration.activity.TransmitActivity;
import cn.telvobex.feep.collaboration.presenter.TransmitPresenter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.common.FilePicker;
import cn.telvobex.feep.news.bean.RelatedNews;
import cn.telvobex.feep.particular.detail.ParticularPresenter;
import cn.telvobex.feep.particular.views.ParticularHeadView;
import cn.telvobex.feep.particular.views.RelativeElegantLayout;
import cn.telvobex.feep.particular.views.ReplyAdapter;
import cn.telvobex.feep.utils.AttachmentUtils;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail page of news, notices, meetings, collaboration items and work plans; the presenter is
 * chosen by the particular type of the intent.
 */
public class ParticularActivity extends BaseActivity implements ParticularContract.View2 {

    private ParticularPresenter presenter;
    private FEToolbar toolbar;
    private ParticularHeadView headView;
    private TextView detailTitleView;
    private WebView contentView;
    private LinearLayout attachmentLayout;
    private TextView replyLabelView;
    private RelativeElegantLayout replyLayout;
    private LinearLayout actionLayout;
    private Button attendButton;
    private Button notAttendButton;
    private Button unknownButton;
    private Button replyButton;
    private View replyBar;
    private EditText replyEdit;
    private Button sendButton;
    private LoadingDialog loadingDialog;
    private String replyId;
    private TextView attachmentText;
    private ArrayList<String> attachmentPaths = new ArrayList<>();

    private static final int REQUEST_ATTACHMENT = 4102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particular);
        presenter = new ParticularPresenter.Builder(this).setView(this).setIntent(getIntent()).build();
        if (presenter == null) {
            finish();
            return;
        }
        // A work-plan reply goes out as a plain request, without files.
        attachmentText.setVisibility(presenter.getParticularInfo().getParticularType() == 5 ? View.GONE : View.VISIBLE);
        presenter.loadData();
    }

    @Override
    public void bindView() {
        toolbar = findViewById(R.id.toolBar);
        headView = findViewById(R.id.particularHeadView);
        detailTitleView = findViewById(R.id.tvParticularDetailTitle);
        contentView = findViewById(R.id.particularWebView);
        attachmentLayout = findViewById(R.id.layoutParticularAttachments);
        replyLabelView = findViewById(R.id.tvParticularLabel);
        replyLayout = findViewById(R.id.relativeElegantLayout);
        actionLayout = findViewById(R.id.layoutParticularActions);
        attendButton = findViewById(R.id.btnParticularAttend);
        notAttendButton = findViewById(R.id.btnParticularNotAttend);
        unknownButton = findViewById(R.id.btnParticularUnknown);
        replyButton = findViewById(R.id.btnParticularReply);
        replyBar = findViewById(R.id.layoutParticularReplyBar);
        replyEdit = findViewById(R.id.etParticularReply);
        attachmentText = findViewById(R.id.tvParticularAttachment);
        sendButton = findViewById(R.id.btnParticularSend);
    }

    @Override
    public void bindListener() {
        attendButton.setOnClickListener(v -> presenter.onAttendClick(v));
        notAttendButton.setOnClickListener(v -> presenter.onNotAttendClick(v));
        unknownButton.setOnClickListener(v -> presenter.onUnknownClick(v));
        replyButton.setOnClickListener(v -> {
            replyId = null;
            presenter.onSubmitClick(v);
        });
        attachmentText.setOnClickListener(v -> FilePicker.start(this, attachmentPaths, null, REQUEST_ATTACHMENT));
        sendButton.setOnClickListener(v -> {
            String content = replyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(R.string.form_opinion_empty);
                return;
            }
            int type = presenter.getParticularInfo().getParticularType();
            if (type == 3 || type == 5) {
                presenter.submitReply(attachmentPaths, content);
            } else {
                presenter.sendReply(attachmentPaths, content, replyId == null ? "" : replyId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_local_file");
            attachmentPaths = paths == null ? new ArrayList<String>() : paths;
            showAttachmentCount();
        }
    }

    private void showAttachmentCount() {
        attachmentText.setText(attachmentPaths.isEmpty() ? getString(R.string.collaboration_attachment)
                : String.format(getString(R.string.collaboration_has_attachment), attachmentPaths.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        NetworkManager.cancelRequest(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setDetailTitle(String title) {
        detailTitleView.setVisibility(View.VISIBLE);
        detailTitleView.setText(title);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
        finish();
    }

    @Override
    public void showDetailInfo(ParticularPresenter.DetailInfo info) {
        headView.bind(info);
        if (presenter.getParticularInfo().getParticularType() == 4) {
            toolbar.setRightText(R.string.transmit);
            toolbar.setRightTextClickListener(v -> {
                Intent intent = new Intent(this, TransmitActivity.class);
                intent.putExtra(TransmitPresenter.EXTRA_ID, presenter.getParticularInfo().getId());
                intent.putExtra(TransmitPresenter.EXTRA_TITLE, info.title);
                startActivity(intent);
            });
        }
    }

    @Override
    public void showAddress(AddressBookItem item) {
        headView.setContact(item);
    }

    @Override
    public void showContent(String content, boolean inline, String baseUrl) {
        dismissLoading(null);
        contentView.loadDataWithBaseURL(baseUrl == null ? NetworkManager.getInstance().getServerUrl() : baseUrl,
                content == null ? "" : content, "text/html", "UTF-8", null);
    }

    @Override
    public void showAttachments(List attachments) {
        attachmentLayout.removeAllViews();
        if (attachments == null) {
            attachmentLayout.setVisibility(View.GONE);
            return;
        }
        attachmentLayout.setVisibility(View.VISIBLE);
        for (Object item : attachments) {
            final Attachment attachment = (Attachment) item;
            TextView textView = new TextView(this);
            textView.setPadding(0, 12, 0, 12);
            textView.setText(attachment.fileName);
            textView.setOnClickListener(v -> openUrl(attachment.downloadUrl));
            attachmentLayout.addView(textView);
        }
    }

    @Override
    public void showReplies(List<Reply> replies, boolean needShowReply) {
        replyLabelView.setVisibility(View.VISIBLE);
        ReplyAdapter adapter = new ReplyAdapter(this, R.layout.item_particular_reply, replies);
        adapter.setReplyVisible(needShowReply);
        adapter.setOnReplyClickListener(id -> {
            replyId = id;
            showReplyBar(true, null, getString(R.string.submit));
        });
        adapter.setOnAttachmentClickListener((v, attaches) -> {
            for (Attachment attachment : AttachmentUtils.formatAttachments(attaches)) {
                openUrl(attachment.downloadUrl);
            }
        });
        replyLayout.setAdapter(adapter);
    }

    @Override
    public void showReplyUsers(List<Reply> replies) {
        showReplies(replies, false);
    }

    @Override
    public void showRelatedNews(List<RelatedNews> relatedNews) {
        replyLabelView.setVisibility(View.VISIBLE);
        for (RelatedNews news : relatedNews) {
            TextView textView = new TextView(this);
            textView.setPadding(0, 12, 0, 12);
            textView.setText(news.getTitle());
            attachmentLayout.addView(textView);
        }
    }

    @Override
    public void showViewState(ParticularPresenter.ViewState state) {
        attachmentLayout.setVisibility(state.hasAttachments ? View.VISIBLE : View.GONE);
        replyLabelView.setVisibility(state.hasReplies ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActionLabels(ParticularPresenter.ActionLabels labels) {
        if (labels == null) {
            actionLayout.setVisibility(View.GONE);
            return;
        }
        actionLayout.setVisibility(View.VISIBLE);
        setLabel(attendButton, labels.attendLabel);
        setLabel(notAttendButton, labels.notAttendLabel);
        setLabel(unknownButton, labels.unknownLabel);
        setLabel(replyButton, labels.replyLabel);
    }

    @Override
    public void showReplyBar(boolean show, String message, String label) {
        replyBar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(label)) {
            sendButton.setText(label);
        }
        if (!TextUtils.isEmpty(message)) {
            replyEdit.setText(message);
        }
    }

    @Override
    public void showStatistics(View anchor, ParticularPresenter.MeetingStats stats) {
        ToastUtil.showToast(stats.attendNumber + "/" + stats.notAttendNumber + "/" + stats.considerNumber + "/" + stats.notDealNumber);
    }

    @Override
    public void onReplySubmitted() {
        dismissLoading(null);
        replyEdit.setText("");
        attachmentPaths = new ArrayList<>();
        showAttachmentCount();
        replyBar.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitPrepared() {
        replyEdit.requestFocus();
    }

    @Override
    public void finishWithResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setLabel(Button button, String label) {
        button.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        button.setText(label);
    }

    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
