/*
 * Keeps a list of matters and a separate list of selected matters, and binds them into checklist
 * rows. setMatters replaces the data and addMatters appends to it, and both also toggle an
 * optional empty view. The selection changes when a row is tapped, which toggles membership and
 * reports to OnSelectListener. It also changes through select, deselect and addAllToSelected when
 * called from outside. select and deselect do not refresh the list, so visible icons update only
 * at the next bind, while addAllToSelected rebinds all rows.
 */
package cn.telvobex.feep.collaboration.matter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.collaboration.matter.MatterViewHolder;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.hyphenate.chatui.R;

import java.util.ArrayList;
import java.util.List;

public class MatterSelectAdapter extends BaseRecyclerAdapter {
    /**
     * Null until data is set. It is stored by reference, so addMatters can grow the caller's own
     * list.
     */
    protected List<Matter> matters;

    /**
     * Created once and never replaced, so the selection survives setMatters and addMatters calls.
     * Membership uses contains and remove, which rely on Matter's equals.
     */
    protected List<Matter> selectedMatters = new ArrayList<>();
    protected View emptyView;
    protected OnSelectListener selectListener;

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Passing null or an empty list clears the rows and shows the empty view.
     */
    public void setMatters(List<Matter> matters) {
        this.matters = matters;
        notifyDataSetChanged();

        if (emptyView != null) {
            emptyView.setVisibility(MiscUtils.isCollectionEmpty(this.matters) ? View.VISIBLE : View.GONE);
        }
    }

    public void addMatters(List<Matter> matters) {
        // Null or empty input leaves the data and the rows untouched, but the empty view below is
        // still updated. For example, 20 loaded items plus 20 appended gives 40 rows.
        if (!MiscUtils.isCollectionEmpty(matters)) {
            if (this.matters == null) {
                // When nothing has been loaded yet, the given list itself becomes the backing list
                // instead of a copy.
                this.matters = matters;
            } else {
                this.matters.addAll(matters);
            }
            notifyDataSetChanged();
        }

        if (emptyView != null) {
            emptyView.setVisibility(MiscUtils.isCollectionEmpty(this.matters) ? View.VISIBLE : View.GONE);
        }
    }

    public void select(Matter matter) {
        // The contains check keeps each matter in the selection at most once.
        if (!selectedMatters.contains(matter))
            selectedMatters.add(matter);
    }

    public void deselect(Matter matter) {
        if (selectedMatters.contains(matter))
            selectedMatters.remove(matter);
    }

    /**
     * Adds every item not already selected, like select.
     */
    public void addAllToSelected(List<Matter> data) {
        // Null or empty input does nothing, not even a refresh. Otherwise matters already selected
        // are skipped, and all rows are rebound once at the end.
        if (MiscUtils.isCollectionNotEmpty(data)) {
            for (Matter m : data) {
                if (!selectedMatters.contains(m))
                    selectedMatters.add(m);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getDataSourceCount() {
        // Returns zero both when no list has been set and when the list is empty.
        return MiscUtils.isCollectionEmpty(matters) ? 0 : matters.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MatterViewHolder holder = (MatterViewHolder) viewHolder;

        final Matter matter = matters.get(position);

        holder.typeView.setVisibility(View.GONE);

        if (matter.matterType == 3) {
            holder.titleView.setText(matter.title + matter.fileType);
        } else {
            holder.titleView.setText(matter.title);
        }

        if(matter.matterType == 1){
            holder.userIcon.setVisibility(View.VISIBLE);
        }else{
            holder.userIcon.setVisibility(View.GONE);
        }

        holder.sendTimeView.setText(matter.time);
        String userName = matter.name;
        // Visibility depends only on name, even for type 2 rows, whose text also includes
        // meetingDeal.
        holder.sendUserView.setVisibility(TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE);
        if (matter.matterType == 2) {
            holder.sendUserView.setText(matter.meetingDeal + "/" + matter.name);
        } else {
            holder.sendUserView.setText(matter.name);
        }

        // The icon is recomputed on every bind, so a recycled row never keeps the previous item's
        // check state.
        holder.checkIcon.setImageResource(selectedMatters.contains(matter) ? R.drawable.node_current_icon : R.drawable.no_select_check);

        // Toggle the selection state of the tapped item
        holder.contentLayout.setOnClickListener(v -> {
            // The listener is called after the list has changed, so it already sees the new
            // selection.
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

    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(com.renvetia.parksonline.R.layout.item_matter_result, parent, false);
        return new MatterViewHolder(itemView);
    }

    /**
     * Called once for each row tap that toggles a matter. It is not called by select, deselect or
     * addAllToSelected.
     */
    public interface OnSelectListener {
        void onSelect(Matter matter);

        void onDeselect(Matter matter);
    }
}
