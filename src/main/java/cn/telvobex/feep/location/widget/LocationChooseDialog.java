package cn.telvobex.feep.location.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.event.CustomAddressEvent;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.util.LocationCache;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * Dialog that lists cached locations. Tapping one posts a CustomAddressEvent with isSelected set,
 * then closes the dialog. Call setSelectedId before showing to mark the current item.
 */
public class LocationChooseDialog extends DialogFragment {

    private boolean hasSelection = false;

    private RecyclerView recyclerView;
    private List<LocationItem> items;
    private String selectedId;

    public LocationChooseDialog setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog content is set, so this step comes
        // first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return setupList(inflater.inflate(R.layout.location_custom_dialog_layout, container, false));
    }

    private View setupList(View view) {
        if (view == null) {
            return null;
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        items = LocationCache.loadLocations();
        // The adapter is attached only when there are two or more cached items. With none or one,
        // the list stays empty.
        if (items != null && items.size() >= 2) {
            recyclerView.setAdapter(new ChooseAdapter());
        }

        return view;
    }

    private void postSelection(LocationItem item) {
        // Only a tap sets hasSelection, so an event is posted only for a choice the user made.
        if (hasSelection) {
            CustomAddressEvent event = new CustomAddressEvent();
            event.isSelected = true;
            event.locationItem = item;
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleView;
        TextView contentView;
        ImageView checkView;

        public ItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            checkView = (ImageView) itemView.findViewById(R.id.img_check);

        }
    }

    class ChooseAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_custom_dialog_item, parent, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem(((ItemHolder) holder), position);
        }

        public void bindItem(ItemHolder holder, int position) {
            LocationItem item = items.get(position);
            if (item == null) return;

            holder.titleView.setText(item.title);
            holder.contentView.setText(item.address);
            // TextUtils.equals treats two nulls as equal. With no selectedId, an item whose id is
            // null shows the check.
            holder.checkView.setVisibility(TextUtils.equals(selectedId, item.poiId) ? View.VISIBLE : View.GONE);

            holder.rootView.setOnClickListener(v -> {
                // The flag must be set before postSelection, or no event is sent.
                hasSelection = true;
                postSelection(item);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

}
