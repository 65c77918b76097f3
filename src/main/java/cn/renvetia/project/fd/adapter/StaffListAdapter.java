/*
 * Renders FdStaffVO rows for a list built on BaseRecyclerAdapter, which holds the items and calls
 * createItemViewHolder and bindItemViewHolder. Each row is a data-binding layout bound to one
 * staff member. Tapping a row starts AddressBookDetailActivity with that member's id and
 * department id.
 */
package cn.renvetia.project.fd.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.renvetia.model.entity.fd.FdStaffVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.StaffListItemBinding;

public class StaffListAdapter extends BaseRecyclerAdapter<FdStaffVO> {
    /**
     * Kept so the click listener can build the Intent and start the detail screen.
     */
    private Context context;

    public StaffListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        StaffListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_fd_staff_list_item, parent, false);
        StaffViewHolder holder = new StaffViewHolder(binding.getRoot());
        // The holder gets its binding here, so bindItemViewHolder never has to look views up.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemViewHolder only ever creates StaffViewHolder.
        StaffViewHolder viewHolder = (StaffViewHolder) holder;
        // getItems() is the base adapter's list, and position indexes into it.
        viewHolder.binding.setStaff(getItems().get(position));
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Open the address book detail of the tapped staff member
                Intent intent = new Intent(context, AddressBookDetailActivity.class);
                // Id and department id are read again when the row is tapped, from whatever the
                // list holds at the bound position at that moment.
                intent.putExtra("user_id", getItems().get(position).getId());
                intent.putExtra("department_id", getItems().get(position).getDeptId());
                context.startActivity(intent);
            }
        });
        // Applies the staff binding immediately, so a recycled row does not show its previous
        // member.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Static, so it holds no reference to the adapter. Its binding is set by createItemViewHolder.
     */
    public static class StaffViewHolder extends RecyclerView.ViewHolder {
        private StaffListItemBinding binding;

        public StaffViewHolder(View view) {
            super(view);
        }
    }

}
