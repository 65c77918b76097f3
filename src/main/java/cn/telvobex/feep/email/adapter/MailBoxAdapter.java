/*
 * Groups mail into an expandable list with one group per date string and that date's mails as
 * children, and tracks a multi-select of mail ids. setMails replaces the date list and the
 * date-to-mails map, while appendMails adds to them, and both refresh the list. getChildView binds
 * each row and wires its tap and long-press. A long press enters select mode and later taps toggle
 * ids in selectedIds, which joinSelectedIds turns into one comma-separated string. A tap outside
 * select mode passes the mail to the click listener and may rewrite its status so the state icon
 * clears.
 */
package cn.telvobex.feep.email.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.Mail;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MailBoxAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Group order: each date appears once, in the order it was first met in the mails given.
     */
    private List<String> dateList;
    /**
     * Children per date, in input order; every key in dateList has an entry here once mails are
     * set.
     */
    private Map<String, List<Mail>> mailsByDate;
    private View emptyView;

    /**
     * Decides whether rows show checkboxes and whether a tap toggles selection or opens the mail.
     */
    private boolean selectMode;

    /**
     * Prefix for avatar image URLs, read once from the user session when the adapter is built.
     */
    private String serverUrl;

    private MailClickListener clickListener;
    private MailLongClickListener longClickListener;
    private SelectCountListener selectCountListener;
    /**
     * Mail ids in the order they were selected; the order carries through to joinSelectedIds.
     */
    private List<String> selectedIds = new ArrayList<>();

    public MailBoxAdapter(Context context) {
        this.context = context;
        this.serverUrl = CoreConfig.getUserSession().getLogger();
    }

    public void setOnMailClickListener(MailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnMailLongClickListener(MailLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectCountListener(SelectCountListener selectCountListener) {
        this.selectCountListener = selectCountListener;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Clears any existing selection whenever the mode changes, in either direction, so a new
     * select session always starts empty.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectedIds.clear();
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    /**
     * Rebuilds both structures from scratch. For mails dated D1, D2, D1 the groups are [D1, D2],
     * and D1 holds two mails in input order. emptyView must already be set, because it is toggled
     * at the end.
     */
    public void setMails(List<Mail> mails) {
        if (dateList == null) {
            dateList = new ArrayList<>();
        }
        dateList.clear();

        if (mailsByDate == null) {
            mailsByDate = new HashMap<>();
        }
        mailsByDate.clear();

        if (MiscUtils.isCollectionNotEmpty(mails)) {
            for (Mail mail : mails) {
                String stringDate = mail.getDate();
                if (!dateList.contains(stringDate)) {
                    dateList.add(stringDate);
                }

                List<Mail> mailList = mailsByDate.get(stringDate);
                if (mailList == null) {
                    mailList = new ArrayList<>();
                    mailList.add(mail);
                    mailsByDate.put(stringDate, mailList);
                    // A new date's list already holds the mail, so the shared add below is
                    // skipped.
                    continue;
                }
                mailList.add(mail);
            }
        }

        notifyDataSetChanged();
        emptyView.setVisibility(MiscUtils.isCollectionEmpty(dateList) ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setMails this keeps existing groups: mails for a known date join the end of that
     * group, and a new date becomes a group after all existing ones whatever its value. emptyView
     * is not touched here.
     */
    public void appendMails(List<Mail> mails) {
        if (dateList == null) {
            dateList = new ArrayList<>();
        }

        if (MiscUtils.isCollectionNotEmpty(mails)) {
            for (Mail mail : mails) {
                String stringDate = mail.getDate();
                if (!dateList.contains(stringDate)) {
                    dateList.add(stringDate);
                }

                if (mailsByDate == null) {
                    mailsByDate = new HashMap<>();
                }

                List<Mail> mailList = mailsByDate.get(stringDate);
                if (mailList == null) {
                    mailList = new ArrayList<>();
                    mailList.add(mail);
                    mailsByDate.put(stringDate, mailList);
                    continue;
                }
                mailList.add(mail);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives null when nothing is selected; for ids [a, b, c] it gives "a,b,c", and for a single id
     * just that id with no comma.
     */
    public String joinSelectedIds() {
        if (selectedIds == null || selectedIds.size() == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        int size = selectedIds.size();
        int i = 0;
        // Appends all but the last id with a trailing comma; the last one is added after the loop
        // so no comma trails.
        for (; i < size - 1; i++) {
            builder.append(selectedIds.get(i)).append(",");
        }
        builder.append(selectedIds.get(i));
        return builder.toString();
    }

    public interface MailClickListener {
        void onMailClick(Mail mail);
    }

    public interface MailLongClickListener {
        void onMailLongClick(Mail mail);
    }

    public interface SelectCountListener {
        void onCountChanged(int count);
    }

    @Override
    public int getGroupCount() {
        return MiscUtils.isCollectionEmpty(dateList) ? 0 : dateList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose date is null or empty reports no children.
        String date = dateList.get(groupPosition);
        if (!TextUtils.isEmpty(date)) {
            List<Mail> mailList = mailsByDate == null ? null : mailsByDate.get(date);
            return MiscUtils.isCollectionEmpty(mailList) ? 0 : mailList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return MiscUtils.isCollectionEmpty(dateList) ? null : dateList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String date = MiscUtils.isCollectionEmpty(dateList) ? null : dateList.get(groupPosition);
        if (date != null) {
            List<Mail> mails = mailsByDate == null ? null : mailsByDate.get(date);
            if (!MiscUtils.isCollectionEmpty(mails)) {
                return mails.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_mail_box_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The group header shows the raw date string used as the grouping key.
        groupViewHolder.titleView.setText(dateList.get(groupPosition));
        // The indicator image follows the expanded state the list passes in.
        groupViewHolder.indicatorView.setImageResource(isExpanded ? R.drawable.address_tree_department_ex
                : R.drawable.address_tree_department_ec);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_mail_box_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        String date = dateList.get(groupPosition);
        final List<Mail> mails = mailsByDate.get(date);

        Mail mail = mails.get(childPosition);
        // Missing sender name and id are filled from the current user session and written back
        // into the Mail object itself.
        if (TextUtils.isEmpty(mail.sendMan)) {
            mail.sendMan = CoreConfig.getUserSession().getUserName();
        }

        if (TextUtils.isEmpty(mail.sendUserId)) {
            mail.sendUserId = CoreConfig.getUserSession().getUserId();
        }

        holder.titleView.setText(mail.title);

        holder.senderView.setText(mail.sendMan);
        holder.timeView.setText(mail.getTime());
        // A summary of only whitespace is shown as empty text.
        holder.contentView.setText(TextUtils.isEmpty(mail.summary.trim()) ? "" : mail.summary);
        final String mailId = mail.mailId;
        holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Check state comes from selectedIds, not from the reused view, so recycled rows show the
        // right selection.
        holder.checkBox.setChecked(selectedIds.contains(mailId));
        // Status "0" and "2" show the attachment icon, and "2" and "3" show the state icon. Any
        // other status leaves both icons as the reused view had them.
        switch (mail.status) {
            case "0":
                setStateVisibility(holder, View.GONE, View.VISIBLE);
                break;
            case "1":
                setStateVisibility(holder, View.GONE, View.GONE);
                break;
            case "2":
                setStateVisibility(holder, View.VISIBLE, View.VISIBLE);
                break;
            case "3":
                setStateVisibility(holder, View.VISIBLE, View.GONE);
                break;
        }
        String sendUserId = mail.sendUserId;
        // Senders without a usable id get a random one so the avatar still renders
        if(TextUtils.isEmpty(sendUserId) || TextUtils.equals(sendUserId,"-1")){
            sendUserId = String.valueOf(Math.abs(UUID.randomUUID().toString().hashCode()));
            // The generated id is stored back in the mail, so later binds of the same row reuse it
            // rather than making a new one.
            mails.get(childPosition).sendUserId = sendUserId;
        }
        ContactInfo2 userInfo = CoreConfig.getAccountProvider().getContactById(sendUserId);
        // When no contact matches the id, a fixed path under serverUrl is used for the avatar.
        String imageUrl = userInfo == null ? serverUrl + "/helloworld" : serverUrl + userInfo.imageHref;
        ImageLoader.loadAvatar(context, holder.mailIcon, imageUrl, sendUserId, mail.sendMan);

        // Selection toggling lives inside this listener, so without a click listener taps neither
        // select nor open mail.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        if (selectedIds.contains(mailId)) {
                            selectedIds.remove(mailId);
                            holder.checkBox.setChecked(false);
                        } else {
                            selectedIds.add(mailId);
                            holder.checkBox.setChecked(true);
                        }
                        if (selectCountListener != null) {
                            selectCountListener.onCountChanged(selectedIds.size());
                        }
                    } else {
                        clickListener.onMailClick(mail);
                        // Runs after the listener sees the mail with its status still unchanged.
                        updateMailStatus(holder, mail.status, groupPosition, childPosition);
                    }
                }
            });
        }

        if (longClickListener != null) {
            // Returning false while already in select mode leaves the press unhandled here.
            holder.itemView.setOnLongClickListener(v -> {
                if (selectMode) {
                    return false;
                }
                // setSelectMode clears selectedIds and refreshes the list, so the pressed mail
                // must be added after it, not before.
                setSelectMode(true);
                selectedIds.add(mailId);
                holder.checkBox.setChecked(true);
                longClickListener.onMailLongClick(mail);
                return true;
            });
        }
        return convertView;
    }

    /**
     * Acts only while the state icon is showing, that is status "2" or "3". It maps "2" to "0" and
     * "3" to "1", which hides the state icon but keeps attachment visibility, then refreshes so
     * the row rebinds.
     */
    private void updateMailStatus(ChildViewHolder holder, String status, int groupPosition, int childPosition) {
        String date = dateList.get(groupPosition);
        List<Mail> mails = mailsByDate.get(date);
        if (holder.stateIcon.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals(status, "2")) {
                mails.get(childPosition).status = "0";
            } else if (TextUtils.equals(status, "3")) {
                mails.get(childPosition).status = "1";
            }
            notifyDataSetChanged();
        }
    }

    private void setStateVisibility(ChildViewHolder holder, int stateVisibility, int attachmentVisibility) {
        holder.stateIcon.setVisibility(stateVisibility);
        holder.attachmentIcon.setVisibility(attachmentVisibility);
    }

    /**
     * Rows handle taps through their own listeners set in getChildView, not through child
     * selection.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public class GroupViewHolder {
        public TextView titleView;
        public ImageView indicatorView;

        public GroupViewHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tvMailSendTime);
            indicatorView = (ImageView) itemView.findViewById(R.id.ivGroupIndicator);
        }
    }

    /**
     * Holds the row's views, including itemView, which carries the tap and long-press listeners.
     */
    public class ChildViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView stateIcon;
        public ImageView mailIcon;
        public TextView senderView;
        public TextView timeView;
        public TextView contentView;
        public ImageView attachmentIcon;
        public CheckBox checkBox;

        public ChildViewHolder(View itemView) {
            this.itemView = itemView;
            stateIcon = (ImageView) itemView.findViewById(R.id.ivMailState);
            mailIcon = (ImageView) itemView.findViewById(R.id.ivMailIcon);
            attachmentIcon = (ImageView) itemView.findViewById(R.id.ivMailAttachment);
            senderView = (TextView) itemView.findViewById(R.id.tvMailSender);
            timeView = (TextView) itemView.findViewById(R.id.tvMailTime);
            titleView = (TextView) itemView.findViewById(R.id.tvMailTitle);
            contentView = (TextView) itemView.findViewById(R.id.tvMailContent);
            checkBox = (CheckBox) itemView.findViewById(me.iwf.photopicker.R.id.checkbox);
        }
    }

}
