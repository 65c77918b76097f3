/*
 * Shows one project's follow-up history. A header holds the project's basic info and a row of
 * per-method track counts, followed by a timeline of track records. createSpacerView creates the
 * header binding, and bindProjectInfo fills it, so the header must exist before that call. Each
 * list row shows a month label only where the month differs from the row above. A tap on a row
 * opens that track's detail screen.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.business.BusinessTrackDetailActivity;
import cn.renvetia.model.entity.business.BusinessProjectTrackVO;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.support.util.ScreenUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackDetailListItemBinding;
import com.renvetia.parksonline.databinding.TrackRightHeadBinding;

public class ProjectTrackAdapter extends BaseRecyclerAdapter<BusinessProjectTrackVO> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Set in createSpacerView. bindProjectInfo needs it to be non-null.
     */
    private TrackRightHeadBinding headBinding;

    public ProjectTrackAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_bus_track_right_head, parent, false);
        return headBinding.getRoot();
    }

    public void bindProjectInfo(EnterpriseProjectBasicInfoResponse response) {

        // A missing industry type is filled in from the project type on the response object
        // itself, before binding, so the header shows the project type in its place.
        if (response.getIndustryType() == null) {
            response.setIndustryType(response.getProjectType());
        }

        headBinding.setResponse(response);

        // The type drawable is used only when the response has no type image. Project types "1",
        // "2" and "3" each pick a drawable. Any other value leaves the current background as it
        // is, and a null project type throws on the switch.
        if (StringUtils.isEmpty(response.getTypeImage())) {
            switch (response.getProjectType()) {
                case "1":
                    headBinding.avatar.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                    break;
                case "2":
                    headBinding.avatar.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                    break;
                case "3":
                    headBinding.avatar.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                    break;
            }
        }
        // Clears earlier cells so binding again does not duplicate them.
        headBinding.trackTypeList.removeAllViews();
        // Zero width with weight 1 makes every count cell take an equal share of the row's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        // Dividers are 1dp wide and 30dp tall, converted to pixels.
        LinearLayout.LayoutParams vparm = new LinearLayout.LayoutParams(
                ScreenUtils.dip2px(1), ScreenUtils.dip2px(30));
        // Each count entry adds one cell, and a divider follows every cell except the last. Three
        // entries give five children: cell, divider, cell, divider, cell.
        for (int i = 0, size = response.getTrackCountsList().size(); i < size; i++) {
            View view = inflater.inflate(R.layout.yq_bus_track_right_head_cell, null);
            TextView account = (TextView) view.findViewById(R.id.track_account);
            TextView type = (TextView) view.findViewById(R.id.track_type);
            // setText receives whatever getMethodCounts returns. If that is an int, it is read as
            // a string resource id, not as the number.
            account.setText(response.getTrackCountsList().get(i).getMethodCounts());
            type.setText(response.getTrackCountsList().get(i).getMethodName());
            headBinding.trackTypeList.addView(view, params);
            if (i != (size - 1)) {
                View v = new View(context);
                v.setBackgroundColor(context.getResources().getColor(R.color.yq_while));
                headBinding.trackTypeList.addView(v, vparm);
            }
        }

        headBinding.executePendingBindings();
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        TrackDetailListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_track_detail_list_item, parent, false);
        ProjectViewHolder holder = new ProjectViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        viewHolder.binding.setTrack(getItems().get(position));

        String trackTime = getItems().get(position).getYearMonth();

        // The first row always shows its month. Later rows show it only when the month changes
        // from the previous row, so the list must be sorted with equal months next to each other.
        if (position != 0) {
            // getYearMonth must be non-null here, or equals throws. When the month matches the row
            // above, the label is hidden and the timeline background without a month marker is
            // used.
            if (trackTime.equals(getItems().get(position - 1).getYearMonth())){
                viewHolder.binding.timeText.setVisibility(View.GONE);
                viewHolder.binding.contentWrap.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_timeline2));
            } else {
                viewHolder.binding.timeText.setVisibility(View.VISIBLE);
                // The label is the text after the last hyphen plus "月": a value ending in "-07"
                // shows "07月".
                viewHolder.binding.timeText.setText(trackTime.substring(trackTime.lastIndexOf("-") + 1) + "月");
                viewHolder.binding.contentWrap.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_timeline));
            }
        } else {
            viewHolder.binding.timeText.setVisibility(View.VISIBLE);
            viewHolder.binding.timeText.setText(trackTime.substring(trackTime.lastIndexOf("-") + 1) + "月");
            viewHolder.binding.contentWrap.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yq_timeline));
        }

        viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for this track's id, looked up by the position captured
                // when the row was bound.
                context.startActivity(BusinessTrackDetailActivity.newIntent
                        (context, getItems().get(position).getTrackId()));
            }
        });
        viewHolder.binding.executePendingBindings();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        private TrackDetailListItemBinding binding;

        public ProjectViewHolder(View v) {
            super(v);
        }
    }
}
