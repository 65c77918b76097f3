/*
 * Lists memorandum records in a RecyclerView, each with a project-type icon, and opens the
 * memorandum detail screen for a tapped row. createItemViewHolder inflates the row and keeps its
 * binding on the holder. bindItemViewHolder binds the record, chooses the icon and attaches the
 * click handler, which passes the whole record to the detail screen's intent.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessMemorandumDetailActivity;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MemorandumListItemBinding;

public class MemorandumAdapter extends BaseRecyclerAdapter<MemorandumVO> {

    private Context context;

    public MemorandumAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MemorandumListItemBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_memorandum_list_item, parent, false);
        MemorandumViewHolder memorandumViewHolder = new MemorandumViewHolder(itemBinding.getRoot());
        // Storing the binding here lets bindItemViewHolder reach imgType and rootLayout directly.
        memorandumViewHolder.binding = itemBinding;
        return memorandumViewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MemorandumViewHolder viewHolder = (MemorandumViewHolder) holder;
        // The project type must not be null, because the switch below throws on a null String. The
        // icon is always chosen by type here, with no check for a type image URL. A type outside
        // "1" to "3" clears the background.
        viewHolder.binding.setMemorandum(getItems().get(position));
        //设置项目类型图标
        switch (getItems().get(position).getProjectType()) {
            case "1":
                viewHolder.binding.imgType.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                break;
            case "2"://租赁
                viewHolder.binding.imgType.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                break;
            case "3"://销售
                viewHolder.binding.imgType.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                break;
            default:
                viewHolder.binding.imgType.setBackgroundResource(0);
                break;
        }
        // The handler captures the bind-time position and reads the list again when tapped, so it
        // opens whatever record sits at that index then.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录详情
                context.startActivity(BusinessMemorandumDetailActivity.createIntent(context, getItems().get(position)));
            }
        });
        // Pushes the bound memorandum into the views immediately, so a reused row shows its new
        // record before it is drawn.
        viewHolder.binding.executePendingBindings();
    }

    public static class MemorandumViewHolder extends RecyclerView.ViewHolder {

        private MemorandumListItemBinding binding;

        public MemorandumViewHolder(View itemView) {
            super(itemView);
        }
    }
}
