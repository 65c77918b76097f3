package cn.telvobex.feep.main.message.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.commonality.support.MessageJumper;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.main.message.MessageVO;
import cn.telvobex.feep.notification.NotificationRouter;

import com.google.gson.JsonObject;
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

    /**
     * The pushed message (extra "message") is marked read; a row opens through MessageJumper as a
     * message of the extra "type", keyed by the row's id.
     */
    @Override
    public void bindData() {
        NotificationMessage pushed = (NotificationMessage) getIntent().getSerializableExtra("message");
        if (pushed != null) {
            NotificationRouter.markNoticeRead(this, pushed.getMsgId());
        }
        String type = getIntent().getStringExtra("type");
        List<FEListItem> rows = showList(this, FEEnum.ListRequestType.ListRequestTypeSystem);
        ((ListView) findViewById(R.id.listView)).setOnItemClickListener((parent, view, position, id) -> {
            FEListItem row = rows.get(position);
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            json.addProperty("requestType", MiscUtils.parseIntSafe(type));
            json.addProperty("businessID", row.getId());
            json.addProperty("messageID", row.getMsgId());
            json.addProperty("title", row.getTitle());
            json.addProperty("sendTime", row.getSendTime());
            MessageVO message = JsonHelper.getInstance().fromJson(json.toString(), MessageVO.class);
            if (MessageJumper.validateMessage(message, this)) {
                new MessageJumper(this, message).jump();
            }
        });
    }

    /**
     * Fills the screen's list with the given server list, a page (20 rows) at a time: the next
     * page is asked for when the last row shows and the server holds more. Returns the rows
     * shown, in list order.
     */
    public static List<FEListItem> showList(BaseActivity activity, FEEnum.ListRequestType type) {
        ListView listView = (ListView) activity.findViewById(R.id.listView);
        View emptyView = activity.findViewById(R.id.tvMessageEmpty);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        ListDataLoader loader = new ListDataLoader(activity);
        Pages pages = new Pages(loader, type, adapter, emptyView);
        loader.setLoadCallback(pages);
        listView.setOnScrollListener(pages);
        loader.requestList(type, null, 1, "");
        return pages.rows;
    }

    private static class Pages implements ListDataLoader.LoadCallback, AbsListView.OnScrollListener {
        final List<FEListItem> rows = new ArrayList<>();
        private final ListDataLoader loader;
        private final FEEnum.ListRequestType type;
        private final ArrayAdapter<String> adapter;
        private final View emptyView;
        private int page = 1;
        private int totalNums;
        private boolean loading = true;

        Pages(ListDataLoader loader, FEEnum.ListRequestType type, ArrayAdapter<String> adapter, View emptyView) {
            this.loader = loader;
            this.type = type;
            this.adapter = adapter;
            this.emptyView = emptyView;
        }

        @Override
        public void onLoadSuccess(List<FEListItem> items, int totalNums, FEEnum.ListRequestType requestType, boolean requestSuccess) {
            loading = false;
            this.totalNums = totalNums;
            rows.addAll(items);
            for (FEListItem item : items) {
                adapter.add(item.getTitle() + "\n" + nullToEmpty(item.getSendUser()) + "  " + nullToEmpty(item.getSendTime()));
            }
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onLoadFailed(Throwable e, String errorMsg, boolean isNetworkError) {
            loading = false;
            // A failed next page is asked for again at the next scroll to the end.
            page = Math.max(1, page - 1);
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && rows.size() < totalNums) {
                loading = true;
                loader.requestList(type, null, ++page, "");
            }
        }
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
