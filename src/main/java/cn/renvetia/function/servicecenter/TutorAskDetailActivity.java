/*
 * Shows one tutor question with its replies and lets the user post a reply. The askid extra
 * identifies the question for both the detail request and the reply request. Pull-to-refresh
 * resends the same detail request. onResponse binds the detail and reply list for detail responses
 * and treats every other response as the result of posting a reply.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.servicecenter.adapter.TrackAskListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceAskAddReplyRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceAskAddReplyResponse;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskDetailRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskDetailResponse;
import cn.renvetia.support.util.KeyboardUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceTutorAskDetailBinding;

public class TutorAskDetailActivity extends BaseYqActivity {

    /**
     * askid is the only extra; onCreate and addComment both read it back from the intent.
     */
    public static Intent newIntent(Context context, String askid) {
        Intent intent = new Intent(context, TutorAskDetailActivity.class);
        intent.putExtra("askid", askid);
        return intent;
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        // The title is always the fixed string resource; app_title extras are not read here.
        toolbar.setTitle(getString(R.string.service_cefe_tip));
    }

    private ServiceTutorAskDetailBinding binding;
    TrackAskListAdapter replyAdapter;
    private ServiceAskAddReplyRequest addReplyRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_tutor_ask_detail_activity);

        // The request is effectively final, so the refresh listener below can capture it and
        // resend the same object.
        ServiceTutorAskDetailRequest detailRequest = new ServiceTutorAskDetailRequest(getIntent().getStringExtra("askid"));
        sendRequest(detailRequest, ServiceTutorAskDetailResponse.class);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(detailRequest, ServiceTutorAskDetailResponse.class);
            }
        });

        replyAdapter = new TrackAskListAdapter(this);
        binding.trackList.setAdapter(replyAdapter);
    }

    public void addComment(View v) {
        if (StringUtils.isEmpty(binding.replyEdit.getText().toString())) {
            ToastUtils.showToast("请输入内容");
        } else {
            // Created once, on the first valid submit, with the EXPERT tag and the askid; later
            // submits only replace its content.
            if (addReplyRequest == null) {
                addReplyRequest = new ServiceAskAddReplyRequest("EXPERT", getIntent().getStringExtra("askid"));
            }
            addReplyRequest.setContent(binding.replyEdit.getText().toString());
            sendRequest(addReplyRequest, ServiceAskAddReplyResponse.class);
        }
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);

        if (request instanceof ServiceTutorAskDetailRequest) {
            ServiceTutorAskDetailResponse resp = (ServiceTutorAskDetailResponse) response;
            binding.setDetail(resp.getDetail());
            replyAdapter.replaceItems(resp.getDetail().getReplyList());
            // Only the detail branch stops the refresh spinner.
            binding.refreshLayout.setRefreshing(false);
        } else {
            ServiceAskAddReplyResponse resp = (ServiceAskAddReplyResponse) response;
            // Only the exact string SUCCESS clears the box, hides the keyboard and shows a toast.
            // Any other value leaves the text in place. The reply list is not reloaded in this
            // branch; it changes on the next detail response.
            if("SUCCESS".equals(resp.getDetail().getIsSuccess())) {
                binding.replyEdit.setText("");
                KeyboardUtils.hideSoftInput(this, binding.replyEdit);
                ToastUtils.showToast("回复成功");
            }
        }

    }
}
