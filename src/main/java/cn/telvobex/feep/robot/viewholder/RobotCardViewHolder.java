/*
 * Renders a card-style robot reply in one of three forms chosen by message.linkText: a riddle, a
 * poem, or a generic card with head title, content and optional confirm and cancel buttons. The
 * riddle and poetry paths hide the head and show the content title instead. The generic path does
 * not restore those views itself but relies on reset to do so, so reset has to run before
 * bindMessage on a recycled holder. Content taps and confirm or cancel go to the
 * MessageActionListener when one is set.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.adapter.RobotMessageAdapter.MessageActionListener;
import cn.telvobex.feep.robot.list.RobotMessage;
import cn.telvobex.feep.robot.model.MediaItem;
import cn.telvobex.feep.robot.util.TextDecoder;

import com.renvetia.parksonline.R;

public class RobotCardViewHolder extends BaseViewHolder {
    private Context context;
    private MessageActionListener listener;
    private LinearLayout headTitleLayout;
    private TextView contentTitle;
    private TextView contentSubtitle;
    private TextView riddleAnswer;
    private LinearLayout switchLayout;
    private LinearLayout contentLayout;
    private TextView contentText;
    private TextView headTitle;
    private ImageView headIcon;
    private TextView saveButton;
    private TextView cancelButton;
    /**
     * Time of the last accepted save tap, kept across binds; it starts at 0, so the first tap
     * always passes.
     */
    private long lastClickTime;

    public RobotCardViewHolder(View itemView, Context context, MessageActionListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.contentLayout = itemView.findViewById(R.id.con_layout);
        this.headTitleLayout = itemView.findViewById(R.id.head_title);
        this.headIcon = itemView.findViewById(R.id.head_icon);
        this.headTitle = itemView.findViewById(R.id.head_title_tv);
        this.contentText = itemView.findViewById(R.id.con_content_tv);
        this.contentTitle = itemView.findViewById(R.id.con_content_title);
        this.contentSubtitle = itemView.findViewById(R.id.con_content_subtitle);
        this.riddleAnswer = itemView.findViewById(R.id.riddle_answer);
        this.switchLayout = itemView.findViewById(R.id.switch_layout);
        this.cancelButton = itemView.findViewById(R.id.cancel);
        this.saveButton = itemView.findViewById(R.id.save);
    }

    @Override
    public void reset() {
        // Restores the generic layout and puts the riddle prompt back, so a previously revealed
        // answer is not shown again.
        switchLayout.setVisibility(View.GONE);
        headTitleLayout.setVisibility(View.VISIBLE);
        contentTitle.setVisibility(View.GONE);
        contentSubtitle.setVisibility(View.GONE);
        riddleAnswer.setVisibility(View.GONE);
        riddleAnswer.setText(context.getResources().getString(R.string.robot_click_riddle));
    }

    /**
     * position and count matter only on the generic path, where they decide whether the confirm
     * buttons appear.
     */
    public void bindMessage(RobotMessage message, int position, int count) {
        if (TextUtils.equals(message.linkText, "riddle")) {
            bindRiddle(message);
        } else if (TextUtils.equals(message.linkText, "poetry")) {
            bindPoetry(message);
        } else {
            // Title and content are written only when present; plain content takes precedence over
            // richContent.
            if (!TextUtils.isEmpty(message.title)) {
                headTitle.setText(message.title);
            }
            if (!TextUtils.isEmpty(message.content)) {
                contentText.setText(message.content);
            } else if (message.richContent != null) {
                contentText.setText(message.richContent);
            }
            contentText.setSingleLine(false);
            ImageLoader.loadUrlWithPlaceholder(context, headIcon, message.count, R.drawable.robot_understander_icon);
            bindActions(message, position, count);
        }
    }

    private void bindActions(final RobotMessage message, int position, int count) {
        contentLayout.setOnClickListener(v -> {
            if (listener != null) listener.onMessageClick(message);
        });
        // The confirm buttons are only offered on the last message
        if (message.expanded && position == count - 1) {
            switchLayout.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(v -> {
                if (listener != null) listener.onConfirm(false);
            });
            saveButton.setOnClickListener(v -> {
                // Ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (listener != null) listener.onConfirm(true);
            });
        } else {
            switchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first tag is used. With empty tags or a null first item, the views are left as
     * reset set them.
     */
    private void bindRiddle(final RobotMessage message) {
        if (!MiscUtils.isCollectionEmpty(message.tags)) {
            final MediaItem item = message.tags.get(0);
            if (item != null) {
                contentTitle.setText("猜谜语");
                contentText.setText(item.title);
                // The tapped prompt is replaced by the answer from the captured item; reset puts
                // the prompt back.
                riddleAnswer.setOnClickListener(v -> riddleAnswer.setText(item.answer));
                riddleAnswer.setVisibility(View.VISIBLE);
                switchLayout.setVisibility(View.GONE);
                headTitleLayout.setVisibility(View.GONE);
                contentTitle.setVisibility(View.VISIBLE);
                contentSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses only the first tag. The subtitle joins author and dynasty with a dot, and the body goes
     * through TextDecoder before display. The riddle answer stays hidden only because reset hid
     * it.
     */
    private void bindPoetry(final RobotMessage message) {
        if (!MiscUtils.isCollectionEmpty(message.tags)) {
            MediaItem item = message.tags.get(0);
            if (item != null) {
                contentTitle.setText(item.title);
                contentSubtitle.setText(item.author + "•" + item.dynasty);
                contentText.setText(TextDecoder.decode(item.body));

                switchLayout.setVisibility(View.GONE);
                headTitleLayout.setVisibility(View.GONE);
                contentTitle.setVisibility(View.VISIBLE);
                contentSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
