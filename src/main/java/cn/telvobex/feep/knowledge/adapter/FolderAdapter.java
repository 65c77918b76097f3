/*
 * Lists folders only, using the shared tickable row. Every row gets the "dir" icon and the folder
 * name, and the time view stays hidden. Taps and long presses go through the base selection
 * handling in bindItemListeners.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.knowledge.model.Folder;

public class FolderAdapter extends SelectableListAdapter<Folder> {
    private Context context;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Folder data = getItem(position);
        final SelectableListAdapter.ItemViewHolder viewHolder = (SelectableListAdapter.ItemViewHolder) holder;
        if (isSelectMode()) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // The tick is rewritten on each bind because recycled holders keep the previous row's
        // state.
        if (data.isChoice) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes("dir"));
        viewHolder.name.setText(data.name);
        viewHolder.time.setVisibility(View.GONE);
        bindItemListeners(viewHolder, data);
    }
}
