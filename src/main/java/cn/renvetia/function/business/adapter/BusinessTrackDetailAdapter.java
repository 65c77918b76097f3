/*
 * Builds the track detail list: a data-bound header showing one record, followed by rows for count
 * summaries, attachment files, comments and replies. The base adapter asks createSpacerView for
 * the header, and that stores the binding which bindHead later fills with the response and its
 * image views. createItemViewHolder picks a layout from the type that getItemViewType reads off
 * each BusinessTrackWrapVO. bindItemViewHolder then branches on the holder class to fill the row.
 * Comment taps go to the CommentListener when one is set.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renvetia.model.entity.business.BusinessCommentVO;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.business.BusinessTrackWrapVO;
import cn.renvetia.model.entity.vo.DownloadInfoVO;
import cn.renvetia.model.protocol.business.EnterpriseTrackDetailHeadResponse;
import cn.renvetia.support.image.ImageLoaders;
import cn.renvetia.support.view.ResizableImageView;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackDetailCommentItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailCountItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailFileItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailHeadBinding;
import com.renvetia.parksonline.databinding.TrackDetailReplyItemBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function：跟进详情
 */
public class BusinessTrackDetailAdapter extends BaseRecyclerAdapter<BusinessTrackWrapVO> {

    /**
     * Assigned only in createSpacerView. bindHead and showImages dereference it, so they must run
     * after the base adapter has created the header view.
     */
    private TrackDetailHeadBinding headBinding;
    private Map<String, DownloadInfoVO> downloadInfos = new HashMap<>();

    private DetailListener detailListener;
    private CommentListener commentListener;

    /**
     * Kept so showImages can build image views outside any inflation call.
     */
    private Context context;

    public BusinessTrackDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Inflates the header with data binding and keeps the binding in headBinding, so the response
     * can be bound into this same view later.
     */
    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {

        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_bus_trackdetail_head, parent, false);
        return headBinding.getRoot();
    }

    /**
     * 绑定数据
     * @param response
     */
    public void bindHead(EnterpriseTrackDetailHeadResponse response){

        // Text fields in the header come from the response through the layout's bindings. Only the
        // image strip is built by hand below.
        headBinding.setHeadInfo(response);
        // Images are rebuilt only when the list has entries. An empty list clears any image
        // views the header already holds. The list itself must not be null.
        if (response.getImgUrlList().size() != 0) {
            showImages(response.getImgUrlList());
        } else {
            headBinding.imgWrap.removeAllViews();
        }

        // Applies the bound values at once rather than on the next frame, so the header is
        // consistent with the image views just added.
        headBinding.executePendingBindings();
    }

    /**
     * Adds one ResizableImageView per URL to imgWrap, in list order. It clears the container
     * first, so calling bindHead again replaces the images instead of appending to them.
     */
    private void showImages(final List<String> urls) {
        headBinding.imgWrap.removeAllViews();

        final String[] imgArray = urls.toArray(new String[0]);
        for (int i = 0; i < urls.size(); i ++) {
            final String url = urls.get(i);

            ResizableImageView imageView = new ResizableImageView(context);
            LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixel values, not dp: 8 here is 8 pixels on every screen density. No
            // top margin is set, so images touch vertically except for the bottom gap.
            imageLayout.bottomMargin = 8;
            imageLayout.leftMargin = 8;
            imageLayout.rightMargin = 8;
            imageLayout.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageLayout);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = urls.indexOf(url);
                }
            });
            // The image request is started for each view as it is created. The view is then added
            // to the container whether or not the load has finished.
            ImageLoaders.getInstance().load(imageView, url, null);

            headBinding.imgWrap.addView(imageView);
        }
    }

    /**
     * The attachment-title, visit-count and comment-title types share one count layout, and
     * bindItemViewHolder decides which counter in it to show. A viewType outside the five listed
     * cases leaves holder null, and null is returned.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        TrackDetailCountItemBinding countItemBinding;
        TrackDetailFileItemBinding fileItemBinding;
        TrackDetailCommentItemBinding commentItemBinding;
        TrackDetailReplyItemBinding replyItemBinding;

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case BusinessTrackWrapVO.TYPE_ATTACHMENT_TITLE: //附件下载统计
            case BusinessTrackWrapVO.TYPE_COUNT: //到访统计
            case BusinessTrackWrapVO.TYPE_COMMENT_TITLE: //评论统计
                countItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_trackdetail_count_item, parent, false);
                holder = new CountViewHolder(countItemBinding.getRoot());
                ((CountViewHolder) holder).binding = countItemBinding;
                break;
            case BusinessTrackWrapVO.TYPE_ATTACHMENT_ITEM: //附件下载
                fileItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_trackdetail_file_item, parent, false);
                holder = new FileViewHolder(fileItemBinding.getRoot());
                ((FileViewHolder) holder).binding = fileItemBinding;
                break;
            case BusinessTrackWrapVO.TYPE_COMMENT_ITEM: //评论
                commentItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_trackdetail_comment_item, parent, false);
                holder = new CommentViewHolder(commentItemBinding.getRoot());
                ((CommentViewHolder) holder).binding = commentItemBinding;
                break;
            case BusinessTrackWrapVO.TYPE_REPLY_ITEM: //回复
                replyItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_trackdetail_reply_item, parent, false);
                holder = new ReplyViewHolder(replyItemBinding.getRoot());
                ((ReplyViewHolder) holder).binding = replyItemBinding;
                break;
        }
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder class, not the item type, selects the branch, so each branch relies on
        // createItemViewHolder having paired the right layout with the right type.
        if (holder instanceof CommentViewHolder) {
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.binding.setCommentInfo(getItems().get(position).getCommentVO());

            // position is captured at bind time. A tap reports the comment found at that index
            // when it happens.
            commentViewHolder.binding.commentAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentListener != null)
                        commentListener.onCommentClick(getItems().get(position).getCommentVO());
                }
            });

            commentViewHolder.binding.executePendingBindings();
        } else if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            replyViewHolder.binding.setReplyInfo(getItems().get(position).getReplyVO());

            // Builds "user: reply" and colours everything up to and including the first colon. For
            // user "Li" and reply "ok", content is "Li: ok", end is 2, and the span covers indices
            // 0 to 3, which is "Li:". If the user name itself has a colon, the colour stops at
            // that earlier colon.
            String content = getItems().get(position).getReplyVO().getReplyUser() + ": " + getItems().get(position).getReplyVO().getReply();
            SpannableString spannableString = new SpannableString(content);
            int end = content.indexOf(":");
            // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the span's end would take the
            // colour too.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#444444")), 0, end + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            replyViewHolder.binding.userName.setText(spannableString);
            replyViewHolder.binding.executePendingBindings();
        } else if (holder instanceof CountViewHolder) {
            CountViewHolder countViewHolder = (CountViewHolder) holder;
            // Only the counter matching this row's type is made visible. The rest of the row comes
            // from setTrackWrap below.
            switch (getItems().get(position).getType()) {
                case BusinessTrackWrapVO.TYPE_ATTACHMENT_TITLE: //附件下载统计
                    countViewHolder.binding.downloadCount.setVisibility(View.VISIBLE);
                    break;
                case BusinessTrackWrapVO.TYPE_COUNT: //到访统计
                    countViewHolder.binding.centerCount.setVisibility(View.VISIBLE);
                    break;
                case BusinessTrackWrapVO.TYPE_COMMENT_TITLE: //评论统计
                    countViewHolder.binding.commentCount.setVisibility(View.VISIBLE);
                    break;
            }
            countViewHolder.binding.setTrackWrap(getItems().get(position));
            countViewHolder.binding.executePendingBindings();
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            BusinessFileVO fileVO = getItems().get(position).getFileVO();
            fileViewHolder.binding.setFileInfo(fileVO);

            fileViewHolder.binding.executePendingBindings();
        }
    }


    /**
     * The holder starts without a binding. createItemViewHolder sets binding right after
     * construction, and bind code reads it directly.
     */
    public static class CountViewHolder extends RecyclerView.ViewHolder {

        private TrackDetailCountItemBinding binding;

        public CountViewHolder(View v) {
            super(v);
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        private TrackDetailCommentItemBinding binding;

        public CommentViewHolder(View v) {
            super(v);
        }
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {

        private TrackDetailReplyItemBinding binding;

        public ReplyViewHolder(View v) {
            super(v);
        }
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {

        private TrackDetailFileItemBinding binding;

        public FileViewHolder(View v) {
            super(v);
        }
    }

    /**
     * A 0 from the base class marks an item row, and the item's own type then replaces it. Header
     * and other base types pass through unchanged.
     */
    @Override
    public int getItemViewType(int position) {

        //判断header
        int viewType = super.getItemViewType(position);
        if (viewType == 0) {
            // Items are read at position - 1, since adapter positions run one ahead of the item
            // list. With an empty list, the base type is returned instead.
            if (getItems().size() != 0){
                return getItems().get(position - 1).getType();
            }
            return super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setCommentListener(CommentListener listener) {
        commentListener = listener;
    }

    /**
     * The stored listener is not read anywhere in this adapter.
     */
    public void setDetailListener(DetailListener listener){
        detailListener = listener;
    }

    public interface DetailListener{

    }

    /**
     * Receives the comment whose action view was tapped.
     */
    public interface CommentListener {
        void onCommentClick(BusinessCommentVO commentVO);
    }
}
