/*
 * Supplies the child rows to BaseRecyclerAdapter: the count, the inflated row views and their
 * binding from FEListItem data. setItems replaces the data and appendItems adds a page, and both
 * show the empty view when no items remain. Each bound row hides fields that are empty and passes
 * taps to the registered listener.
 */
package cn.telvobex.feep.news;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.utils.LogUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class NewsBulletinAdapter extends BaseRecyclerAdapter {

    private List<FEListItem> items;

    private OnItemClickListener itemClickListener;

    private View emptyView;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Requires setEmptyView first; a null or empty list shows the empty view.
     */
    public void setItems(List<FEListItem> items) {
        this.items = items;
        notifyDataSetChanged();
        emptyView.setVisibility(MiscUtils.isCollectionEmpty(this.items) ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds into the list object given earlier, so that list grows; a null or empty page changes
     * nothing but still updates the empty view.
     */
    public void appendItems(List<FEListItem> items) {
        if (!MiscUtils.isCollectionEmpty(items)) {
            if (this.items == null) {
                this.items = items;
            } else {
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }
        emptyView.setVisibility(MiscUtils.isCollectionEmpty(this.items) ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getDataSourceCount() {
        // Null and empty lists both count as zero rows.
        return MiscUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsBulletinViewHolder viewHolder = (NewsBulletinViewHolder)holder;
        final FEListItem item = items.get(position);

        // Set the news or bulletin category.
        String category = item.getCategory();
        if (!TextUtils.isEmpty(category)) {
            viewHolder.categoryView.setVisibility(View.VISIBLE);
            viewHolder.categoryView.setText(category);
            // The category text chooses its background through LogUtils.getCategoryBackground.
            viewHolder.categoryView.setBackgroundResource(LogUtils.getCategoryBackground(category));
        } else {
            viewHolder.categoryView.setVisibility(View.GONE);
        }
        // Set the news or bulletin title.
        String title = item.getTitle();
        viewHolder.titleView.setText(title);
        // Set the news or bulletin content.
        String content = item.getContent();
        viewHolder.contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        viewHolder.contentView.setText(content);
        // Set the news or bulletin send user.
        String sendUser = item.getSendUser();
        // When no sender is given, the message type is shown in its place.
        viewHolder.sendUserView.setText(TextUtils.isEmpty(sendUser) ? item.getMsgType() : sendUser);
        // Set the news or bulletin view count.
        String viewCount = item.getBadge();

        // 设置查看数量，如果返回的数量是 null，那么久不显示查看这个Layout
        boolean hasCount = !TextUtils.isEmpty(viewCount);
        viewHolder.viewCountLayout.setVisibility(hasCount ? View.VISIBLE : View.GONE);
        viewHolder.viewCountView.setText(viewCount);

        String sendTime = DateFormatter.formatDate(item.getSendTime());
        viewHolder.sendTimeView.setText(sendTime);
        if (!hasCount) {
            // Without a view count, the send time moves to the right edge with 16 dp of right
            // padding.
            viewHolder.sendTimeLayout.setGravity(Gravity.RIGHT);
            viewHolder.sendTimeLayout.setPadding(0, 0, DensityUtils.dpToPx(16), 0);
        }

        // Set on every bind so the click carries the item now at this position; with no listener a
        // tap does nothing.
        viewHolder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_news_bulletin, parent, false);
        return new NewsBulletinViewHolder(view);
    }

    /**
     * 公告或新闻列表的View Holder。
     */
    public class NewsBulletinViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryView;
        public TextView titleView;
        public TextView contentView;
        public TextView sendUserView;
        public LinearLayout sendTimeLayout;
        public TextView sendTimeView;
        public View viewCountLayout;
        public TextView viewCountView;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public NewsBulletinViewHolder(View itemView) {
            super(itemView);
            categoryView = (TextView)itemView.findViewById(R.id.tvCategory);
            titleView = (TextView)itemView.findViewById(R.id.tvTitle);
            contentView = (TextView)itemView.findViewById(R.id.tvContent);
            sendUserView = (TextView)itemView.findViewById(R.id.tvSendUser);
            sendTimeLayout = (LinearLayout)itemView.findViewById(R.id.layoutSendTime);
            sendTimeView = (TextView)itemView.findViewById(R.id.tvSendTime);
            viewCountLayout = itemView.findViewById(R.id.layoutViewCount);
            viewCountView = (TextView)itemView.findViewById(R.id.tvViewCount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FEListItem item);
    }
}
