/*
 * Shows one consultation and lets the user reply to it. The layout embeds an
 * AskOnlineDetailFragment that loads the consultation by the "key" extra. addComment sends the
 * typed reply for that key, and onResponse clears the input and reloads the fragment so the new
 * reply appears.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceAskAddReplyRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceAskAddReplyResponse;
import cn.renvetia.support.util.KeyboardUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAskonlineDetailActivityBinding;

/**
 * Function : 咨询详情页
 */

public class AskOnlineDetailActivity extends BaseYqActivity {
    private ServiceAskonlineDetailActivityBinding binding;
    private ServiceAskAddReplyRequest replyRequest;
    private AskOnlineDetailFragment detailFragment;

    /**
     * The key goes in the "key" extra, which both the reply request here and
     * AskOnlineDetailFragment read.
     */
    public static Intent createIntent(Context context, String key) {
        Intent intent = new Intent(context, AskOnlineDetailActivity.class);
        intent.putExtra("key", key);
        return intent;
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.service_ask_detail_head));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_askonline_detail_activity);
        // The fragment is declared in the layout, so it can be found by id right after
        // setContentView.
        detailFragment = (AskOnlineDetailFragment) getFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Empty input only shows a prompt toast and sends nothing.
     */
    public void addComment(View view) {
        if (StringUtils.isEmpty(binding.replyEdit.getText().toString())) {
            ToastUtils.showToast("请输入内容");
        } else {
            // Created once, bound to "ASK" and the consultation key; later sends change only its
            // content.
            if (replyRequest == null)
                replyRequest = new ServiceAskAddReplyRequest("ASK", getIntent().getStringExtra("key"));
            replyRequest.setContent(binding.replyEdit.getText().toString());
            sendRequest(replyRequest, ServiceAskAddReplyResponse.class);
        }
    }

    /**
     * Keyboard hiding, input reset and refresh run on any response; the toast appears only when
     * the result is "SUCCESS".
     */
    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        ServiceAskAddReplyResponse response = (ServiceAskAddReplyResponse) responseContent;
        KeyboardUtils.hideSoftInput(this, binding.replyEdit);
        binding.replyEdit.setText("");
        binding.replyEdit.clearFocus();
        detailFragment.refresh();
        if ("SUCCESS".equals(response.getDetail().getIsSuccess())) ToastUtils.showToast("回复成功");
    }
}
