/*
 * Lists follow-up entries in a RecyclerView and opens a track timeline for the tapped one. Each
 * row binds its entry through data binding. A tap builds a follow record from the entry and hands
 * it, together with the "track_timeline" string, to the intent of the wrapping activity.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessBaseWrapActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.FollowUpVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IntimacyListItemBinding;

public class FollowUpAdapter extends BaseRecyclerAdapter<FollowUpVO> {

    private Context context;

    public FollowUpAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        IntimacyListItemBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_intimacy_list_item, parent, false);
        FollowUpViewHolder followUpViewHolder = new FollowUpViewHolder(itemBinding.getRoot());
        // The binding is kept on the holder so bindItemViewHolder can set the entry and reach the
        // root view.
        followUpViewHolder.binding = itemBinding;
        return followUpViewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FollowUpViewHolder viewHolder = (FollowUpViewHolder) holder;
        viewHolder.binding.setFollowUp(getItems().get(position));
        // The handler captures the bind-time position and reads the list again when tapped.
        viewHolder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is built at tap time and carries only the project type, intention id
                // and milestone. Other fields of the follow record stay unset.
                BusinessMyFollowVO followVO = new BusinessMyFollowVO();
                followVO.setProjecttype(getItems().get(position).getProjectType());//项目类型
                followVO.setId(getItems().get(position).getIntentionId());//主键
                followVO.setMilestoneName(getItems().get(position).getMilestone());//里程碑
                context.startActivity(BusinessBaseWrapActivity.newIntentWithVo(context, "track_timeline", followVO));
            }
        });
        // Flushes the binding now, so a recycled row shows the new entry without waiting a frame.
        viewHolder.binding.executePendingBindings();
    }

    public static class FollowUpViewHolder extends RecyclerView.ViewHolder {

        private IntimacyListItemBinding binding;

        public FollowUpViewHolder(View itemView) {
            super(itemView);
        }
    }


}
