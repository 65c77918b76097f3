/*
 * Shows search results from BaseListAdapter's dataList as matter rows. Rows whose matter is in a
 * selection list supplied from outside get the checked icon. Taps do not change the selection
 * here: they pass the check icon view and the matter to the inherited item click listener.
 * setSelectedMatters must be called before the first bind, because binding calls contains on that
 * list with no null check.
 */
package cn.telvobex.feep.collaboration.matter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.collaboration.matter.MatterViewHolder;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.views.divider.BaseListAdapter;

import com.hyphenate.chatui.R;

import java.util.List;

public class MatterSearchAdapter extends BaseListAdapter<Matter> {
    /**
     * The caller's list is stored by reference, so changes the caller makes to it show up at the
     * next bind.
     */
    private List<Matter> selectedMatters;

    public void setSelectedMatters(List<Matter> selectedMatters) {
        this.selectedMatters = selectedMatters;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MatterViewHolder holder = (MatterViewHolder) viewHolder;

        final Matter matter = dataList.get(position);
        holder.typeView.setVisibility(View.GONE);

        // Type 3 titles have fileType appended directly, with no separator.
        if (matter.matterType == 3) {
            holder.titleView.setText(matter.title + matter.fileType);
        } else {
            holder.titleView.setText(matter.title);
        }

        if (matter.matterType == 1) {
            holder.userIcon.setVisibility(View.VISIBLE);
        } else {
            holder.userIcon.setVisibility(View.GONE);
        }

        holder.sendTimeView.setText(matter.time);
        String userName = matter.name;
        // Visibility depends only on name, so an empty name hides the sender line even for type 2
        // rows that have a meetingDeal.
        holder.sendUserView.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);
        if (matter.matterType == 2) {
            // A type 2 row with meetingDeal "A" and name "B" shows "A/B".
            holder.sendUserView.setText(matter.meetingDeal + "/" + matter.name);
        } else {
            holder.sendUserView.setText(matter.name);
        }

        holder.checkIcon.setImageResource(selectedMatters.contains(matter) ? R.drawable.node_current_icon : R.drawable.no_select_check);

        holder.contentLayout.setOnClickListener(v -> {
            // The check icon is passed as the clicked view instead of the row, which lets the
            // listener update the icon directly.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.checkIcon, matter);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(com.renvetia.parksonline.R.layout.item_matter_result, parent, false);
        return new MatterViewHolder(itemView);
    }
}
