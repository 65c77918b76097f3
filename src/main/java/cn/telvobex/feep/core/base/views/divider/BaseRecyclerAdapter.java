package cn.telvobex.feep.core.base.views.divider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;

    protected List<T> dataList = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    private int headerLayout;
    private int footerLayout;
    private View.OnClickListener onHeadClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Object item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, Object item);
    }

    public abstract RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getDataSourceCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public int getChildItemViewType(int position) {
        return 0;
    }

    public void setDataList(List<T> list) {
        dataList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        if (list != null) dataList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnHeadClickListener(View.OnClickListener listener) {
        this.onHeadClickListener = listener;
    }

    public void setHeaderView(int layoutRes) {
        headerLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        headerLayout = 0;
        notifyDataSetChanged();
    }

    public boolean hasHeaderView() {
        return headerLayout != 0;
    }

    public void setFooterView(int layoutRes) {
        footerLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footerLayout = 0;
        notifyDataSetChanged();
    }

    public boolean hasFooterView() {
        return footerLayout != 0;
    }

    private int headerCount() {
        return hasHeaderView() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + getDataSourceCount() + (hasFooterView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeaderView() && position == 0) return TYPE_HEADER;
        if (hasFooterView() && position == getItemCount() - 1) return TYPE_FOOTER;
        return getChildItemViewType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            int layout = viewType == TYPE_HEADER ? headerLayout : footerLayout;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onChildCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            holder.itemView.setOnClickListener(onHeadClickListener);
        } else if (viewType != TYPE_FOOTER) {
            onChildBindViewHolder(holder, position - headerCount());
        }
    }
}
