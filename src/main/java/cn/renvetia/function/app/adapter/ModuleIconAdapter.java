/*
 * Displays a fixed list of AppModule icons, one data-bound item per module, and reports taps to an
 * OnModuleClickListener. The list arrives through the constructor and is only read here; a null
 * list counts as empty.
 */
package cn.renvetia.function.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.support.image.ImageLoadHelper;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AppModuleItemBaseBinding;

import java.util.List;

public class ModuleIconAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnModuleClickListener listener;
    private List<AppModule> modules;

    public ModuleIconAdapter(Context context, List<AppModule> modules) {
        this.context = context;
        this.modules = modules;
    }

    public void setOnModuleClickListener(OnModuleClickListener listener) {
        this.listener = listener;
    }

    /**
     * viewType is ignored because every item uses the same layout; the binding is stored on the
     * holder so binding can reach views directly.
     */
    public ModuleIconHolder createIconHolder(ViewGroup parent, final int viewType) {
        AppModuleItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.yq_app_dynamic_module_item, parent, false);
        ModuleIconHolder holder = new ModuleIconHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIcon((ModuleIconHolder) holder, position);
    }

    public void bindIcon(final ModuleIconHolder holder, final int position) {
        holder.binding.setItem(modules.get(position));
        // Image loading failures are printed and swallowed, so the rest of the item, including its
        // click handler, still gets bound.
        try {
            ImageLoadHelper.loadImage(holder.binding.iconView,
                    modules.get(position).getSubIcon(), modules.get(position).getResource());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a
                // reused holder reports its current module. NO_POSITION means the item is being
                // removed or is not yet laid out, and the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    AppModule module = modules.get(adapterPosition);
                    listener.onModuleSelected(module);
                }
            }
        });
        // Applies the binding immediately, so a recycled view does not show the previous module
        // until the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIconHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    public static class ModuleIconHolder extends RecyclerView.ViewHolder {

        public AppModuleItemBaseBinding binding;

        public ModuleIconHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Module click listener
     */
    public interface OnModuleClickListener {

        /**
         * Receives the module at the tapped position; called only when a listener has been set.
         */
        public void onModuleSelected(AppModule module);

    }
}
