/*
 * Edits and saves the supplementary text of a service activity. createIntent carries the activity
 * id and the current text, and onCreate places that text in the editor. The toolbar's save button
 * sends the editor text with the id as master key. On a "SUCCESS" response the screen closes and
 * posts AppendAddEvent, so ActivityDetailActivity reloads its detail.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.eventbus.AppendAddEvent;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDescAddRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDescAddResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAppendActivityBinding;

import org.greenrobot.eventbus.EventBus;

public class AppendActivity extends BaseYqActivity {
    private ServiceAppendActivityBinding binding;

    public static Intent createIntent(Context context, String actId, String content) {
        Intent intent = new Intent(context, AppendActivity.class);
        intent.putExtra("act_id", actId);
        // The key "comtent" must match the one read in onCreate.
        intent.putExtra("comtent", content);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_append_activity);
        // Prefilling with the existing text means a save sends the edited version rather than
        // starting from blank.
        binding.editText.setText(getIntent().getStringExtra("comtent"));
        binding.editText.requestFocus();
    }

    @Override protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle("正文补充");
        toolbar.setRightText("保存");
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_while));
        toolbar.setRightTextClickListener(v -> submit());
    }

    /**
     * A fresh request is built on each tap, carrying the intent's id as master key and the
     * editor's full text.
     */
    private void submit() {
        ServiceActivityDescAddRequest addRequest = new ServiceActivityDescAddRequest();
        addRequest.setMasterKey(getIntent().getStringExtra("act_id"));
        addRequest.setContent(binding.editText.getText().toString());
        sendRequest(addRequest, ServiceActivityDescAddResponse.class);
    }

    @Override protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        ServiceActivityDescAddResponse response = (ServiceActivityDescAddResponse) responseContent;
        // Any other result leaves the screen open with the text in place and posts no event.
        if (StringUtils.isSameNonEmpty("SUCCESS", response.getDetail().getIsSuccess())) {
            finish();
            EventBus.getDefault().post(new AppendAddEvent());
        }
    }
}
