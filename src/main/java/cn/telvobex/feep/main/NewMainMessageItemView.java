/*
 * Compound row view for the main message list. It inflates its own layout, applies an optional
 * title and icon from XML attributes, and shows a message, a time and an unread badge.
 * setMessageVO keeps the MessageVO and copies its title, send time and badge count into the child
 * views.
 */
package cn.telvobex.feep.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.commonality.view.BadgeView;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.main.message.MessageVO;

import com.renvetia.parksonline.R;

public class NewMainMessageItemView extends RelativeLayout {
    private TextView timeView;
    private TextView messageView;
    private MessageVO messageVO;
    private BadgeView badgeView;

    public NewMainMessageItemView(Context context) {
        this(context, null);
    }

    public NewMainMessageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and the attributes are read
     * once; the TypedArray is recycled after reading.
     */
    public NewMainMessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_new_main_message_head_item, this);

        ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
        TextView tvTitle = (TextView) findViewById(com.hyphenate.chatui.R.id.tvTitle);
        messageView = (TextView) findViewById(R.id.tvMessage);
        timeView = (TextView) findViewById(R.id.tvTime);
        badgeView = (BadgeView) findViewById(R.id.badgeView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewMainMessageItemView, defStyleAttr, 0);
        String title = typedArray.getString(R.styleable.NewMainMessageItemView_nmiv_a1_title);
        // An empty or absent title attribute leaves the layout's own text, and a missing icon
        // leaves the layout's default image.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        Drawable icon = typedArray.getDrawable(R.styleable.NewMainMessageItemView_nmiv_a0_icon);
        if (icon != null)
            ivIcon.setImageDrawable(icon);
        typedArray.recycle();
    }

    /**
     * Zero hides the badge but keeps its space; 1 to 99 show the number; counts above 99, and
     * negative counts, show 99+.
     */
    public void setBadgeView(int unreadCount) {
        if (badgeView != null) {
            String badge = "99+";
            if (unreadCount == 0) {
                badgeView.setVisibility(INVISIBLE);
            } else {
                if (unreadCount > 0 && unreadCount <= 99) {
                    badge = String.valueOf(unreadCount);
                }
                badgeView.setVisibility(VISIBLE);
                badgeView.setText(badge);
            }
        }
    }

    public void setMessage(String message) {
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }

    public void setTime(String time) {
        if (this.timeView != null) {
            // An empty or null time removes the view from the layout, unlike the badge, which only
            // turns invisible.
            if (TextUtils.isEmpty(time)) {
                this.timeView.setVisibility(GONE);
            } else {
                timeView.setVisibility(VISIBLE);
                this.timeView.setText(time);
            }
        }
    }

    public MessageVO getMessageVO() {
        return messageVO;
    }

    /**
     * messageVO must not be null, since its fields are read at once; the badge string is converted
     * with parseIntSafe before display.
     */
    public void setMessageVO(MessageVO messageVO) {
        this.messageVO = messageVO;
        setMessage(messageVO.getTitle());
        setTime(messageVO.getSendTime());
        setBadgeView(MiscUtils.parseIntSafe(messageVO.getBadge()));
    }
}
