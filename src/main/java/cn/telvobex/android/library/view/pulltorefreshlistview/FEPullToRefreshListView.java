package cn.telvobex.android.library.view.pulltorefreshlistview;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FEPullToRefreshListView extends PullToRefreshListView {

    public interface OnListItemClickListener {
        void onItemClick(Object item, int position);
    }

    public FEPullToRefreshListView(Context context) {
        super(context);
    }

    public void resetLoadingView() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        getLoadingLayoutProxy().setLastUpdatedLabel(time);
    }

    public void setOnItemClickListener(final OnListItemClickListener listener) {
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onItemClick(parent.getItemAtPosition(position), position);
        });
    }
}
