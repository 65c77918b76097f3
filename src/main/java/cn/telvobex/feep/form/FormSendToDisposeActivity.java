package cn.telvobex.feep.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.model.entity.eventbus.FormStateEvent;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a saved form on to the persons who handle its next step, with an opinion.
 */
public class FormSendToDisposeActivity extends BaseActivity {

    public interface Listener {
    }

    private static final String EXTRA_FORM_KEY = "formKeyId";
    private static final String EXTRA_TASK_ID = "taskId";
    private static final String EXTRA_NODE_ID = "nodeId";
    private static final String EXTRA_REQUEST_TYPE = "requestType";
    private static final String EXTRA_EXIT_TYPE = "exitRequestType";
    private static final String EXTRA_MUST_OPINION = "mustOpinion";
    private static final String EXTRA_NEW_FORM = "newForm";
    private static final String EXTRA_RETURN = "isReturn";
    private static final String EXTRA_YQ_TYPE = "yqtype";
    private static final int REQUEST_PERSONS = 1;

    private TextView personText;
    private EditText opinionEdit;
    private LoadingDialog loadingDialog;
    private String userIds;

    public static void start(Activity activity, String formKeyId, String taskId, String nodeId,
                             FEEnum.FormRequestType requestType, FEEnum.FormExitRequestType exitType,
                             boolean mustOpinion, boolean newForm, boolean isReturn) {
        activity.startActivity(createIntent(activity, formKeyId, taskId, nodeId, requestType, exitType,
                mustOpinion, newForm, isReturn));
    }

    public static void startWithYqType(Activity activity, String formKeyId, String taskId, String nodeId,
                                       FEEnum.FormRequestType requestType, FEEnum.FormExitRequestType exitType,
                                       boolean mustOpinion, boolean newForm, boolean isReturn, String yqType) {
        Intent intent = createIntent(activity, formKeyId, taskId, nodeId, requestType, exitType, mustOpinion, newForm, isReturn);
        intent.putExtra(EXTRA_YQ_TYPE, yqType);
        activity.startActivity(intent);
    }

    private static Intent createIntent(Activity activity, String formKeyId, String taskId, String nodeId,
                                       FEEnum.FormRequestType requestType, FEEnum.FormExitRequestType exitType,
                                       boolean mustOpinion, boolean newForm, boolean isReturn) {
        Intent intent = new Intent(activity, FormSendToDisposeActivity.class);
        intent.putExtra(EXTRA_FORM_KEY, formKeyId);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_NODE_ID, nodeId);
        intent.putExtra(EXTRA_REQUEST_TYPE, requestType.getValue());
        intent.putExtra(EXTRA_EXIT_TYPE, exitType.getValue());
        intent.putExtra(EXTRA_MUST_OPINION, mustOpinion);
        intent.putExtra(EXTRA_NEW_FORM, newForm);
        intent.putExtra(EXTRA_RETURN, isReturn);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_send_to_dispose);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.form_dispose_sendtodo);
        toolbar.setRightText(R.string.collaboration_send);
        toolbar.setRightTextClickListener(v -> send());
    }

    @Override
    public void bindView() {
        personText = findViewById(R.id.tvFormDisposePersons);
        opinionEdit = findViewById(R.id.etFormDisposeOpinion);
    }

    @Override
    public void bindListener() {
        personText.setOnClickListener(v ->
                startActivityForResult(new Intent(this, FormPersonChooseActivity.class), REQUEST_PERSONS));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERSONS && resultCode == RESULT_OK && data != null) {
            userIds = data.getStringExtra(FormPersonChooseActivity.EXTRA_USER_IDS);
            personText.setText(data.getStringExtra(FormPersonChooseActivity.EXTRA_USER_NAMES));
        }
    }

    private void send() {
        String opinion = opinionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userIds)) {
            ToastUtil.showToast(R.string.form_choose_person);
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_MUST_OPINION, false) && TextUtils.isEmpty(opinion)) {
            ToastUtil.showToast(R.string.form_opinion_empty);
            return;
        }
        Intent intent = getIntent();
        FormSendDoRequest request = new FormSendDoRequest();
        request.formKeyId = intent.getStringExtra(EXTRA_FORM_KEY);
        request.taskId = intent.getStringExtra(EXTRA_TASK_ID);
        request.nodeId = intent.getStringExtra(EXTRA_NODE_ID);
        request.requestType = String.valueOf(intent.getIntExtra(EXTRA_REQUEST_TYPE, 0));
        request.exitRequestType = String.valueOf(intent.getIntExtra(EXTRA_EXIT_TYPE, 0));
        request.isNew = intent.getBooleanExtra(EXTRA_NEW_FORM, false);
        request.isReturn = intent.getBooleanExtra(EXTRA_RETURN, false);
        request.yqType = intent.getStringExtra(EXTRA_YQ_TYPE);
        request.userIds = userIds;
        request.opinion = opinion;

        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).build();
        loadingDialog.show();
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                loadingDialog.dismiss();
                if ("0".equals(response.getErrorCode())) {
                    ToastUtil.showToast(R.string.collaboration_sent);
                    EventBus.getDefault().post(new FormStateEvent());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showToast(TextUtils.isEmpty(response.getErrorMessage())
                            ? getString(R.string.message_operation_fail) : response.getErrorMessage());
                }
            }

            @Override
            public void onFailure(RequestError error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(R.string.message_operation_fail);
            }
        });
    }

    static class FormSendDoRequest extends RequestContent {
        String formKeyId;
        String taskId;
        String nodeId;
        String requestType;
        String exitRequestType;
        boolean isNew;
        boolean isReturn;
        String yqType;
        String userIds;
        String opinion;
    }
}
