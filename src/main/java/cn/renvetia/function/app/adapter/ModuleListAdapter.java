/*
 * Binds YqModuleVO items into two card layouts. Positions 1 and 2 report view type 3 and get the
 * grid card; every other position gets the item card. Both kinds take their text and background
 * colors from the item's RGB strings. On tap they open the module through ModuleIntentFactory, or
 * show a toast when no intent exists. Items are held by BaseRecyclerAdapter and replaced whole by
 * the fragment's replaceItems calls.
 */
package cn.renvetia.function.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.app.module.ModuleIntentFactory;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqAppDynamic1ItemBinding;
import com.renvetia.parksonline.databinding.YqModuleBinding;

public class ModuleListAdapter extends BaseRecyclerAdapter<YqModuleVO> {

    /**
     * The fragment passes its activity; the same context builds the module intents and starts
     * them.
     */
    private Context context;

    public ModuleListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Type 3, which getItemViewType returns for positions 1 and 2, gets the grid layout; every
        // other type gets the item layout.
        if (viewType == 3) {
            YqModuleBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_app_dynamic_0_item, parent, false);
            ModuleGridHolder holder = new ModuleGridHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        } else {
            YqAppDynamic1ItemBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_app_dynamic_1_item, parent, false);
            ModuleItemHolder holder = new ModuleItemHolder(binding.getRoot());
            holder.binding = binding;
            return holder;
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModuleItemHolder) {
            ModuleItemHolder moduleItemHolder = (ModuleItemHolder) holder;
            // 10dp converted to pixels, used for every side of the footer padding.
            int fivePix = ScreenUtils.dip2px(10);
            // Positions 2 and 3 get padding on all four sides; other item cards drop the top
            // padding, for example position 0 gets 10dp left, right and bottom but none on top.
            if(position == 2 || position == 3){
                moduleItemHolder.binding.footerLayout.setPadding(fivePix,fivePix,fivePix,fivePix);
            }else {
                moduleItemHolder.binding.footerLayout.setPadding(fivePix,0,fivePix,fivePix);
            }
            // The three colors are parsed in order. If one string is null or malformed, the later
            // ones are skipped and keep the layout's colors, while the earlier ones stay applied.
            try {
                ((ModuleItemHolder) holder).binding.valueText.setTextColor(android.graphics.Color.parseColor(getItems().get(position).getMobileNameRgb()));
                ((ModuleItemHolder) holder).binding.titleText.setTextColor(android.graphics.Color.parseColor(getItems().get(position).getMobileDescRgb()));
                ((ModuleItemHolder) holder).binding.contentLayout.setBackgroundColor(android.graphics.Color.parseColor(getItems().get(position).getMobileBgRgb()));
            } catch (Exception e) {
                //颜色设置不对，就用默认颜色
            }
            moduleItemHolder.binding.setModule(getItems().get(position));
            moduleItemHolder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time argument captured by the listener, and the item is
                    // fetched from the current items list when the tap happens.
                    Intent intent = ModuleIntentFactory.createIntent(context, getItems().get(position));
                    if (intent != null) {
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast("没有对应模块，请联系管理员");
                    }
                }
            });
            moduleItemHolder.binding.executePendingBindings();
        } else {
            ModuleGridHolder moduleGridHolder = (ModuleGridHolder) holder;
            // Same ordered color parsing as the item branch, applied to the grid's content text,
            // title and root.
            try {
                ((ModuleGridHolder) holder).binding.contentText.setTextColor(android.graphics.Color.parseColor(getItems().get(position).getMobileNameRgb()));
                ((ModuleGridHolder) holder).binding.titleText.setTextColor(android.graphics.Color.parseColor(getItems().get(position).getMobileDescRgb()));
                ((ModuleGridHolder) holder).binding.rootLayout.setBackgroundColor(android.graphics.Color.parseColor(getItems().get(position).getMobileBgRgb()));
            } catch (Exception e) {

            }

            moduleGridHolder.binding.setModule(getItems().get(position));
            moduleGridHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same intent lookup as the item card; a null intent shows the same toast.
                    Intent intent = ModuleIntentFactory.createIntent(context, getItems().get(position));
                    if (intent != null) {
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast("没有对应模块，请联系管理员");
                    }
                }
            });
            moduleGridHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 1 and 2 are forced to type 3; positions 0 and 3, for example, get the
        // base adapter's type and the item layout.
        switch (position) {
            case 1:
            case 2:
                return 3;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Holder for the grid card, keeping its binding for direct view access.
     */
    public static class ModuleGridHolder extends RecyclerView.ViewHolder {

        public YqModuleBinding binding;

        public ModuleGridHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the item card, keeping its binding for direct view access.
     */
    public static class ModuleItemHolder extends RecyclerView.ViewHolder {

        public YqAppDynamic1ItemBinding binding;

        public ModuleItemHolder(View itemView) {
            super(itemView);
        }
    }
}
