/*
 * Shows main-menu entries in a RecyclerView, plays an entrance animation on each bind, and
 * forwards taps through a Handler to OnMenuItemClickListener. In the workplan_dialog_menu mode,
 * the icon is a contact's avatar when the item's userId resolves to a contact. Otherwise it is the
 * item's static icon. A tap plays a short pulse on the tapped view, then posts a message that
 * reaches the listener 60 ms later. When the entrance animation ends, the content view is made
 * visible and the RecyclerView is enabled.
 */
package cn.telvobex.feep.commonality.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.anim.FactorInterpolator;
import cn.telvobex.feep.commonality.bean.MainMenuRecyclerItem;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

import java.util.List;

public class MainMenuRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * enterDuration and enterOffset are the base values of the entrance timing computed in
     * playEnterAnimation.
     */
    private final int enterDuration = 160;
    private final int enterOffset = 120;
    /**
     * This is the message code that the handler accepts as a menu click. The message's obj carries
     * the MainMenuRecyclerItem.
     */
    private final int clickMessageWhat = 0x10066;
    private Context context;
    private List<MainMenuRecyclerItem> items;
    private String mode;
    private RecyclerView recyclerView;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter, so the
     * listener runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == clickMessageWhat && menuItemClickListener != null) {
                menuItemClickListener.onMenuItemClick((MainMenuRecyclerItem) msg.obj);
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MenuItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MainMenuRecyclerAdapter(Context context, RecyclerView recyclerView, List<MainMenuRecyclerItem> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    public MenuItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(LayoutInflater.from(context).inflate(R.layout.main_menu_recyclerview_item, parent, false));
    }

    public void bindItem(MenuItemViewHolder itemViewHolder, int position) {
        final MainMenuRecyclerItem menuItem = items.get(position);
        // Only this mode looks up a contact. Every other mode sets the title and the background
        // icon only.
        if ("workplan_dialog_menu".equals(mode)) {
            itemViewHolder.titleView.setText(menuItem.menuName);
            String zxrUserId = menuItem.userId;
            // An empty userId also gets the static icon as a background. The contact lookup below
            // still runs with that id.
            if (TextUtils.isEmpty(zxrUserId)) {
                itemViewHolder.iconView.setBackgroundResource(menuItem.menuIcon);
            }
            // The avatar URL is the session's server address followed by the contact's image href.
            ContactInfo2 contactInfo = CoreConfig.getAccountProvider().getContactById(zxrUserId);
            String baseUrl = CoreConfig.getUserSession().getServerAddress();
            if (contactInfo != null) {
                ImageLoader.loadAvatar(context, itemViewHolder.iconView, baseUrl + contactInfo.imageHref, zxrUserId, contactInfo.name);
            } else {
                // No contact for the id: the static icon, in the place of any avatar a recycled
                // holder still shows.
                itemViewHolder.iconView.setImageResource(menuItem.menuIcon);
            }
        } else {
            itemViewHolder.titleView.setText(menuItem.menuName);
            itemViewHolder.iconView.setBackgroundResource(menuItem.menuIcon);
        }

        // A disabled view still pulses, but only an enabled one posts the click message. The 60 ms
        // delay means the listener fires while the pulse, about 100 ms in all, is still playing.
        itemViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPulseAnimation(v);
                if (v.isEnabled()) {
                    Message message = handler.obtainMessage();
                    message.what = clickMessageWhat;
                    message.obj = menuItem;
                    handler.sendMessageDelayed(message, 60);
                }
            }
        });
        // Runs on every bind, so a row rebound while scrolling plays the entrance again. The title
        // view is passed in, but only contentView is animated.
        playEnterAnimation(itemViewHolder.contentLayout, itemViewHolder.titleView, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private LinearLayout contentLayout;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_tv);
            iconView = (ImageView) itemView.findViewById(R.id.item_img);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Integer division is used. Position 0 has 3 columns, giving 160/3 + 160 = 213 ms and 140/3 +
     * 120 = 166 ms. Position 4 has 2, giving 240 and 190. Position 7 has 1, giving 320 and 260.
     */
    private void playEnterAnimation(View contentView, View iconView, int position) {
        int columns = columnsFor(position);
        int fadeSlideDuration = enterDuration / columns + enterDuration;
        int fadeSlideDelay = 140 / columns + enterOffset;
        playFadeSlideAnimation(contentView, iconView, fadeSlideDuration, fadeSlideDelay);
    }

    /**
     * Positions 0 to 2 map to 3, positions 3 to 5 map to 2, and everything after maps to 1. A
     * negative position would also give 3.
     */
    private int columnsFor(int position) {
        int column = 1;
        if (position <= 2) {
            column = 3;
        } else if (position > 2 && position <= 5) {
            column = 2;
        } else if (position > 5) {
            column = 1;
        }
        return column;
    }

    private void playFadeSlideAnimation(final View contentView, final View iconView, int fadeSlideDuration, int fadeSlideDelay) {
        AnimatorSet animSet = new AnimatorSet();

        // The first phase fades from 0 to 0.7 while sliding from -90 to 45 on translationY, both
        // over fadeSlideDuration.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 0.7f);
        fadeAnim.setDuration(fadeSlideDuration);

        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(contentView, "translationY", -90, 45f);
        slideAnim.setDuration(fadeSlideDuration);

        // The second phase finishes the fade to 1 and the slide back to 0. Its length is the
        // fadeSlideDelay value, and it starts after the first phase.
        ObjectAnimator fadeAnim2 = ObjectAnimator.ofFloat(contentView, "alpha", 0.7f, 1f);
        fadeAnim2.setDuration(fadeSlideDelay);

        ObjectAnimator slideAnim2 = ObjectAnimator.ofFloat(contentView, "translationY", 45f, 0);
        slideAnim2.setDuration(fadeSlideDelay);

        // The first fade and slide run together, and both second-phase animators start after
        // fadeAnim ends. The interpolator is applied to all four animators.
        animSet.play(fadeAnim).with(slideAnim);
        animSet.play(fadeAnim).before(fadeAnim2);
        animSet.play(fadeAnim).before(slideAnim2);
        animSet.setInterpolator(new FactorInterpolator(2.0F));

        // The set's end is the point where contentView is made visible and the RecyclerView
        // enabled.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setVisibility(View.VISIBLE);
                recyclerView.setEnabled(true);
            }
        });
        animSet.start();
    }

    /**
     * 抖动icon
     */
    private void playPulseAnimation(View icon) {
        AnimatorSet pulseAnimSet = new AnimatorSet();
        ObjectAnimator pulseAnim = ObjectAnimator.ofFloat(icon, "scaleX", 1f, 1.1f);
        ObjectAnimator pulseAnim2 = ObjectAnimator.ofFloat(icon, "scaleY", 1f, 1.1f);
        ObjectAnimator pulseAnim3 = ObjectAnimator.ofFloat(icon, "scaleX", 1.1f, 1f);
        ObjectAnimator pulseAnim4 = ObjectAnimator.ofFloat(icon, "scaleY", 1.1f, 1f);
        // The set's 50 ms duration applies to each child, so the scale-up to 1.1 takes 50 ms and
        // the scale-back that follows takes another 50 ms.
        pulseAnimSet.setDuration(50);
        pulseAnimSet.play(pulseAnim).with(pulseAnim2);
        pulseAnimSet.play(pulseAnim).before(pulseAnim3);
        pulseAnimSet.play(pulseAnim).before(pulseAnim4);
        pulseAnimSet.start();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MainMenuRecyclerItem item);
    }
}
