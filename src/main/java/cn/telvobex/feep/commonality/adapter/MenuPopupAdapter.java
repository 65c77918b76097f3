package cn.telvobex.feep.commonality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.library.view.ResizeTextView;
import cn.telvobex.android.protocol.model.BadgeCount;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.commonality.bean.MenuInfo;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * Popup menu list adapter. One position is highlighted, and only type "1001" can show a badge.
 */
public class MenuPopupAdapter extends BaseAdapter {

    private List<MenuInfo> menus;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. Defaults to the first.
     */
    private int selectedPosition = 0;
    private boolean badgeEnabled = false;        // default false
    private BadgeCount badgeCount;

    public MenuPopupAdapter(Context context, List<MenuInfo> menus) {
        this.context = context;
        this.menus = menus;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus == null ? null : menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setBadgeEnabled(boolean enabled) {
        badgeEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_popupwindow_item, null);
            // The background is set only at inflation, so recycled rows keep it.
            convertView.setBackgroundResource(R.drawable.menu_item_background_selected);
            holder = new MenuItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemHolder) convertView.getTag();
        }

        // getCount is 0 for a null list, so getView runs only when menus is present.
        MenuInfo menu = menus.get(position);
        // The selected row uses the alternate icon and a fixed blue text colour. Other rows use
        // the resource colour.
        if (selectedPosition == position) {
            holder.iconView.setBackgroundResource(menu.getChooseOnImageRes());
            holder.nameView.setTextColor(0xff0098f0);
        } else {
            holder.iconView.setBackgroundResource(menu.getImageRes());
            int color = context.getResources().getColor(com.hyphenate.chatui.R.color.text_menu_text_color);
            holder.nameView.setTextColor(color);
        }

        holder.nameView.setText(menu.getName());

        if (menu.mainMenuType == "1005") {
            ((FEApplication) context.getApplicationContext()).isPendingFlag();
            holder.badgeView.setVisibility(View.GONE);
        } else if (menu.mainMenuType == "1003") {
            holder.badgeView.setVisibility(View.GONE);
        } else if (menu.mainMenuType == "1001") {
            // Only this type consults the badge count. Every other type hides the badge.
            updateBadge(holder.badgeView);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class MenuItemHolder {
        ResizeTextView nameView;
        ImageView iconView;
        TextView badgeView;

        public MenuItemHolder(View view) {
            this.nameView = (ResizeTextView) view.findViewById(R.id.menu_item_text);
            this.iconView = (ImageView) view.findViewById(R.id.menu_item_image);
            this.badgeView = (TextView) view.findViewById(R.id.badge_view);
        }
    }

    private void updateBadge(TextView badgeView) {
        // Shown only for a message-type count. A null count hides the badge.
        if (badgeCount != null && badgeCount.isMessageType()) {
            int total = badgeCount.getTotalCount();
            // A zero total hides the badge instead of showing "0".
            if (total == 0) {
                badgeView.setVisibility(View.GONE);
                return;
            }
            // Counts above 99 are capped: 150 shows "99+", 42 shows "42".
            String text = total <= 99 ? ("" + total) : "99+";
            badgeView.setText(text);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    public String getMenuType(int position) {
        // Returns null when no list is held. Out-of-range positions throw.
        return menus == null ? null : menus.get(position).mainMenuType;
    }
}
