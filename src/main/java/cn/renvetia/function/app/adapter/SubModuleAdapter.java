/*
 * Renders each YqModuleVO as a titled section holding a four-column grid of AppModule icons. The
 * icons come from one of three sources. AppModuleFactory builds them when the item has no
 * sub-module list. Up to eight extension menus are used when the list is empty and the item has
 * type "0" and destination "0_001". Otherwise the list itself is used, after its sub fields are
 * copied into the fields that ModuleIconAdapter and the click listener read. Icon taps go to the
 * listener from setListener, and title taps open the section through ModuleIntentFactory.
 */
package cn.renvetia.function.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.main.ExtendModuleMenuManager;
import cn.telvobex.feep.main.adapter.ExtendModuleMenuInfo;
import cn.renvetia.function.app.module.AppModuleFactory;
import cn.renvetia.function.app.module.ModuleIconMap;
import cn.renvetia.function.app.module.ModuleIntentFactory;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ModuleBinding;

import java.util.ArrayList;
import java.util.List;

public class SubModuleAdapter extends BaseRecyclerAdapter<YqModuleVO> {

    private Context context;
    /**
     * Overwritten on each bind, so it only refers to the grid adapter of the most recently bound
     * section.
     */
    private ModuleIconAdapter subAdapter;
    /**
     * Copied into each inner ModuleIconAdapter at bind time; sections that are already bound keep
     * the listener they were given, so set it before items are bound.
     */
    private ModuleIconAdapter.OnModuleClickListener listener;

    public SubModuleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ModuleIconAdapter.OnModuleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ModuleBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_app_dynamic_3_item, parent, false);
        SubModuleHolder holder = new SubModuleHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubModuleHolder moduleHolder = (SubModuleHolder) holder;
        moduleHolder.binding.setYqModule(getItem(position));
        // Reset on every bind because a recycled holder may still have a title hidden by an
        // earlier section.
        moduleHolder.binding.titleText.setVisibility(View.VISIBLE);

        // Four icons per row; a new GridLayoutManager is set on each bind.
        moduleHolder.binding.moduleList.setLayoutManager(new GridLayoutManager(context, 4));
        List<AppModule> modules = null;
        // module type
        String type = getItems().get(position).getModuleType();
        // module dest
        String dest = getItems().get(position).getDirectedUrl()!=null?getItems().get(position).getDirectedUrl():"yq";

        // The destination falls back to "yq" when the item has no directed URL. A null sub-module
        // list means the factory builds the icons from type and destination.
        if (getItems().get(position).getSubModuleList() == null) {
            modules = AppModuleFactory.createModules(context, type, dest);
            // For destination "0_001" the title is hidden when there are fewer than eight icons;
            // for example, five modules hide it, while eight or more keep it.
            if(StringUtils.isSameNonEmpty("0_001", dest) && modules.size()<8){
                moduleHolder.binding.titleText.setVisibility(View.GONE);
            }
        } else {
            modules = getItems().get(position).getSubModuleList();
            if (modules == null || modules.size() <= 0) {
                // An empty list is filled from the extension menus only for type "0" with
                // destination "0_001"; any other empty section ends up with no icons.
                if (StringUtils.isSameNonEmpty("0", type) && StringUtils.isSameNonEmpty("0_001", dest)) {
                    List<ExtendModuleMenuInfo> menuInfos = ExtendModuleMenuManager.getInstance().getValidMenus();
                    modules = new ArrayList<>();
                    if(menuInfos.size()<8){
                        moduleHolder.binding.titleText.setVisibility(View.GONE);
                    }
                    // Caps the grid at eight icons: twelve menus give eight icons with the title
                    // shown, and five menus give five icons with the title hidden.
                    int size = Math.min(8, menuInfos.size());
                    for (int i = 0; i < size; i++) {
                        ExtendModuleMenuInfo info = menuInfos.get(i);
                        // These modules carry only a name, a menu id and an icon resource, with no
                        // hard code.
                        AppModule module = new AppModule();
                        module.setName(info.getName());
                        module.setMenuId(info.getMenuId());
                        module.setResource(info.getIconResId());
                        modules.add(module);
                    }
                }
            } else {
                // Copies sub name and sub code into name and hard code, takes the icon from
                // ModuleIconMap, and marks the module yq so the fragment's listener takes its
                // AppModuleFactory branch. Running this again on a rebind gives the same result,
                // since only the sub fields are read.
                for (AppModule module : modules) {
                    module.setName(module.getSubName());
                    module.setHardCode(module.getSubCode());
                    module.setResource(ModuleIconMap.getIconResId(module.getSubCode()));
                    module.setYq(true);
                }
            }
        }

        // An empty result hides both the grid and its header instead of leaving a blank section.
        if (modules != null && modules.size() > 0) {
            subAdapter = new ModuleIconAdapter(context, modules);
            subAdapter.setOnModuleClickListener(listener);
            moduleHolder.binding.moduleList.setAdapter(subAdapter);
            moduleHolder.binding.moduleList.setVisibility(View.VISIBLE);
            moduleHolder.binding.headerView.setVisibility(View.VISIBLE);
        } else {
            moduleHolder.binding.moduleList.setVisibility(View.GONE);
            moduleHolder.binding.headerView.setVisibility(View.GONE);
        }
        moduleHolder.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index captured by this listener, and the item is
                // fetched from the current items list when the tap happens.
                Intent intent = ModuleIntentFactory.createIntent(context, getItems().get(position));
                if (intent != null) {
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast("没有对应模块，请联系管理员");
                }
            }
        });
        moduleHolder.binding.executePendingBindings();
    }

    public static class SubModuleHolder extends RecyclerView.ViewHolder {

        public ModuleBinding binding;

        public SubModuleHolder(View itemView) {
            super(itemView);
        }
    }
}
