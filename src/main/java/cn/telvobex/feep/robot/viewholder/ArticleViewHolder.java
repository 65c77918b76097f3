/*
 * Fills one list-style robot row with an icon, a title and a summary line. bind picks one source
 * in priority order: a contact in message.user, else an article item in message.action, else the
 * message's own title, content and count. Each path sets title and summary visibility itself, so a
 * recycled row does not keep views hidden or shown by an earlier bind. Taps on the content area
 * pass the bound message to the MessageActionListener.
 */
package cn.telvobex.feep.robot.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.TitleMarkUtils;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.robot.adapter.RobotMessageAdapter.MessageActionListener;
import cn.telvobex.feep.robot.list.RobotListItem;
import cn.telvobex.feep.robot.list.RobotMessage;

import com.renvetia.parksonline.R;

public class ArticleViewHolder extends BaseViewHolder {
    private Context context;
    private ImageView icon;
    private TextView titleText;
    private TextView summaryText;
    private RelativeLayout contentLayout;
    /**
     * May be null, in which case a tap on the row is ignored.
     */
    private MessageActionListener listener;

    public ArticleViewHolder(View itemView, Context context, MessageActionListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        contentLayout = itemView.findViewById(R.id.list_content_layout);
        icon = itemView.findViewById(R.id.list_icon);
        titleText = itemView.findViewById(R.id.list_title_tv);
        summaryText = itemView.findViewById(R.id.list_content_tv);
    }

    @Override
    public void reset() {

    }

    public void bind(final RobotMessage message) {
        // The click handler is replaced on every bind, so a recycled row reports the message it
        // currently shows rather than an earlier one.
        contentLayout.setOnClickListener(v -> {
            if (listener != null) listener.onMessageClick(message);
        });
        if (message.user != null) {
            bindUser(message.user);
        } else if (message.action != null) {
            bindArticle(message, message.action);
        } else {
            // An empty value hides the view instead of leaving text from an earlier bind.
            if (TextUtils.isEmpty(message.title)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(message.title);
            }
            if (TextUtils.isEmpty(message.content)) {
                summaryText.setVisibility(View.GONE);
            } else {
                summaryText.setVisibility(View.VISIBLE);
                summaryText.setText(message.content);
            }
            ImageLoader.loadUrlWithPlaceholder(context, icon, message.count,
                    R.drawable.record_on_fe);
        }
    }

    private void bindArticle(RobotMessage message, RobotListItem article) {
        // Separate backgrounds for the first and the last entry of the list
        if (message.selected == 26373) {
            contentLayout.setBackgroundResource(R.drawable.robot_adapter_list_start_selector);
        } else if (message.selected == 26374) {
            contentLayout.setBackgroundResource(R.drawable.robot_adapter_list_end_selector);
        } else {
            contentLayout.setBackgroundResource(R.drawable.robot_adapter_list_selector);
        }

        String url = article.sendUserImg;
        // Unlike the other paths, title and summary are always shown here, even when titleOf
        // returns an empty string.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(titleOf(article));
        summaryText.setVisibility(View.VISIBLE);
        summaryText.setText(summaryOf(article));
        // With no sender image, the icon falls back to a local drawable chosen from the message
        // status.
        if (TextUtils.isEmpty(url)) {
            ImageLoader.loadResource(context, icon, iconFor(message.status));
        } else {
            // The base URL and the relative image path are joined directly, with no separator
            // added between them.
            String avatarPath = CoreConfig.getUserSession().getBaseUrl() + url;
            ImageLoader.loadAvatar(context, icon, avatarPath, article.sendUserId, article.sendUser);
        }
    }

    /**
     * Returns an empty string for a null or empty title. Title marks are stripped only when
     * TitleMarkUtils reports the whole title wrapped in them; otherwise the title is kept as
     * given.
     */
    private String titleOf(RobotListItem article) {
        if (TextUtils.isEmpty(article.title)) {
            return "";
        }
        return TitleMarkUtils.isWrappedInTitleMarks(article.title) ? TitleMarkUtils.stripTitleMarks(article.title) : article.title;
    }

    private Spanned summaryOf(RobotListItem article) {
        // Produces the sender, then the localized send label in bold, then the send time, all
        // parsed as HTML. A null sender or time shows as the word null, because Java string
        // concatenation renders null that way.
        return Html.fromHtml(article.sendUser + "<b>" + context.getResources().getString(R.string.robot_message_list_send) + "</b>" + article.sendTime);
    }

    private int iconFor(int status) {
        // Statuses 5 and 6 share one drawable; every other status gets the robot icon.
        return status == 6 || status == 5
                ? R.drawable.robot_more_say_12 : R.drawable.robot_understander_icon;
    }

    /**
     * Shows the contact's name as the title and the department as the summary, hiding each when
     * empty. It then loads the avatar from the resolved path, passing along the user id and name.
     */
    private void bindUser(final ContactInfo2 contact) {
        if (TextUtils.isEmpty(contact.name)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(contact.name);
        }
        if (TextUtils.isEmpty(contact.deptName)) {
            summaryText.setVisibility(View.GONE);
        } else {
            summaryText.setVisibility(View.VISIBLE);
            summaryText.setText(contact.deptName);
        }
        String href = resolveAvatar(contact.imageHref, contact.userId);
        String avatarPath = CoreConfig.getUserSession().getBaseUrl() + href;
        ImageLoader.loadAvatar(context, icon, avatarPath, contact.userId, contact.name);
    }

    // Falls back to the stored contact's avatar when none is given
    private String resolveAvatar(String imageHref, String userId) {
        // The stored contact is looked up only when no href was given and a user id exists. If the
        // lookup finds nothing, the empty href is returned unchanged.
        if (TextUtils.isEmpty(imageHref) && !TextUtils.isEmpty(userId)) {
            ContactInfo2 contact = CoreConfig.getAccountProvider().findContact(userId);
            if (contact != null) {
                imageHref = contact.imageHref;
            }
        }
        return imageHref;
    }
}
