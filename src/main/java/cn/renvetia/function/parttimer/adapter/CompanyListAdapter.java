/*
 * Inflates a data-bound row for each company, shows a tip on the first row only, and passes row
 * taps to a single optional listener. createItemViewHolder stores the binding in the holder, so
 * bindItemViewHolder can set the item and click handler without looking views up again.
 */
package cn.renvetia.function.parttimer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.parttimer.ParttimeCompanyListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ParttimerCompanyListItemBinding;

public class CompanyListAdapter extends BaseRecyclerAdapter<ParttimeCompanyListResponse.ListBean> {
    private Context context;
    private OnItemClickListener listener;

    public CompanyListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ParttimerCompanyListItemBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_parttimer_company_list_item, parent, false);
        CompanyViewHolder cvh = new CompanyViewHolder(itemBinding.getRoot());
        cvh.binding = itemBinding;
        return cvh;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CompanyViewHolder companyHolder = (CompanyViewHolder) holder;
        // Visibility is set both ways because holders are recycled; a holder that once showed
        // position 0 would otherwise keep the tip on a later row.
        if (position == 0) {
            companyHolder.binding.companyTip.setVisibility(View.VISIBLE);
        } else {
            companyHolder.binding.companyTip.setVisibility(View.GONE);
        }
        companyHolder.binding.setItem(getItems().get(position));
        // The handler is replaced on every bind. It keeps the position given at bind time and
        // fetches the item from getItems() only when the row is clicked.
        companyHolder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
        // DataBinding语法
        companyHolder.binding.executePendingBindings();
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ParttimeCompanyListResponse.ListBean item);
    }

    public static class CompanyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by createItemViewHolder right after construction, not by the constructor.
         */
        private ParttimerCompanyListItemBinding binding;

        public CompanyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
