package cn.telvobex.feep.workplan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;

import com.renvetia.parksonline.R;

/**
 * Rows of the work-plan list: title, sender, time and a mark while the plan is unread.
 */
public class WorkPlanListAdapter extends BaseRecyclerAdapter<WorkPlanListItemBean> {

    private final Context context;

    public WorkPlanListAdapter(Context context) {
        this.context = context;
    }

    public void refreshItem(String planId) {
        for (int i = 0; i < dataList.size(); i++) {
            WorkPlanListItemBean item = dataList.get(i);
            if (TextUtils.equals(item.getId(), planId)) {
                item.setNews(false);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planHolder = (PlanViewHolder) holder;
        final WorkPlanListItemBean item = dataList.get(position);
        planHolder.titleView.setText(item.getTitle());
        planHolder.senderView.setText(item.getSendUser());
        planHolder.timeView.setText(item.getSendTime());
        planHolder.readStateView.setVisibility(item.isNews() ? View.VISIBLE : View.INVISIBLE);
        planHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(planHolder.itemView, item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.meeting_list_item, parent, false);
        return new PlanViewHolder(root);
    }

    private static class PlanViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView, senderView, timeView;
        final ImageView readStateView;

        PlanViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.fe_list_item_title);
            senderView = (TextView) itemView.findViewById(R.id.fe_list_item_name);
            timeView = (TextView) itemView.findViewById(R.id.fe_list_item_time);
            readStateView = (ImageView) itemView.findViewById(R.id.read_state);
        }
    }
}
