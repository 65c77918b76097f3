/*
 * Shows the matters held by MatterSelectAdapter as a grouped checklist, with a check icon and a
 * title on each row. A type header appears above a row whenever its matterType differs from the
 * row before it. Tapping a row toggles it in the inherited selectedMatters list, swaps the icon in
 * place and reports the change to selectListener. Headers mark each change between neighbouring
 * rows, so in an unsorted list a type that appears in several places gets a header at each of its
 * runs.
 */
package cn.telvobex.feep.collaboration.matter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.collaboration.matter.MatterViewHolder;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.hyphenate.chatui.R;

public class GroupedMatterSelectAdapter extends MatterSelectAdapter {
    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MatterViewHolder holder = (MatterViewHolder) viewHolder;
        // This subclass hides the outer title section on every row, so only the per-type header
        // sets rows apart.
        holder.outTitleLayout.setVisibility(View.GONE);
        final Matter matter = matters.get(position);

        holder.checkIcon.setImageResource(selectedMatters.contains(matter) ? R.drawable.node_current_icon : R.drawable.no_select_check);
        holder.titleView.setText(matter.title);

        // The handler is replaced on every bind, so a recycled holder always toggles the matter it
        // currently shows.
        holder.contentLayout.setOnClickListener(v -> {
            if (selectedMatters.contains(matter)) {
                selectedMatters.remove(matter);
                holder.checkIcon.setImageResource(R.drawable.no_select_check);
                if (selectListener != null) selectListener.onDeselect(matter);
            } else {
                selectedMatters.add(matter);
                holder.checkIcon.setImageResource(R.drawable.node_current_icon);
                if (selectListener != null) selectListener.onSelect(matter);
            }
        });

        // Show the type header only where the type differs from the previous item
        if (position == 0) {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(getTypeTitle(matter.matterType));
        } else {
            // For types [1, 1, 2], position 0 shows the flow header, position 1 hides its header
            // because it matches position 0, and position 2 shows the meeting header.
            Matter front = matters.get(position - 1);
            if (front.matterType == matter.matterType) {
                holder.typeView.setVisibility(View.GONE);
            } else {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(getTypeTitle(matter.matterType));
            }
        }
    }

    /**
     * Maps type codes 1, 2, 3 and 5 to their titles. Any other code, including 4, gets the same
     * title as code 1.
     */
    private String getTypeTitle(int matterType) {
        String typeTitle = null;
        switch (matterType) {
            case 1:
                typeTitle = MiscUtils.getStringById(com.renvetia.parksonline.R.string.flow);
                break;
            case 2:
                typeTitle = MiscUtils.getStringById(com.renvetia.parksonline.R.string.meeting);
                break;
            case 3:
                typeTitle = MiscUtils.getStringById(com.renvetia.parksonline.R.string.knowledge);
                break;
            case 5:
                typeTitle = MiscUtils.getStringById(com.renvetia.parksonline.R.string.schedule);
                break;
            default:
                typeTitle = MiscUtils.getStringById(com.renvetia.parksonline.R.string.flow);
                break;
        }
        return typeTitle;
    }
}
