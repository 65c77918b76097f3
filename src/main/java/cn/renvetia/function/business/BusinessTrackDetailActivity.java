/*
 * Shows one track's detail, hosting BusinessTrackDetailFragment above a reply box used to post
 * comments. onCreate finds the fragment declared in the layout and registers this activity as its
 * adapter's comment and detail listener. Tapping a comment calls onCommentClick, which stores that
 * comment, changes the hint and raises the keyboard. addComment then sends either a top-level
 * comment (type "0") or a reply (type "1" plus the comment's id). onResponse puts the box back to
 * its default state and makes the fragment reload.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.BusinessTrackDetailAdapter;
import cn.renvetia.model.entity.business.BusinessCommentVO;
import cn.renvetia.model.protocol.business.EnterpriseTrackCommentAddRequest;
import cn.renvetia.support.util.KeyboardUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackDetailBinding;

/**
 * 跟踪方式详情
 * <p>
 * 跟踪方式评论：评论的添加与回复
 */
public class BusinessTrackDetailActivity extends BaseYqActivity implements BusinessTrackDetailAdapter.CommentListener, BusinessTrackDetailAdapter.DetailListener {

    /**
     * Found in onCreate; after a comment is posted, its refresh reloads the list.
     */
    private BusinessTrackDetailFragment fragment;

    private TrackDetailBinding binding;

    /**
     * Created on the first addComment with the intent's trackId and reused for every later send.
     * Each send overwrites the type and the content, and a reply also overwrites the commentId.
     */
    private EnterpriseTrackCommentAddRequest request;

    /**
     * The comment being answered. onCommentClick sets it and onResponse clears it; addComment
     * reads it only while replying is true.
     */
    private BusinessCommentVO replyComment;

    /**
     * Set by onCommentClick and cleared in onResponse; while true, addComment sends a reply to
     * replyComment instead of a top-level comment.
     */
    private boolean replying = false;

    /**
     * The layout's own hint, saved before any "回复…" hint replaces it, so onResponse can restore
     * it.
     */
    private CharSequence defaultHint;

    /**
     * @param trackId 跟踪id
     */
    public static Intent newIntent(Context context, String trackId) {
        Intent intent = new Intent(context, BusinessTrackDetailActivity.class);
        intent.putExtra("trackId", trackId);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent newIntent(Context context, String trackId, boolean edit) {
        Intent intent = new Intent(context, BusinessTrackDetailActivity.class);
        intent.putExtra("trackId", trackId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With "showedit" true, onCreate puts focus in the reply box straight away.
        intent.putExtra("showedit", edit);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.yq_bus_track_detail_activity);
        defaultHint = binding.replyEdit.getHint();
        // The fragment is declared in the layout, so it can only be found after setContentView.
        // getDetailAdapter returns its adapter, which reports comment and detail clicks here.
        fragment = (BusinessTrackDetailFragment) getFragmentManager().findFragmentById(R.id.content);
        fragment.getDetailAdapter().setCommentListener(this);
        fragment.getDetailAdapter().setDetailListener(this);
        // The extra defaults to false, so the one-argument newIntent opens without focusing the
        // box.
        if (getIntent().getBooleanExtra("showedit", false)) {
            binding.replyEdit.requestFocus();
        }
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.setTitle(getString(R.string.business_project_track_detail));
    }

    /**
     * An empty box only shows a toast and sends nothing. Otherwise the shared request is filled
     * according to the reply state and sent.
     */
    public void addComment(View view) {
        if (request == null)
            request = new EnterpriseTrackCommentAddRequest(getIntent().getStringExtra("trackId"));

        // TextUtils.isEmpty is true only for null or zero-length text, so whitespace-only input is
        // still sent.
        if (TextUtils.isEmpty(binding.replyEdit.getText())) {
            ToastUtil.showToast("请输入评论内容");
            return;
        } else {

            // For example, after tapping comment C the request goes out as type "1" with C's
            // commentId. Without a tap it goes out as type "0".
            if (replying) {
                request.setRequestType("1");
                request.setCommentId(replyComment.getCommentId());
            } else {
                request.setRequestType("0");
            }
            request.setContent(binding.replyEdit.getText().toString());
        }

        sendRequest(request, CommonResponse.class);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);

        // Resets the box whatever the response, so the next send is a top-level comment unless
        // another comment is tapped.
        KeyboardUtils.hideSoftInput(this, binding.replyEdit);
        binding.replyEdit.setText("");
        binding.replyEdit.clearFocus();
        binding.replyEdit.setHint(defaultHint);
        replying = false;
        replyComment = null;
        fragment.refresh();
    }

    @Override
    public void onCommentClick(BusinessCommentVO commentVO) {
        this.replyComment = commentVO;
        // A comment whose getCommentUser is "X" gives the hint "回复X".
        binding.replyEdit.setHint("回复" + commentVO.getCommentUser());
        binding.replyEdit.requestFocus();
        // Focus is requested first so the forced keyboard types into the reply box.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.replyEdit, InputMethodManager.SHOW_FORCED);
        // Set after the UI changes; addComment checks this flag before it reads replyComment.
        replying = true;
    }

}
