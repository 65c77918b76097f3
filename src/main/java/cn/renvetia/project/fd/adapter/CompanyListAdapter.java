/*
 * Shows a list of FdCompanyVO items in a RecyclerView, with each row inflated from a data-binding
 * layout and bound to one company. The adapter holds the list reference it is given, and
 * setCompanies swaps that list and redraws every row. A tap on a row's root layout goes to the
 * single optional OnCompanyClickListener, along with the company at that row.
 */
package cn.renvetia.project.fd.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.fd.FdCompanyVO;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FdCompanyListItemBinding;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder> {
    /**
     * Held by reference, not copied. It may be null, which getItemCount reports as zero rows.
     */
    private List<FdCompanyVO> companies;
    private OnCompanyClickListener clickListener;

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned by onCreateViewHolder right after construction, so onBindViewHolder can reach
         * the row's views without lookups.
         */
        private FdCompanyListItemBinding binding;

        public CompanyViewHolder(View view) {
            super(view);
        }
    }

    public CompanyListAdapter(List<FdCompanyVO> companies) {
        this.companies = companies;
    }

    public void setCompanies(List<FdCompanyVO> companies) {
        this.companies = companies;
        // Full refresh: old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FdCompanyListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_fd_company_list_item, parent, false);
        CompanyViewHolder holder = new CompanyViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override public void onBindViewHolder(CompanyViewHolder holder, int position) {
        holder.binding.setCompany(companies.get(position));
        // A new click listener is set on each bind, replacing the one from the row's previous
        // item. It reads the list at the position captured when the row was bound.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCompanyClick(companies.get(position));
                }
            }
        });
        // Applies the new company to the views now rather than on the next frame, so a recycled
        // row does not briefly show its previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, for example when the constructor was given null.
        return companies != null ? companies.size() : 0;
    }

    public void setOnCompanyClickListener(OnCompanyClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCompanyClickListener {
        void onCompanyClick(FdCompanyVO company);
    }

}
