/*
 * Binds meeting beans into list rows. Each row shows the title, sender and send time. The status
 * picks one of four state icons through an intermediate icon code, and a start time that counts as
 * expired replaces that icon with a timeout image. Row taps go to the listener set on the base
 * adapter, which receives the row's root view and its bean.
 */
package cn.telvobex.feep.meeting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;

import com.renvetia.parksonline.R;

public class MeetingListAdapter extends BaseRecyclerAdapter<MeetingListItemBean> {

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHolder meetingHolder = (MeetingViewHolder) holder;
        // The item is read from the base adapter's dataList by position. The final copy lets the
        // click lambda below capture it.
        final MeetingListItemBean item = dataList.get(position);

        // The background is set again on every bind because holders are reused across rows.
        meetingHolder.root.setBackgroundResource(R.drawable.listview_item_bg);
        meetingHolder.titleView.setText(item.getTitle());
        meetingHolder.senderView.setText(item.getSendUser());
        meetingHolder.timeView.setText(item.getTime());
        meetingHolder.arrowView.setVisibility(View.GONE);
        meetingHolder.attendView.setVisibility(View.VISIBLE);
        // Starts empty, so a status that matches no case falls to the default branch of the icon
        // switch.
        String attend = "";
        // The status must not be null, because a Java string switch on null throws
        // NullPointerException.
        String status = item.getStatus();
        String startTime = item.getStartTime();
        // 将会议状态映射为对应的图标类型
        switch (status) {
            // Status codes become icon codes: "0"→"3", "1"→"0", "2"→"1", "3"→"2". Any other status
            // leaves attend empty, so the holder's image is cleared.
            case "0":
                attend = "3";
                break;
            case "1":
                attend = "0";
                break;
            case "2":
                attend = "1";
                break;
            case "3":
                attend = "2";
                break;
        }
        // Example: status "1" becomes code "0" and shows the attend icon. Status "7" leaves the
        // code "" and hits default, which clears the image so a reused holder shows no icon from
        // an earlier row.
        switch (attend) {
            case "0":
                meetingHolder.readStateView.setImageResource(R.drawable.meeting_attend);
                break;
            case "1":
                meetingHolder.readStateView.setImageResource(R.drawable.meeting_not_attend);
                break;
            case "2":
                meetingHolder.readStateView.setImageResource(R.drawable.meeting_unknown);
                break;
            case "3":
                meetingHolder.readStateView.setImageResource(R.drawable.meeting_untreated_show);
                break;
            default:
                meetingHolder.readStateView.setImageDrawable(null);
                break;
        }
        // Checked after the status icon, so an expired start time always wins. startTime comes
        // from the START_DATE cell.
        if (DateFormatter.isExpired(startTime)) {
            meetingHolder.readStateView.setImageResource(R.drawable.meeting_timeout);
        }
        meetingHolder.attendView.setVisibility(View.GONE);
        // A new listener is made on each bind and captures this position's item, so a reused
        // holder reports the row it now shows. onItemClickListener is read at click time, so a
        // listener set after binding still applies.
        meetingHolder.root.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(meetingHolder.root, item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params of meeting_list_item are applied.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_list_item, parent, false);
        return new MeetingViewHolder(root);
    }

    /**
     * Looks up each child view once per created holder, so binding only sets values.
     */
    private class MeetingViewHolder extends RecyclerView.ViewHolder {

        View root, lineView;
        TextView titleView, senderView, timeView,attendView;
        ImageView readStateView, arrowView;

        MeetingViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            titleView = (TextView) root.findViewById(R.id.fe_list_item_title);
            senderView = (TextView) root.findViewById(R.id.fe_list_item_name);
            timeView = (TextView) root.findViewById(R.id.fe_list_item_time);
            attendView = (TextView) root.findViewById(R.id.attend);
            arrowView = (ImageView) root.findViewById(R.id.fe_list_item_icon_arrow);
            lineView = root.findViewById(R.id.meeting_line);
            readStateView = (ImageView) root.findViewById(R.id.read_state);
        }
    }
}
