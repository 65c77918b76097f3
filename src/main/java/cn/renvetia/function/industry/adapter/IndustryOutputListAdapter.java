/*
 * Shows output records in a RecyclerView with two row layouts: a highlighted first item and
 * numbered list rows. getItemViewType asks the base adapter first and, when that gives 0, takes
 * the type from a record. createItemViewHolder maps type 5 to the first-item layout and 6 to the
 * numbered row. bindItemViewHolder fills whichever holder it receives, numbering list rows and
 * choosing a badge background by position. Tapping either kind of row opens the enterprise main
 * screen for that record.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryOutputVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryOutputListFirstItemBinding;
import com.renvetia.parksonline.databinding.IndustryOutputListItemBinding;

/**
 * 描述：产出达标
 */

public class IndustryOutputListAdapter extends BaseRecyclerAdapter<IndustryOutputVO> {
    /**
     * Used to load badge drawables and to start the enterprise activity from row clicks.
     */
    private Context context;

    public IndustryOutputListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        // Only the colour is set here; the method gives the spacer view no size of its own.
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#0FAA9A"));

        return line;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Only view types 5 and 6 get a holder; any other type leaves holder null and returns it.
        switch (viewType) {
            case 5:
                IndustryOutputListFirstItemBinding firstItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_output_list_first_item, parent, false);
                holder = new OutputFirstItemHolder(firstItemBinding.getRoot());
                ((OutputFirstItemHolder) holder).binding = firstItemBinding;

                break;
            case 6:
                IndustryOutputListItemBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_output_list_item, parent, false);
                holder = new OutputListItemHolder(listItemBinding.getRoot());
                ((OutputListItemHolder) holder).binding = listItemBinding;

                break;
        }

        return holder;
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are told apart by class, not by view type, so anything that is not a first-item
        // holder is treated as a numbered row.
        if (holder instanceof OutputFirstItemHolder) {
            // 第一条数据
            ((OutputFirstItemHolder) holder).binding.setOutputVo(getItems().get(position));
            ((OutputFirstItemHolder) holder).binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the record up again by the bound position when tapped and passes its
                    // YEMI00 value to the activity's intent factory.
                    context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(position).getYEMI00()));
                }
            });
        } else {
            // 列表数据
            ((OutputListItemHolder) holder).binding.setOutputVo(getItems().get(position));
            ((OutputListItemHolder) holder).binding.indexText.setText("" + (position + 1));
            // The shown number is position + 1. Positions 1 and 2, shown as 2 and 3, get the
            // yq_indu_no2 badge. Every other numbered row, for example position 3 shown as 4, gets
            // yq_indu_no3.
            if (position == 1 || position == 2) {
                // 第二 第三
                ((OutputListItemHolder) holder).binding.indexText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_indu_no2));
            } else {
                // 第四 至后面的
                ((OutputListItemHolder) holder).binding.indexText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_indu_no3));
            }

            ((OutputListItemHolder) holder).binding.executePendingBindings();

            ((OutputListItemHolder) holder).binding.itemWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tap behaviour as the first item, but attached to itemWrap rather than
                    // the row's root.
                    context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(position).getYEMI00()));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int i) {
        // A non-zero type from the base adapter is returned as it is.
        final int itemViewType = super.getItemViewType(i);
        // With base type 0, the record type is read from the item one before i: for i = 3, item 2
        // decides. With an empty list the base type is returned again.
        return itemViewType == 0 ? (getItems().size() != 0 ? getItems().get(i - 1).getViewType() : super.getItemViewType(i)) : itemViewType;
    }

    /**
     * Its binding is set in createItemViewHolder right after construction.
     */
    public static class OutputFirstItemHolder extends RecyclerView.ViewHolder {
        private IndustryOutputListFirstItemBinding binding;

        public OutputFirstItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its binding is set in createItemViewHolder right after construction.
     */
    public static class OutputListItemHolder extends RecyclerView.ViewHolder {
        private IndustryOutputListItemBinding binding;

        public OutputListItemHolder(View itemView) {
            super(itemView);
        }
    }
}
