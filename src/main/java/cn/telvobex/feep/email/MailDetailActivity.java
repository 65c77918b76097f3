package cn.telvobex.feep.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.android.protocol.entity.EmailDetailsResponse;
import cn.telvobex.android.protocol.model.Accessory;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.email.adapter.ParticipantsAdapter;
import cn.telvobex.feep.email.bean.MailDetailRequest;
import cn.telvobex.feep.email.presenter.EmailDetailView;
import cn.telvobex.feep.email.views.TitleBarWebView;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

/**
 * One mail: subject, sender, receivers and copies, the HTML body and the attachments; it can be
 * answered or forwarded.
 */
public class MailDetailActivity extends BaseActivity implements EmailDetailView {

    private static final String EXTRA_FOLDER = "extra_box_name";
    private static final String EXTRA_MAIL_ID = "extra_mail_id";

    private TextView titleText;
    private TextView timeText;
    private ListView participantsView;
    private TitleBarWebView contentView;
    private LinearLayout attachmentLayout;
    private LoadingDialog loadingDialog;
    private String folder;
    private String mailId;

    public static void start(Context context, String folder, String mailId) {
        Intent intent = new Intent(context, MailDetailActivity.class);
        intent.putExtra(EXTRA_FOLDER, folder);
        intent.putExtra(EXTRA_MAIL_ID, mailId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        folder = getIntent().getStringExtra(EXTRA_FOLDER);
        mailId = getIntent().getStringExtra(EXTRA_MAIL_ID);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_detail);
        loadDetails();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.mail_box);
    }

    @Override
    public void bindView() {
        titleText = findViewById(R.id.tvMailDetailTitle);
        timeText = findViewById(R.id.tvMailDetailTime);
        participantsView = findViewById(R.id.lvMailParticipants);
        contentView = findViewById(R.id.wvMailContent);
        attachmentLayout = findViewById(R.id.layoutMailAttachments);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btnMailReply).setOnClickListener(v -> MailWriteActivity.start(this, mailId, folder, "3"));
        findViewById(R.id.btnMailForward).setOnClickListener(v -> MailWriteActivity.start(this, mailId, folder, "1"));
    }

    private void loadDetails() {
        showRequestStart();
        NetworkManager.getInstance().sendRequest(new MailDetailRequest(mailId, folder),
                new ContentCallback<EmailDetailsResponse>(this) {
                    @Override
                    public void onCompleted(EmailDetailsResponse response) {
                        hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            showDetails(response);
                        } else {
                            showMessage(0, response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        hideLoading();
                        showLoadError(error);
                    }
                });
    }

    @Override
    public void showRequestStart() {
        showLoading();
    }

    @Override
    public void showDetails(EmailDetailsResponse response) {
        if (TextUtils.isEmpty(response.mailId)) {
            showMessage(0, getString(R.string.mail_not_found));
            finishView();
            return;
        }
        showTitle(response.title);
        timeText.setText(response.time);
        ArrayList<ParticipantsAdapter.Participant> participants = new ArrayList<>();
        participants.add(new ParticipantsAdapter.Participant("发件人", ""));
        participants.add(new ParticipantsAdapter.Participant(response.sendMan == null ? "" : response.sendMan,
                response.sendMail == null ? "" : response.sendMail));
        addParticipants(participants, "收件人", response.receiveNames, response.receiveMails);
        addParticipants(participants, "抄送人", response.copyNames, response.copyMails);
        participantsView.setAdapter(new ParticipantsAdapter(participants, participant -> {
            if (participant.email.contains("@")) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + participant.email)));
            }
        }));
        contentView.loadDataWithBaseURL(CoreConfig.getUserSession().getServerAddress(),
                response.content == null ? "" : response.content, "text/html", "UTF-8", null);
        clearAttachments();
        if (response.accessories != null) {
            for (final Accessory accessory : response.accessories) {
                TextView textView = new TextView(this);
                textView.setPadding(0, 12, 0, 12);
                textView.setText(accessory.title);
                textView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(CoreConfig.getUserSession().getServerAddress()
                                + "/servlet/mobileAttachmentServlet?mailAttachment=1&attachPK=" + accessory.attachPK))));
                attachmentLayout.addView(textView);
            }
        }
    }

    private static void addParticipants(ArrayList<ParticipantsAdapter.Participant> participants, String header,
                                        String names, String mails) {
        if (TextUtils.isEmpty(names)) {
            return;
        }
        participants.add(new ParticipantsAdapter.Participant(header, ""));
        String[] nameArray = names.split(",");
        String[] mailArray = mails == null ? new String[0] : mails.split(",");
        for (int i = 0; i < nameArray.length; i++) {
            participants.add(new ParticipantsAdapter.Participant(nameArray[i], i < mailArray.length ? mailArray[i] : ""));
        }
    }

    @Override
    public void showFailure(int type, RequestError error) {
        ToastUtil.showToast(R.string.message_operation_fail);
    }

    @Override
    public void showMessage(int type, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void showSendResult(CommonResponse response) {
        showMessage(0, response.getErrorMessage());
    }

    @Override
    public void showError(RequestError error) {
        ToastUtil.showToast(R.string.message_operation_fail);
    }

    @Override
    public void showTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void clearAttachments() {
        attachmentLayout.removeAllViews();
    }

    @Override
    public void showLoadError(RequestError error) {
        ToastUtil.showToast(R.string.message_operation_fail);
    }

    @Override
    public void showAddressPicker() {
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).build();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
