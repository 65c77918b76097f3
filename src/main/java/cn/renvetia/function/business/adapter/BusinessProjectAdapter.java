/*
 * Shows projects as RecyclerView rows through data binding and turns each row's project into a
 * follow record that drives two actions. createItemViewHolder inflates one layout and keeps its
 * binding on the holder. bindItemViewHolder then binds the project, picks a fallback type icon,
 * and wires two clicks: the follow text goes to the listener set through setListener, and the
 * whole row opens the panorama screen. Both click handlers share the one follow record built
 * during that bind.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessProjectPanoramaActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.BusinessProjectVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessProjectItemBinding;

public class BusinessProjectAdapter extends BaseRecyclerAdapter<BusinessProjectVO> {

    /**
     * Receives taps on the follow text. It may stay null, in which case those taps do nothing.
     */
    private ProjectItemListener listener;
    /**
     * Kept so the row click can start the panorama activity.
     */
    private Context context;

    public BusinessProjectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BusinessProjectItemBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_main_project_list_item, parent, false);
        ProjectViewHolder projectViewHolder = new ProjectViewHolder(itemBinding.getRoot());
        // The binding is stored on the holder so bindItemViewHolder can reach the row's views
        // directly.
        projectViewHolder.binding = itemBinding;
        return projectViewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        viewHolder.binding.setProject(getItems().get(position));
        // The project type picks a local icon only when the project has no type image. Types "1",
        // "2" and "3" each map to one drawable, and any other type leaves whatever background the
        // reused row already had. The type must be non-null here, because a switch on a null
        // String throws.
        if (StringUtils.isEmpty(getItems().get(position).getTypeImage())) {
            switch (getItems().get(position).getProjectType()) {
                case "1":
                    viewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                    break;
                case "2":
                    viewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                    break;
                case "3":
                    viewHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                    break;
            }
        }
        //关注
        final BusinessMyFollowVO follow = new BusinessMyFollowVO();
        // A new follow record is built on every bind and captured by both listeners. A click
        // therefore acts on the project last bound to this row, copied into the record at that
        // moment.
        BusinessProjectVO projectVO = getItems().get(position);
        follow.setProjecttype(projectVO.getProjectType());//项目类型
        follow.setId(projectVO.getIntentionId());//意向id
        follow.setZir03(projectVO.getProjectName());//项目名称
        follow.setMilestoneName(projectVO.getMilestoneName());//里程碑
        follow.setDyntime(projectVO.getDynamicTime());//动态时间
        follow.setIsFollow(projectVO.getIsFollow());//是否关注
        viewHolder.binding.followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(follow);
                }
            }
        });
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the follow record, not the project itself, to the panorama screen.
                context.startActivity(BusinessProjectPanoramaActivity.createIntent(context, follow));
            }
        });
        // Applies the bound project to the views now rather than on the next frame, so a recycled
        // row does not briefly show its old values.
        viewHolder.binding.executePendingBindings();
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        private BusinessProjectItemBinding binding;

        public ProjectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(ProjectItemListener listener) {
        this.listener = listener;
    }

    public interface ProjectItemListener {
        void onItemClick(BusinessMyFollowVO followVO);
    }
}
