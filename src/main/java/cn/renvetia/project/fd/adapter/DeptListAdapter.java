/*
 * Shows FdDeptVO items in a RecyclerView, binding each row's data-binding layout to one
 * department. setDepts replaces the held list and redraws all rows. A tap on a row's root layout
 * reports that department to the optional OnDeptClickListener.
 */
package cn.renvetia.project.fd.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.fd.FdDeptVO;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FdDeptListItemBinding;

import java.util.List;

public class DeptListAdapter extends RecyclerView.Adapter<DeptListAdapter.DeptViewHolder> {
    /**
     * Held by reference, not copied. A null list gives zero rows.
     */
    private List<FdDeptVO> depts;
    private OnDeptClickListener clickListener;

    public class DeptViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in by onCreateViewHolder so binding can use the generated view fields directly.
         */
        private FdDeptListItemBinding binding;

        public DeptViewHolder(View view) {
            super(view);
        }
    }

    public DeptListAdapter(List<FdDeptVO> depts) {
        this.depts = depts;
    }

    public void setDepts(List<FdDeptVO> depts) {
        this.depts = depts;
        // Every row is rebound, because the new list is not diffed against the old one.
        notifyDataSetChanged();
    }

    @Override public DeptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FdDeptListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_fd_dept_list_item, parent, false);
        DeptViewHolder holder = new DeptViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override public void onBindViewHolder(DeptViewHolder holder, int position) {
        holder.binding.setDept(depts.get(position));
        // Replaced on each bind. The click reads the list at the position captured at bind time,
        // and does nothing while no listener is set.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onDeptClick(depts.get(position));
                }
            }
        });
        // Pushes the bound values into the views immediately, so a reused row shows the new
        // department at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list has been supplied.
        return depts != null ? depts.size() : 0;
    }

    public void setOnDeptClickListener(OnDeptClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnDeptClickListener {
        void onDeptClick(FdDeptVO dept);
    }

}
