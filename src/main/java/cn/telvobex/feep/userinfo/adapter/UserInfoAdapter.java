/*
 * Turns a list of user info items into list rows and applies per-row display rules. setItems swaps
 * the list and redraws. onBindViewHolder picks each row's look from its itemType: type 702 masks
 * the text as a password, type 701 shows the avatar image instead of text, and types in
 * validItemTypes show an arrow and can be clicked. Clicks are wired only when the module register
 * holds filter id 12, and they reach the single listener set through setOnItemClickListener.
 * ViewHolder caches the view lookups and the content field's first input type, so recycled rows
 * can undo the password masking.
 */
package cn.telvobex.feep.userinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.ViewHolder> {

    private Context context;
    private List<UserInfoDetailItem> items;
    private OnItemClickListener listener;
    /**
     * Only these types are clickable and show the right arrow; every other type, 702 included, is
     * bound with a disabled container.
     */
    private int[] validItemTypes = {704, 701, 705, 706,707,708};
    public UserInfoAdapter(Context context, List<UserInfoDetailItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null argument is ignored and the current list stays. Otherwise the given list is held by
     * reference and every row is redrawn.
     */
    public void setItems(List<UserInfoDetailItem> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.userinfo_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Linear scan of validItemTypes: 706 returns true, 702 returns false.
     */
    public boolean isValidItemType(int itemType) {
        boolean valid = false;
        for (int type : validItemTypes) {
            if (type == itemType) {
                valid = true;
                break;
            }
        }
        return valid;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserInfoDetailItem item = items.get(position);
        // A null entry returns at once, so the recycled holder keeps whatever the previous binding
        // set.
        if (item == null) return;
        if (!TextUtils.isEmpty(item.title)) {
            holder.title.setText(item.title);
        }
        holder.content.setText(item.content);
		// Holders are reused across positions, so a row once masked for 702 must get
		// defaultInputType back when it shows any other type.
		if (item.itemType == 702) {
            holder.content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (holder.content.getInputType() != holder.defaultInputType) {
            holder.content.setInputType(holder.defaultInputType);
        }
        if (item.itemType == 701) {
            holder.userIcon.setVisibility(View.VISIBLE);
            holder.content.setVisibility(View.GONE);

            FEApplication app = (FEApplication) context.getApplicationContext();
            UserInfo user = app.getCurrentUser();
            // With no current user the method returns here, and the arrow, divider and click steps
            // below are not applied to this row.
            if (user == null) {
                return;
            }

            // The item content is appended as-is to the session's server address string, with no
            // separator added.
            String imgUrl = CoreConfig.getUserSession().getServerAddress() + item.content;
            ImageLoader.loadAvatar(context, holder.userIcon, imgUrl, user.getUserID(),user.getUserName());
        } else {
            holder.userIcon.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
        }
        if (isValidItemType(item.itemType)) {
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.container.setEnabled(true);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
            holder.container.setEnabled(false);
        }
        // INVISIBLE rather than GONE keeps the divider's space, so the last row stays the same
        // height as the others.
        if (position == items.size() - 1) {// 在列表最后一条不显示Line
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // gets clicks. Without filter id 12 no click handler is set and the arrow is hidden, even
        // for valid types.
        if (ModuleRegister.getInstance().containsFilterId(12)) {
            holder.container.setOnClickListener(v -> {

                if (isValidItemType(item.itemType) && listener != null) {
                    listener.onItemClick(item);
                }
            });
        } else {
            holder.rightIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView rightIcon;
        private TextView content;
        private TextView title;
        private ImageView userIcon;
        private View bottomLine;
        private RelativeLayout container;
        private int defaultInputType;

		public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(me.iwf.photopicker.R.id.title);
            content = itemView.findViewById(R.id.content);
            // Read before any binding changes it, so this is the layout's own input type and
            // serves as the baseline to restore.
            defaultInputType = content.getInputType();
            userIcon = itemView.findViewById(R.id.user_icon);
            rightIcon = itemView.findViewById(R.id.right_icon);
            bottomLine = itemView.findViewById(R.id.line_bottom);
            container = itemView.findViewById(R.id.layout);

        }
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfoDetailItem item);
    }
}
