/*
 * Binds FEListItem entries to list rows showing a category tag, title, sender, content, badge and
 * display time. Each field shown or hidden depends on whether its value is empty. Items of the
 * system request type are drawn greyed out. A tap on a row passes the row view and its item to the
 * base class's item listener.
 */
package cn.telvobex.feep.commonality.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.TitleMarkUtils;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.views.divider.BaseListAdapter;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.utils.LogUtils;

import com.renvetia.parksonline.R;

public class ListItemAdapter extends BaseListAdapter<FEListItem> {

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
        // The normal background is set first on every bind, because the system-type branch below
        // swaps it for the disabled one and a recycled row would otherwise keep it.
        viewHolder.rootView.setBackgroundResource(R.drawable.listview_item_bg);

        final FEListItem listItem = dataList.get(position);

        // Titles wrapped in title marks are shown with the marks stripped. Other titles are shown
        // as they are.
        String title = TitleMarkUtils.isWrappedInTitleMarks(listItem.getTitle())
                ? TitleMarkUtils.stripTitleMarks(listItem.getTitle())
                : listItem.getTitle();
        // With an empty title, the view is cleared.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleView.setText(title);
        } else {
            viewHolder.titleView.setText("");
        }

        if (!TextUtils.isEmpty(listItem.getCategory())) {
            viewHolder.categoryView.setVisibility(View.VISIBLE);
            viewHolder.categoryView.setText(listItem.getCategory());
            // The tag's background drawable is chosen from the category text by
            // LogUtils.getCategoryBackground.
            viewHolder.categoryView.setBackgroundResource(LogUtils.getCategoryBackground(listItem.getCategory())
            );
        } else {
            viewHolder.categoryView.setVisibility(View.GONE);
        }
        // System-type items get grey text, 0xff999999, and the disabled background. All others get
        // dark text, 0xff333333, and keep the background set above.
        if (listItem.getRequestType() == FEEnum.ListRequestType.ListRequestTypeSystem) {
            viewHolder.titleView.setTextColor(0xff999999);
            viewHolder.rootView.setBackgroundResource(R.drawable.listview_item_disenable_bg);
        } else {
            viewHolder.titleView.setTextColor(0xff333333);
        }

        // When there is no sender, the message type is shown in the sender's place.
        if (!TextUtils.isEmpty(listItem.getSendUser())) {
            viewHolder.senderView.setText(listItem.getSendUser());
        } else {
            viewHolder.senderView.setText(listItem.getMsgType());
        }

        if (!TextUtils.isEmpty(listItem.getContent())) {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(listItem.getContent());
        } else {
            viewHolder.contentView.setVisibility(View.GONE);
        }

        // With a badge, the bottom layout aligns to the start and top with no padding. Each case
        // sets both gravity and padding, so a recycled row never keeps the other case's layout.
        if (!TextUtils.isEmpty(listItem.getBadge())) {
            viewHolder.badgeView.setText(listItem.getBadge());
            viewHolder.bottomLayout.setGravity(Gravity.START | Gravity.TOP);
            viewHolder.bottomLayout.setPadding(0, 0, 0, 0);
            viewHolder.badgeLayout.setVisibility(View.VISIBLE);
        } else {
            // hide the badge panel, adjust layout
            viewHolder.bottomLayout.setGravity(Gravity.RIGHT);
            // The 16 dp right padding is converted to pixels for the current screen density.
            viewHolder.bottomLayout.setPadding(0,0, DensityUtils.dp2px(16.0F), 0);
            viewHolder.badgeLayout.setVisibility(View.GONE);
        }
        // 设置时间显示
        String displayTime = DateFormatter.formatDisplayTime(listItem.getSendTime());
        viewHolder.timeView.setText(displayTime);

        // The listener is read when tapped, not when bound.
        viewHolder.rootView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(viewHolder.rootView, listItem);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater. from(parent.getContext());
        return new ListItemViewHolder(inflater.inflate(R.layout.fe_list_item, null));
    }

    class ListItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView categoryView, titleView, contentView, senderView, timeView, badgeView;
        LinearLayout badgeLayout, bottomLayout;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            categoryView = (TextView) itemView.findViewById(R.id.category_name);
            titleView = (TextView) itemView.findViewById(R.id.fe_list_item_title);
            senderView = (TextView) itemView.findViewById(R.id.fe_list_item_name);
            timeView = (TextView) itemView.findViewById(R.id.fe_list_item_time);
            contentView = (TextView) itemView.findViewById(R.id.fe_list_item_content);
            badgeView = (TextView) itemView.findViewById(R.id.fe_list_item_nums);
            badgeLayout = (LinearLayout)itemView.findViewById(R.id.fe_list_item_nums_layout);
            bottomLayout = (LinearLayout)itemView.findViewById(R.id.bottom_content_layout);
        }
    }
}
