/*
 * Turns a table-shaped list response into meeting beans, one bean per row. Each row is a list of
 * named cells. A known name sets the matching bean field and an unknown name is ignored, so a
 * missing cell leaves that field unset.
 */
package cn.telvobex.feep.meeting.util;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.android.protocol.model.ListDataItem;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;

import java.util.ArrayList;
import java.util.List;

public class MeetingListParser {

    public static ArrayList<MeetingListItemBean> parseList(ListResponse listResp) {
        // Returns null, not an empty list, when the response or its table is missing.
        if (listResp == null || listResp.getTable() == null) {
            return null;
        }

        List<List<ListDataItem>> dataRows = listResp.getTable().getTableRows();
        if (dataRows == null) {
            return null;
        }

        ArrayList<MeetingListItemBean> meetingList = new ArrayList<>();
        for (int i = 0, count = dataRows.size(); i < count; i++) {
            // The cast needs every row to be an ArrayList at runtime, otherwise it throws
            // ClassCastException.
            ArrayList<ListDataItem> data = (ArrayList<ListDataItem>) dataRows.get(i);
            MeetingListItemBean meeting = new MeetingListItemBean();
            for (ListDataItem cell : data) {
                // Names match exactly and are case-sensitive, and a null name throws
                // NullPointerException in the string switch.
                switch (cell.getName()) {
                    case "id":
                        meeting.setId(cell.getValue());
                        break;
                    case "title":
                        meeting.setTitle(cell.getValue());
                        break;
                    case "sendUser":
                        meeting.setSendUser(cell.getValue());
                        break;
                    case "sendTime":
                        meeting.setTime(cell.getValue());
                        break;
                    case "isNews":
                        // News is true only for the exact value "true". Values such as "True" or
                        // null give false, because TextUtils.equals accepts nulls.
                        meeting.setNews(TextUtils.equals(cell.getValue(), "true"));
                        break;
                    case "status":
                        meeting.setStatus(cell.getValue());
                        break;
                    case "START_DATE":
                        meeting.setStartTime(cell.getValue());
                        break;
                }
            }
            meetingList.add(meeting);
        }
        return meetingList;
    }
}
