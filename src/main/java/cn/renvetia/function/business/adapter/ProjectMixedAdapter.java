/*
 * Shows followed projects in a RecyclerView using one of two row layouts chosen by the linkMode
 * flag. In link mode each row is compact and has a cancel action; otherwise it is the full follow
 * row with a follow button. createItemViewHolder and bindItemViewHolder both read the same flag,
 * so it must be set before rows are created and left unchanged while holders exist, or the holder
 * casts fail. In either mode a type "1" project gets a special icon when the saved project name
 * equals a fixed value. The action button reports the item to the listener, and a row tap opens
 * the project panorama.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessProjectPanoramaActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import cn.telvobex.feep.core.common.util.PreferenceHelper;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MyFollowListItemBinding;
import com.renvetia.parksonline.databinding.ProjectLinkListItemBinding;

public class ProjectMixedAdapter extends BaseRecyclerAdapter<BusinessMyFollowVO> {

    /**
     * One listener serves both the cancel action in link mode and the follow button otherwise.
     */
    private ProjectItemListener listener;
    private Context context;
    /**
     * False by default, which gives the follow layout. It is read at both creation and bind time.
     */
    private boolean linkMode;
    private boolean highlighted;

    public ProjectMixedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The viewType argument is not used; the current mode alone picks the layout.
        if (linkMode) {
            ProjectLinkListItemBinding linkListItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_project_link_list_item, parent, false);
            LinkViewHolder linkViewHolder = new LinkViewHolder(linkListItemBinding.getRoot());
            linkViewHolder.binding = linkListItemBinding;
            viewHolder = linkViewHolder;
        } else {
            MyFollowListItemBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_myfollow_list_item, parent, false);
            FollowViewHolder followViewHolder = new FollowViewHolder(itemBinding.getRoot());
            followViewHolder.binding = itemBinding;
            viewHolder = followViewHolder;
        }
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (linkMode) {
            LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
            linkViewHolder.binding.setItem(getItems().get(position));
            // In link mode a local icon is chosen only when the item has no type image, and
            // nothing is loaded from the image address here. With no type image the project type
            // must be non-null, or the switch throws.
            if (StringUtils.isEmpty(getItems().get(position).getTypeImage())) {
                switch (getItems().get(position).getProjecttype()) {
                    case "1":
                        // The name is read from preferences on every bind and defaults to the
                        // empty string. Only a stored value equal to the literal gets
                        // yq_bus_type_zuce instead of yq_bus_type_goudi.
                        String projectName = PreferenceHelper.get("yq_project_name", "");
                        if (StringUtils.isNotEmpty(projectName) && StringUtils.isSame("示例园区", projectName)) {
                            //园区专用图标
                            linkViewHolder.binding.image.setBackgroundResource(R.drawable.yq_bus_type_zuce);
                        } else {
                            linkViewHolder.binding.image.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                        }
                        break;
                    case "2"://租赁
                        linkViewHolder.binding.image.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                        break;
                    case "3"://销售
                        linkViewHolder.binding.image.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                        break;
                }
            }
            //取消关注
            linkViewHolder.binding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps on cancel are ignored.
                    if (null != listener) {
                        listener.onItemClick(getItems().get(position));
                    }
                }
            });
            linkViewHolder.binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row opens the panorama screen with the item itself, using the position
                    // captured at bind time.
                    context.startActivity(BusinessProjectPanoramaActivity.createIntent(context, getItems().get(position)));
                }
            });
            linkViewHolder.binding.executePendingBindings();
        } else {
            // The follow layout picks its icon by type alone and never checks the type image,
            // unlike link mode.
            FollowViewHolder followViewHolder = (FollowViewHolder) holder;
            followViewHolder.binding.setFollow(getItems().get(position));
            // A null project type throws here, and types other than "1" to "3" leave the reused
            // row's previous icon in place.
            switch (getItems().get(position).getProjecttype()) {
                case "1":
                    // Uses the same preference test as link mode, so both layouts agree on when
                    // the special icon appears.
                    String projectName = PreferenceHelper.get("yq_project_name", "");
                    if (StringUtils.isNotEmpty(projectName) && StringUtils.isSame("示例园区", projectName)) {
                        //园区专用图标
                        followViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_zuce);
                    } else {
                        followViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                    }
                    break;
                case "2"://租赁
                    followViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                    break;
                case "3"://销售
                    followViewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                    break;
            }
            // Sends the item to the same listener method as the cancel action, so the listener
            // cannot tell which layout the tap came from.
            followViewHolder.binding.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(getItems().get(position));
                    }
                }
            });
            followViewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(BusinessProjectPanoramaActivity.createIntent(context, getItems().get(position)));
                }
            });
            // Flushes the follow binding so the recycled row shows the new item at once.
            followViewHolder.binding.executePendingBindings();
        }
    }

    /**
     * Call before rows are created. Nothing here notifies the adapter, so existing rows keep their
     * old layout.
     */
    public void setLinkMode(boolean linkMode) {
        this.linkMode = linkMode;
    }

    public void setListener(ProjectItemListener listener) {
        this.listener = listener;
    }

    public static class LinkViewHolder extends RecyclerView.ViewHolder {

        private ProjectLinkListItemBinding binding;

        public LinkViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FollowViewHolder extends RecyclerView.ViewHolder {

        private MyFollowListItemBinding binding;

        public FollowViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * The same callback receives taps from the cancel action in link mode and from the follow
     * button in the other layout.
     */
    public interface ProjectItemListener {
        /**
         * 取消关注
         *
         * @param followVO
         */
        void onItemClick(BusinessMyFollowVO followVO);
    }
}
