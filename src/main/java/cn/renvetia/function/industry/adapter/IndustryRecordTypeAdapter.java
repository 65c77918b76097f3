/*
 * Shows type records in a RecyclerView, marking one at a time as selected through each record's
 * status field. Tapping a row runs selectItem, which sets every status to 0, sets the tapped
 * record to 1 and redraws the list. The record is then reported to the listener if one is set.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryRecordTypeItemBinding;

/**
 * 描述：解析类型列表
 */

public class IndustryRecordTypeAdapter extends BaseRecyclerAdapter<IndustryVO> {
    private Context context;
    /**
     * Null until setListener is called; taps still update the selection without it.
     */
    private OnItemSelectListener listener;

    public IndustryRecordTypeAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        IndustryRecordTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_record_type_item, parent, false);
        RecordTypeHolder holder = new RecordTypeHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((RecordTypeHolder) holder).setIsRecyclable(false);
        // Captured as final so the click acts on this record object itself, not on whatever sits
        // at the position later.
        final IndustryVO item = getItems().get(position);
        ((RecordTypeHolder) holder).binding.setIndustry(item);

        ((RecordTypeHolder) holder).binding.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated first, so the listener sees the tapped record with status 1
                // and every other record at 0.
                selectItem(item);

                if (listener != null) {
                    listener.onSelect(item);
                }
            }
        });
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中的记录
     */
    private void selectItem(IndustryVO vo) {
        // Clears the whole list, so tapping the already-selected row leaves the same single
        // selection.
        for (IndustryVO i : getItems()) {
            i.setStatus(0);
        }

        vo.setStatus(1);

        // A full refresh is used because both the previously selected row and the new one change.
        notifyDataSetChanged();
    }

    /**
     * Receives the record a user tapped, after selection has been applied.
     */
    public interface OnItemSelectListener {
        public void onSelect(IndustryVO vo);
    }

    public static class RecordTypeHolder extends RecyclerView.ViewHolder {
        public IndustryRecordTypeItemBinding binding;

        public RecordTypeHolder(View itemView) {
            super(itemView);
        }
    }
}
