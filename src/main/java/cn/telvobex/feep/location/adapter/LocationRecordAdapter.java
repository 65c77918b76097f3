package cn.telvobex.feep.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.commonality.view.SwipeLayout;
import cn.telvobex.feep.location.bean.PoiWrapper;

import com.amap.api.services.core.PoiItem;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Places around the user on the sign screen. A tap signs at the place; a long press uncovers the
 * sign action behind the row. An optional last row shows that more places are loading.
 */
public class LocationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemActionListener {
        void onItemClick(SwipeLayout swipeLayout, PoiWrapper poiWrapper, int position);

        void onSwipeToggle(SwipeLayout swipeLayout);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    private final List<PoiWrapper> dataList = new ArrayList<>();
    private final List<SwipeLayout> openLayouts = new ArrayList<>();
    private OnItemActionListener listener;
    private int signType;
    private boolean itemsEnabled = true;
    private boolean onSite;
    private boolean loading;

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<PoiWrapper> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<PoiWrapper> list) {
        setDataList(list);
    }

    public void addDataList(List<PoiWrapper> list) {
        if (list != null) dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setItemsEnabled(boolean enabled) {
        this.itemsEnabled = enabled;
    }

    public void setOnSite(boolean onSite) {
        this.onSite = onSite;
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void showLoading() {
        loading = true;
        notifyDataSetChanged();
    }

    public void hideLoading() {
        loading = false;
        notifyDataSetChanged();
    }

    public PoiWrapper getPoiWrapper(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public void closeSwipeLayouts() {
        for (SwipeLayout layout : openLayouts) {
            if (layout.isOpen()) layout.close();
        }
        openLayouts.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataList.size() ? TYPE_ITEM : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + (loading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        if (viewType == TYPE_LOADING) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad, pad, pad, pad);
            text.setText(R.string.yq_loading);
            return new RecyclerView.ViewHolder(text) {
            };
        }
        SwipeLayout swipe = new SwipeLayout(context);
        swipe.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView action = new TextView(context);
        action.setText(R.string.sign_in);
        action.setTextColor(Color.WHITE);
        action.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        action.setGravity(Gravity.CENTER);
        action.setPadding(pad * 2, 0, pad * 2, 0);
        swipe.addView(action, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        TextView address = new TextView(context);
        address.setTextColor(Color.GRAY);
        content.addView(title);
        content.addView(address);
        swipe.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(swipe, action, content, title, address);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) return;
        ItemHolder item = (ItemHolder) holder;
        PoiWrapper wrapper = dataList.get(position);
        PoiItem poi = wrapper.poiItem;
        item.title.setText(poi == null ? "" : poi.getTitle());
        String address = poi == null ? "" : poi.getSnippet();
        if (!onSite && signType != 602 && signType != 605 && !wrapper.withinRange) {
            item.title.setTextColor(Color.GRAY);
        } else {
            item.title.setTextColor(Color.BLACK);
        }
        item.address.setText(address);
        item.content.setEnabled(itemsEnabled);
        item.content.setOnClickListener(v -> {
            if (itemsEnabled && listener != null) listener.onItemClick(item.swipe, wrapper, holder.getAdapterPosition());
        });
        item.action.setOnClickListener(v -> {
            if (itemsEnabled && listener != null) listener.onItemClick(item.swipe, wrapper, holder.getAdapterPosition());
        });
        item.content.setOnLongClickListener(v -> {
            if (!item.swipe.isOpen()) openLayouts.add(item.swipe);
            if (listener != null) listener.onSwipeToggle(item.swipe);
            return true;
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final SwipeLayout swipe;
        final View action;
        final View content;
        final TextView title;
        final TextView address;

        ItemHolder(SwipeLayout swipe, View action, View content, TextView title, TextView address) {
            super(swipe);
            this.swipe = swipe;
            this.action = action;
            this.content = content;
            this.title = title;
            this.address = address;
        }
    }
}
