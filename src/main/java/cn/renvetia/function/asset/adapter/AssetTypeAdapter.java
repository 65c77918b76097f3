/*
 * Shows asset types as single-selection rows marked by status 1. A tap on a row runs selectType,
 * which clears the status on every item, marks the tapped one and rebinds all rows. The type is
 * then passed to the listener set through setOnItemClickListener.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.asset.AssetTypeVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetInfoTypeItemBinding;

public class AssetTypeAdapter extends BaseRecyclerAdapter<AssetTypeVO> {
    private OnItemClickListener listener;
    private Context context;

    public AssetTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AssetInfoTypeItemBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_info_type_item, parent, false);
        TypeHolder viewHolder = new TypeHolder(viewBinding.getRoot());
        viewHolder.binding = viewBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeHolder typeHolder = (TypeHolder) holder;
        // This holder is not returned to the recycle pool, so its views are not reused for another
        // position.
        typeHolder.setIsRecyclable(false);
        final AssetTypeVO type = getItems().get(position);
        typeHolder.binding.setAssetType(type);
        typeHolder.binding.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated before the listener runs, so the listener sees the list
                // with only the tapped type at status 1.
                selectType(type);
                if (listener != null) {
                    listener.onItemClick(type);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(AssetTypeVO type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void selectType(AssetTypeVO type) {
        for (AssetTypeVO item : getItems()) {
            item.setStatus(0);
        }
        type.setStatus(1);
        // A full data-set refresh is used because any row may change from selected to unselected.
        notifyDataSetChanged();
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {

        public AssetInfoTypeItemBinding binding;

        public TypeHolder(View itemView) {
            super(itemView);
        }
    }


}
