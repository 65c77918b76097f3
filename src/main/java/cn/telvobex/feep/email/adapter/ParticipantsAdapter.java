/*
 * Shows a flat participant list in which entries titled with one of three fixed section labels are
 * drawn as disabled header rows. Every other entry is drawn as a name row with an optional email
 * line and an icon. Tapping the icon hands that Participant to the listener given at construction.
 * Both kinds of row share one layout and switch parts of it on and off, so each bind must set
 * every visibility again.
 */
package cn.telvobex.feep.email.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

public class ParticipantsAdapter extends BaseAdapter {

    /**
     * Kept by reference, so callers change the contents through this same list and then call
     * notifyDataSetChanged.
     */
    private ArrayList<Participant> participants;

    private ParticipantClickListener listener;

    public ParticipantsAdapter(ArrayList<Participant> participants, ParticipantClickListener listener) {
        this.participants = participants;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return participants.size();
    }

    @Override
    public Object getItem(int position) {
        return participants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParticipantViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.email_item_participants, null);
            holder = new ParticipantViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParticipantViewHolder) convertView.getTag();
        }
        final Participant participant = participants.get(position);
        // The title is matched exactly against the three labels. A header row hides the content
        // part and is disabled, so it cannot be tapped as an item.
        if (participant.title.equals("发件人") || participant.title.equals("收件人") || participant.title.equals("抄送人")) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(participant.title);
            convertView.setEnabled(false);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.nameView.setText(participant.title);
            // The email line shows only when the value contains "@". Otherwise it is hidden, and
            // the row shows just the name.
            if (participant.email.contains("@")) {
                holder.emailView.setVisibility(View.VISIBLE);
                holder.emailView.setText(participant.email);
            } else {
                holder.emailView.setVisibility(View.GONE);
            }
            holder.emailIcon.setVisibility(View.VISIBLE);
            // Re-enables the row, because a recycled view may have been a disabled header before.
            convertView.setEnabled(true);

            // Only the icon is clickable, and a null listener makes the tap do nothing. The
            // listener is replaced on every bind, so it always reports the row's current
            // participant.
            holder.emailIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onParticipantClick(participant);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * title serves both as a header label and as a participant's display name, and email may hold
     * text without "@".
     */
    public static class Participant {
        public String title;
        public String email;

        public Participant(String title, String email) {
            this.title = title;
            this.email = email;
        }
    }

    private class ParticipantViewHolder {
        public View contentLayout;
        public TextView titleView;
        public TextView nameView;
        public ImageView emailIcon;
        public TextView emailView;

        public ParticipantViewHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.tvParticipantsTitle);
            nameView = (TextView) itemView.findViewById(R.id.tvParticipantsName);
            emailView = (TextView) itemView.findViewById(R.id.tvParticipantsEmail);
            emailIcon = (ImageView) itemView.findViewById(R.id.ivEmail);
            contentLayout = itemView.findViewById(R.id.content_layout);
        }
    }

    public interface ParticipantClickListener {

        void onParticipantClick(Participant participant);
    }

}
