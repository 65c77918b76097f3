/*
 * Feeds a RecyclerView that shows an activity's detail page: a WebView, loaded from a caller-set
 * URL, serves as the base adapter's spacer view, followed by rows built from ServiceActivityWrap
 * items. Each wrap's getType() picks one of four row layouts (members, comment, reply, append) in
 * createItemViewHolder, and bindItemViewHolder fills the matching binding from the same wrap.
 * getItemViewType reads item types one slot behind the adapter position. Callers set the URL with
 * setUrl before the spacer view is created, and may register a CommentClickListener to react to
 * reply taps.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.renvetia.model.entity.servicecenter.ServiceActivityWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ActivityDetailAppendItemBinding;
import com.renvetia.parksonline.databinding.ActivityDetailCommentItemBinding;
import com.renvetia.parksonline.databinding.ServiceActivityDetailReplyItemBinding;
import com.renvetia.parksonline.databinding.ServiceActivityDetailUserItemBinding;

/**
 * 活动详情的adapter
 */
public class ServiceActivityDetailAdapter extends BaseRecyclerAdapter<ServiceActivityWrap> {
    /**
     * Held for the spacer WebView's application context and for the nested member grid adapter.
     */
    private Context context;
    /**
     * Page address for the spacer WebView. It is read only when createSpacerView runs, so a later
     * setUrl does not reload a view that already exists.
     */
    private String url;

    //点击回复按钮的事件监听
    public interface CommentClickListener {
        /**
         * Receives the comment bean of the row whose reply button was tapped.
         */
        void onCommentClick(ServiceActivityDetailResponse.DetailBean.CommentBean bean);
    }

    /**
     * Optional; while it is null, reply taps do nothing.
     */
    private CommentClickListener commentListener;

    public ServiceActivityDetailAdapter(Context context) {
        super(context);
        this.context = context;

    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Holds the most recently created spacer WebView; each createSpacerView call replaces it with
     * a new instance.
     */
    WebView webView;

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        // Built from the application context rather than the adapter's context, and JavaScript is
        // switched on before the page is requested.
        webView = new WebView(this.context.getApplicationContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes link navigation load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new DetailWebViewClient());
        webView.loadUrl(url);
        return webView;
    }

    /**
     * Adds no overrides, so it keeps the default WebViewClient behavior.
     */
    class DetailWebViewClient extends WebViewClient {

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 8 to 11 map to the member, comment, reply and append layouts; any other value
        // leaves holder null.
        switch (viewType) {
            case 9://活动评论
                ActivityDetailCommentItemBinding commentItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_activity_detail_comment_item, parent, false);
                CommentViewHolder commentViewHolder = new CommentViewHolder(commentItemBinding.getRoot());
                commentViewHolder.binding = commentItemBinding;
                holder = commentViewHolder;
                break;
            case 10://活动回复
                ServiceActivityDetailReplyItemBinding replyItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_activity_detail_reply_item, parent, false);
                ReplyViewHolder replyViewHolder = new ReplyViewHolder(replyItemBinding.getRoot());
                replyViewHolder.binding = replyItemBinding;
                holder = replyViewHolder;
                break;
            case 11://活动追加
                ActivityDetailAppendItemBinding appendItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_activity_detail_append_item, parent, false);
                AppendViewHolder appendViewHolder = new AppendViewHolder(appendItemBinding.getRoot());
                appendViewHolder.binding = appendItemBinding;
                holder = appendViewHolder;
                break;
            case 8://活动成员
                ServiceActivityDetailUserItemBinding userItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_activity_detail_user_item, parent, false);
                UserViewHolder userViewHolder = new UserViewHolder(userItemBinding.getRoot());
                userViewHolder.binding = userItemBinding;
                holder = userViewHolder;
                break;
        }
        return holder;
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        private ActivityDetailCommentItemBinding binding;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        private ServiceActivityDetailReplyItemBinding binding;

        public ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AppendViewHolder extends RecyclerView.ViewHolder {
        private ActivityDetailAppendItemBinding binding;

        public AppendViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        private ServiceActivityDetailUserItemBinding binding;

        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The row kind is chosen by holder class, and position i indexes getItems() directly. The
        // reply button's listener reads the item again at click time, so it reports whatever bean
        // sits at i when tapped. Append rows show only the first entry of getActivityAppend(), so
        // that list must be non-empty.
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).binding.setItem(getItems().get(i).getCommentBean());
            ((CommentViewHolder) holder).binding.replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commentListener != null) {
                        commentListener.onCommentClick(getItems().get(i).getCommentBean());
                    }
                }
            });

        } else if (holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).binding.setReply(getItems().get(i).getReplyBean());
        } else if (holder instanceof UserViewHolder) {
            // A fresh member grid adapter is made on each bind. The caption is built from the
            // member count, so three users give 活动成员（3）.
            ServiceActivityPeopleAdapter adapter = new ServiceActivityPeopleAdapter(context);
            adapter.setItems(getItems().get(i).getApplyUser());
            ((UserViewHolder) holder).binding.peopleGrid.setAdapter(adapter);
            ((UserViewHolder) holder).binding.memberCountText.setText("活动成员（" + getItems().get(i).getApplyUser().size() + "）");
        } else if (holder instanceof AppendViewHolder) {
            ((AppendViewHolder) holder).binding.setItem(getItems().get(i).getActivityAppend().get(0));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the base type is 0 and there are items, the type comes from getItems().get(position
        // - 1); for example, position 3 uses the type of item 2. A non-zero base type, or an empty
        // list, passes through unchanged.
        return super.getItemViewType(position) == 0 ? (getItems().size() == 0 ? super.getItemViewType(position) : getItems().get(position - 1).getType()) : super.getItemViewType(position);
    }

    /**
     * Replaces any previous listener; passing null turns reply callbacks off.
     */
    public void setCommentListener(CommentClickListener listener) {
        commentListener = listener;
    }
}
