package cn.telvobex.feep.main.message.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages (and associates notices without a page) as a plain list: title, sender
 * and time.
 */
public class SystemMessageActivity extends BaseActivity {

    public static void start(Context context, String type, NotificationMessage message) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("message", message);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.message_system_title);
    }

    @Override
    public void bindData() {
        showList(this, FEEnum.ListRequestType.ListRequestTypeSystem);
    }

    /**
     * Fills the screen's list with the first page of the given server list.
     */
    public static void showList(BaseActivity activity, FEEnum.ListRequestType type) {
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        View emptyView = activity.findViewById(R.id.tvMessageEmpty);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        ListDataLoader loader = new ListDataLoader(activity);
        loader.setLoadCallback(new ListDataLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(List<FEListItem> items, int totalNums, FEEnum.ListRequestType requestType, boolean requestSuccess) {
                for (FEListItem item : items) {
                    adapter.add(item.getTitle() + "\n" + nullToEmpty(item.getSendUser()) + "  " + nullToEmpty(item.getSendTime()));
                }
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onLoadFailed(Throwable e, String errorMsg, boolean isNetworkError) {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        loader.requestList(type, null, 1, "");
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
