/*
 * Shows a row of deal-type headers in a RecyclerView and keeps one entry selected by position. A
 * click stores the position, rebinds every row with notifyDataSetChanged, and then passes the
 * clicked bean to the registered listener. Each bind paints the selected entry with one of two
 * drawables and the other entries with a flat color. Until setOnDealTypeSelectedListener is
 * called, clicks change nothing.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDealCenterHeadItemBinding;

public class DealTypeHeadAdapter extends BaseRecyclerAdapter<ServiceDealTypeResponse.ListBean> {

    /**
     * Index of the highlighted header. It starts at the first entry and is changed only by a click
     * while a listener is set.
     */
    private int selectedPosition = 0;

    private OnDealTypeSelectedListener dealTypeListener;

    public interface OnDealTypeSelectedListener {
        void onDealTypeSelected(ServiceDealTypeResponse.ListBean bean);
    }


    public DealTypeHeadAdapter(Context context) {
        super(context);
    }

    /**
     * The spacer is a plain View filled with the same color that unselected headers get at the end
     * of bindItemViewHolder.
     */
    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#0FAA9A"));
        return view;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ServiceDealCenterHeadItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_deal_center_head_item, parent, false);
        HeadViewHolder holder = new HeadViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadViewHolder headViewHolder = (HeadViewHolder) holder;

        // Marks the holder as not recyclable, so RecyclerView will not put it back in the pool to
        // be reused for another position.
        headViewHolder.setIsRecyclable(false);

        headViewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener does nothing and the selection stays where it was. The
                // selection is stored and all rows are rebound before the callback runs, so the
                // new highlight is already requested when the listener is told.
                if (dealTypeListener != null) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    dealTypeListener.onDealTypeSelected(getItems().get(position));
                }
            }
        });

        // The last entry gets its own drawable. With four items, selecting position 3 uses
        // yq_repair_bg1, while selecting position 1 uses yq_repair_bg2.
        if (selectedPosition == position) {
            if(selectedPosition == getItems().size()-1){
                headViewHolder.binding.nameText.setBackground(context.getResources().getDrawable(R.drawable.yq_repair_bg1));
            }else {
                headViewHolder.binding.nameText.setBackground(context.getResources().getDrawable(R.drawable.yq_repair_bg2));
            }
        } else {
            headViewHolder.binding.nameText.setBackgroundColor(Color.parseColor("#0FAA9A"));
        }

        headViewHolder.binding.setItem(getItems().get(position));
    }

    public void setOnDealTypeSelectedListener(OnDealTypeSelectedListener dealTypeListener) {
        this.dealTypeListener = dealTypeListener;
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        private ServiceDealCenterHeadItemBinding binding;

        public HeadViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
