/*
 * Renders the header of a detail screen: the title, the sender name and avatar, and either the
 * send time or a tappable recipients line. bind passes DetailInfo to bindHeader, which looks up
 * the sender through the account provider to load an avatar. A tap on the avatar opens a bubble
 * popup with the phone numbers and email of the contact given to setContact. The popup content and
 * its window are built once and then reused on later taps. The phone, SMS and mail buttons hand
 * off to outside apps through startActivitySafely, which turns a launch failure into a toast.
 */
package cn.telvobex.feep.particular.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.TitleMarkUtils;
import cn.telvobex.android.library.view.BubblePopupWindow;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.User;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.particular.detail.ParticularPresenter;
import cn.telvobex.feep.workplan.view.dialog.ShareDialogBuilder;

import com.renvetia.parksonline.R;

import java.util.List;

public class ParticularHeadView extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView userView;

    private AddressBookItem contact;
    private View contactView;
    private BubblePopupWindow contactPopup;

    private TextView sendTimeView;
    private TextView sendUserView;

    private String senderId;

    public ParticularHeadView(Context context) {
        this(context, null);
    }

    public ParticularHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header layout into this view and caches its child views, which every later
     * method uses.
     */
    public ParticularHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_particular_head, this);
        iconView = findViewById(R.id.ivHeadUserIcon);
        titleView = findViewById(R.id.tvHeadTitle);
        userView = findViewById(R.id.tvHeadUser);
        sendUserView = findViewById(R.id.tvHeadSendUser);
        sendTimeView = findViewById(R.id.tvHeadSendTime);
    }

    public void bind(ParticularPresenter.DetailInfo info) {
        bindHeader(info.senderId, info.sender, info.title);
        // The send time and the recipients line exclude each other. With a time, only the time
        // shows. Without one, the user line shows and opens a dialog that lists the receivers, cc
        // users and notice users as joined text, together with the start and end time.
        if (!TextUtils.isEmpty(info.sendTime)) {
            sendUserView.setVisibility(GONE);
            sendTimeView.setVisibility(VISIBLE);
            sendTimeView.setText(info.sendTime);
        } else {
            sendTimeView.setVisibility(GONE);
            sendUserView.setVisibility(VISIBLE);
            // The click casts the view's context to AppCompatActivity to reach its fragment
            // manager, so this header must sit in such an activity for the tap to work. The dialog
            // is shown under the tag "FE".
            sendUserView.setOnClickListener(v ->
                    new ShareDialogBuilder()
                            .setReceiveUsers(joinUserNames(info.receiveUsers))
                            .setCcUsers(joinUserNames(info.ccUsers))
                            .setNoticeUsers(joinUserNames(info.noticeUsers))
                            .setStartTime(info.startTime)
                            .setEndTime(info.endTime)
                            .build()
                            .show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                                    "FE")
            );
        }
    }

    private void bindHeader(String senderId, String sender, String title) {
        this.senderId = senderId;

        // An empty sender leaves the name view's current text in place.
        if (!TextUtils.isEmpty(sender)) {
            userView.setText(sender);
        }
        // Title marks wrapping the title are stripped before display, and other titles are shown
        // as given.
        titleView.setText(TitleMarkUtils.isWrappedInTitleMarks(title) ?
                TitleMarkUtils.stripTitleMarks(title) : title);

        // The avatar URL is the session's server address followed by the contact's image path. If
        // no contact exists for this id, the built-in administrator icon is used.
        ContactInfo2 info = CoreConfig.getAccountProvider().getContact(senderId);
        final String avatarUrlPrefix = CoreConfig.getUserSession().getServerAddress();
        if (info != null) {
            final String avatarUrl = avatarUrlPrefix + info.imageHref;
            ImageLoader.loadAvatar(getContext(), iconView, avatarUrl, senderId, sender);
        } else {
            iconView.setImageResource(R.drawable.administrator_icon);
        }
        // The listener is set whether or not a contact was found, so the popup still opens and can
        // report that there is no contact info.
        iconView.setOnClickListener(v -> showContactPopup(v));
    }

    public void setContact(AddressBookItem contact) {
        this.contact = contact;
    }

    private void showContactPopup(View anchor) {
        // The popup view is filled from contact only on the first tap and then cached. So
        // setContact must be called before that tap, and later contact changes do not reach the
        // popup.
        if (contactView == null) {
            contactView = inflate(getContext(), R.layout.quick_contact, null);

            final View sendUserInfoLayout = contactView.findViewById(R.id.send_user_info_layout);

            final View officePhoneLayout = contactView.findViewById(R.id.show_office_phone_lyt);

            final View privatePhoneLayout = contactView.findViewById(R.id.show_private_phone_lyt);

            final View emailLayout = contactView.findViewById(R.id.show_email_lyt);

            final View progressLayout = contactView.findViewById(R.id.show_progress_lyt);

            final TextView officePhoneText = contactView.findViewById(R.id.office_phone_tv);

            final TextView privatePhoneText = contactView.findViewById(R.id.private_phone_tv);

            final TextView emailText = contactView.findViewById(R.id.mail_tv);

            final TextView noContactInfoLayout = contactView.findViewById(R.id.show_no_contact_info_lyt);

            final ImageView callOfficePhoneButton = contactView.findViewById(R.id.call_offic_phone_btn);
            final ImageView callPrivatePhoneButton = contactView.findViewById(R.id.call_private_phone_btn);

            final ImageView sendSmsButton = contactView.findViewById(R.id.send_sms_btn);
            final ImageView sendMailButton = contactView.findViewById(R.id.send_mail_btn);

            // Contact details count as present when at least one of office phone, private phone or
            // email is non-empty. Each empty one hides its own row.
            if (contact != null && (!TextUtils.isEmpty(contact.getTel()) || !TextUtils.isEmpty(contact.getPhone()) || !TextUtils.isEmpty(contact.getEmail()))) {
                sendUserInfoLayout.setVisibility(View.VISIBLE);
                noContactInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(contact.getTel())) {
                    officePhoneLayout.setVisibility(View.GONE);
                } else {
                    officePhoneText.setVisibility(View.VISIBLE);
                    officePhoneText.setText(contact.getTel());
                }

                if (TextUtils.isEmpty(contact.getPhone())) {
                    privatePhoneLayout.setVisibility(View.GONE);
                } else {
                    privatePhoneText.setVisibility(View.VISIBLE);
                    privatePhoneText.setText(contact.getPhone());
                }
                if (TextUtils.isEmpty(contact.getEmail())) {
                    emailLayout.setVisibility(View.GONE);
                } else {
                    emailText.setVisibility(View.VISIBLE);
                    emailText.setText(contact.getEmail());
                }

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The number is read from the text view at click time.
                callOfficePhoneButton.setOnClickListener(v -> {
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + officePhoneText.getText()));
                    startActivitySafely(intent);
                });

                callPrivatePhoneButton.setOnClickListener(v -> {
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + privatePhoneText.getText()));
                    startActivitySafely(intent);
                });

                sendMailButton.setOnClickListener(v -> {
                    final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailText.getText()));
                    startActivitySafely(intent);
                });

                // SMS uses the private phone number, so it targets the same number as the private
                // call button.
                sendSmsButton.setOnClickListener(v -> {
                    final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + privatePhoneText.getText()));
                    startActivitySafely(intent);
                });

            } else {
                // A missing contact, or one with all three fields empty, shows only the no-info
                // message and hides every detail row.
                noContactInfoLayout.setVisibility(View.VISIBLE);
                sendUserInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);

                officePhoneLayout.setVisibility(View.GONE);
                privatePhoneLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
            }
        }

        // The window wraps the cached content view and is also created only once, so repeated taps
        // reuse it.
        if (contactPopup == null) {
            contactPopup = new BubblePopupWindow(contactView);
        }

        contactPopup.showAtAnchor(anchor);
    }

    /**
     * Joins names with a comma and a space: users named A, B and C give "A, B, C". A null or empty
     * list returns null, not an empty string.
     */
    private String joinUserNames(List<User> users) {
        if (users == null || users.size() == 0) return null;

        StringBuilder sb = new StringBuilder();
        final int size = users.size();
        for (int i = 0; i < size; i++) {
            final User user = users.get(i);
            if (i == 0) {
                sb.append(user.getName());
            } else {
                sb.append(", ").append(user.getName());
            }
        }
        return sb.toString();
    }

    /**
     * 安全的跳转Activity（防止被卸载的程序不存在）
     */
    private void startActivitySafely(Intent intent) {
        // Any exception from startActivity, such as no app handling the intent, is caught and
        // shown as a not-installed toast instead of crashing.
        if (intent != null) {
            try {
                getContext().startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast(getResources().getString(R.string.lbl_text_not_install_app));
            }
        }
    }

}
