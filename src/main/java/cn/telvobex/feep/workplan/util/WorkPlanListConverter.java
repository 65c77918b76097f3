package cn.telvobex.feep.workplan.util;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.ListResponse;
import cn.telvobex.android.protocol.model.ListDataItem;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the table rows of a work-plan ListResponse into list items.
 */
public class WorkPlanListConverter {

    public static ArrayList<WorkPlanListItemBean> convert(ListResponse response) {
        ArrayList<WorkPlanListItemBean> plans = new ArrayList<>();
        if (response == null || response.getTable() == null || response.getTable().getTableRows() == null) {
            return plans;
        }
        for (List<ListDataItem> row : response.getTable().getTableRows()) {
            WorkPlanListItemBean plan = new WorkPlanListItemBean();
            for (ListDataItem cell : row) {
                switch (cell.getName()) {
                    case "id":
                        plan.setId(cell.getValue());
                        break;
                    case "title":
                        plan.setTitle(cell.getValue());
                        break;
                    case "sendUser":
                        plan.setSendUser(cell.getValue());
                        break;
                    case "sendUserId":
                        plan.setSendUserId(cell.getValue());
                        break;
                    case "sendTime":
                        plan.setSendTime(cell.getValue());
                        break;
                    case "status":
                        plan.setStatus(cell.getValue());
                        break;
                    case "isNews":
                        plan.setNews(TextUtils.equals(cell.getValue(), "true"));
                        break;
                }
            }
            plans.add(plan);
        }
        return plans;
    }
}
