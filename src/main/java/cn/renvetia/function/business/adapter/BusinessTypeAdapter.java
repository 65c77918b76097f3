/*
 * Shows a RecyclerView list of business types. Tapping a row passes that type to an
 * OnTypeSelectListener. The list is supplied through setTypes, and each row's binding is recovered
 * from its view at bind time instead of being stored in the holder.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessTypeVO;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TypeSelectItemBinding;

import java.util.List;

public class BusinessTypeAdapter extends RecyclerView.Adapter{

    /**
     * Null until setTypes is called. getItemCount reports 0 in that state.
     */
    private List<BusinessTypeVO> types;

    private OnTypeSelectListener listener;
    private Context context;

    public BusinessTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference and does not notify the RecyclerView. Callers must trigger a
     * refresh themselves.
     */
    public void setTypes(List<BusinessTypeVO> types) {
        this.types = types;
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BusinessTypeViewHolder)holder, position);
    }

    /**
     * Inflates through DataBindingUtil. That is what lets bindItem get the binding back later from
     * the row's view.
     */
    public BusinessTypeViewHolder buildViewHolder(ViewGroup parent, int viewType) {


        TypeSelectItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_bus_type_select_item, parent, false);
        return new BusinessTypeViewHolder(binding.getRoot());
    }

    public void bindItem(final BusinessTypeViewHolder holder, final int position) {
            // Fetches the binding attached to the inflated root, so the holder needs no field of
            // its own.
            TypeSelectItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setTypeInfo(types.get(position));
            // position is captured at bind time. The tap reports whatever type sits at that index
            // in types when the row is tapped.
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onTypeSelected(types.get(position));
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    public static class BusinessTypeViewHolder extends RecyclerView.ViewHolder {
        public BusinessTypeViewHolder(View itemView) {
            super(itemView);
        }
    }



    public interface OnTypeSelectListener {
        void onTypeSelected(BusinessTypeVO typeVO);
    }
}
