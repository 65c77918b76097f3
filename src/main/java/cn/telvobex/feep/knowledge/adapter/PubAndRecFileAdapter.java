/*
 * Lists published or received files as tickable rows that also show an end date and a receiver,
 * and reports the selected count to a CountListener. Each selection override calls super first, so
 * the base adapter has already updated isChoice and selectedCount when the count is passed on.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.knowledge.model.ListBaseItem;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

public class PubAndRecFileAdapter extends SelectableListAdapter<PubAndRecFile> {
    private Context context;

    public PubAndRecFileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Optional; it receives selectedCount after every toggle, select-all, deselect-all and
     * select-mode change.
     */
    private CountListener countListener;

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    public interface CountListener {
        void onCountChanged(int count);
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PubAndRecFile data = getItem(position);
        final SelectableListAdapter.ItemViewHolder viewHolder = (SelectableListAdapter.ItemViewHolder) holder;
        if (isSelectMode()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        if (data.isChoice) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes(data.filetype));
        String name = data.getRealFileName();
        viewHolder.name.setText(name);
        // An end date equal to that literal is shown whole; any other value is cut to its first 16
        // characters.
        if(data.enddate.equals("不限")) {
            viewHolder.time.setText("有效日期:" + data.enddate);
        }
        else {
            viewHolder.time.setText("有效日期:" + data.enddate.substring(0, 16));
        }
        // roleid fills the receiver line, which only this binding makes visible.
        viewHolder.receiver.setText("接收者:" + data.roleid);
        viewHolder.receiver.setVisibility(View.VISIBLE);
        viewHolder.time.setVisibility(View.VISIBLE);
        bindItemListeners(viewHolder, data);
    }

    @Override
    protected void toggleItemChoice(ListBaseItem item, ItemViewHolder holder) {
        super.toggleItemChoice(item, holder);
        if (countListener != null) {
            countListener.onCountChanged(selectedCount);
        }
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // Turning select mode off has already zeroed the count in super, so the listener receives
        // 0 then.
        super.setSelectMode(selectMode);
        if (countListener != null) {
            countListener.onCountChanged(selectedCount);
        }
    }

    @Override
    protected void selectAll() {
        // super sets the count to the list size, which is what the listener receives.
        super.selectAll();
        if (countListener != null) {
            countListener.onCountChanged(selectedCount);
        }
    }

    @Override
    protected void deselectAll() {
        super.deselectAll();
        if (countListener != null) {
            countListener.onCountChanged(selectedCount);
        }
    }
}
