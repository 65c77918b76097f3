package cn.telvobex.feep.core.data;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class LocalDataManager {

    private static final LocalDataManager INSTANCE = new LocalDataManager();
    private static final String KEY_USER_PHONE = "local_user_phone";

    private final Map<View, WeakReference<View>> emptyViews = new WeakHashMap<>();

    public static LocalDataManager getInstance() {
        return INSTANCE;
    }

    public void setUserPhone(String phone) {
        PreferenceHelper.put(KEY_USER_PHONE, phone);
    }

    public String getUserPhone() {
        return PreferenceHelper.get(KEY_USER_PHONE, "");
    }

    public void clear() {
        PreferenceHelper.put(KEY_USER_PHONE, "");
    }

    public String getDividerColor() {
        return "#E5E5E5";
    }

    public void setEmptyView(ViewGroup container, View list) {
        attach(container, list);
    }

    public void attach(ViewGroup container, View list) {
        WeakReference<View> ref = emptyViews.get(container);
        View emptyView = ref == null ? null : ref.get();
        if (itemCount(list) == 0) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(container.getContext()).inflate(R.layout.core_view_empty_list, container, false);
                container.addView(emptyView);
                emptyViews.put(container, new WeakReference<>(emptyView));
            }
            emptyView.setVisibility(View.VISIBLE);
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void release(ViewGroup container) {
        detach(container);
    }

    public void detach(ViewGroup container) {
        WeakReference<View> ref = emptyViews.remove(container);
        View emptyView = ref == null ? null : ref.get();
        if (emptyView != null) container.removeView(emptyView);
    }

    private int itemCount(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        if (list instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) list).getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }
        return 0;
    }
}
