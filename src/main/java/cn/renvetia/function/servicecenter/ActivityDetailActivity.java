/*
 * Hosts the service activity detail screen. The layout embeds an ActivityDetailFragment that loads
 * and lists the detail, while this activity handles the toolbar, comment replies and refreshes.
 * Tapping a comment in the fragment's adapter calls onCommentClick, which shows the reply bar and
 * remembers that comment; addComment then sends a reply keyed to it, and onResponse hides the bar
 * and reloads the fragment. The fragment pushes the first append text back through
 * setAppendContent, and the toolbar's right button hands it to AppendActivity. When that screen
 * posts AppendAddEvent, onEvent reloads the list.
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
import cn.renvetia.function.servicecenter.adapter.ServiceActivityDetailAdapter;
import cn.renvetia.model.entity.eventbus.AppendAddEvent;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityAddReplyRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityAddReplyResponse;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;
import cn.renvetia.support.util.KeyboardUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDetailActivityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailActivity extends BaseYqActivity implements ServiceActivityDetailAdapter.CommentClickListener {

    private ServiceDetailActivityBinding binding;
    private ActivityDetailFragment detailFragment;
    private ServiceActivityAddReplyRequest addReplyRequest;
    /**
     * Set by the last onCommentClick; addComment reads its comment id, so a comment must be tapped
     * before a reply is sent.
     */
    private ServiceActivityDetailResponse.DetailBean.CommentBean selectedComment;
    /**
     * Starts empty and is overwritten with the first append's description each time the fragment
     * parses a detail that has appends, so the editor opens with that text, or blank if none has
     * been reported.
     */
    private String appendContent = "";

    /**
     * The id goes under "act_id", the key read both by the edit button here and by
     * ActivityDetailFragment.onPreCreate.
     */
    public static Intent createIntent(Context context, String actId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra("act_id", actId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_activity_detail_activity);
        // The fragment is declared in the layout, so it exists once setContentView returns and can
        // be looked up by id.
        detailFragment = (ActivityDetailFragment) getFragmentManager().findFragmentById(R.id.content);
        // Paired with unregister in onDestroy, so AppendAddEvent is only delivered while this
        // activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.service_activity_detail_head));
        toolbar.setRightText("编辑");
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_while));
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appendContent != null) {
                    startActivity(AppendActivity.createIntent(ActivityDetailActivity.this, getIntent().getStringExtra("act_id"), appendContent));
                }
            }
        });
    }

    @Override public void onCommentClick(ServiceActivityDetailResponse.DetailBean.CommentBean wrap) {
        binding.replyLayout.setVisibility(View.VISIBLE);
        selectedComment = wrap;
    }

    /**
     * One request object is reused across replies; each call overwrites its master key and content
     * before sending.
     */
    public void addComment(View view) {
        if (addReplyRequest == null) addReplyRequest = new ServiceActivityAddReplyRequest();
        addReplyRequest.setMasterKey(selectedComment.getCommentId());
        addReplyRequest.setContent(binding.replyEdit.getText().toString());
        sendRequest(addReplyRequest, ServiceActivityAddReplyResponse.class);
    }

    /**
     * Hiding, clearing and refreshing run on every response; only the toast depends on the server
     * reporting "SUCCESS".
     */
    @Override protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        ServiceActivityAddReplyResponse response = (ServiceActivityAddReplyResponse) responseContent;
        binding.replyLayout.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(this, binding.replyEdit);
        binding.replyEdit.setText("");
        binding.replyEdit.clearFocus();
        detailFragment.refresh();
        if ("SUCCESS".equals(response.getDetail().getIsSuccess())) ToastUtils.showToast("回复成功");
    }

    public void setAppendContent(String appendContent) {
        this.appendContent = appendContent;
    }

    /**
     * 追加成功 刷新数据
     */
    @Subscribe
    public void onEvent(AppendAddEvent appendAddEvent) {
        detailFragment.refresh();
    }
}
