/*
 * Lists file details read-only. The check box is always hidden, and the name is the title with the
 * file type appended directly. The time view is reused to show the publisher behind a fixed label.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.knowledge.model.FileDetail;

public class FileDetailAdapter extends SelectableListAdapter<FileDetail> {
    private Context context;

    public FileDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileDetail data = getItem(position);
        final SelectableListAdapter.ItemViewHolder viewHolder = (SelectableListAdapter.ItemViewHolder) holder;
        viewHolder.checkBox.setVisibility(View.GONE);

        ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes(data.getFiletype()));
        String name = data.getTitle() + data.getFiletype();
        viewHolder.name.setText(name);
        viewHolder.time.setText("发布人:" + data.getPubUserName());
        viewHolder.time.setVisibility(View.VISIBLE);

        // Taps bypass bindItemListeners, so no tick is ever toggled. Without an
        // onItemClickListener a tap does nothing, and long presses are not handled.
        viewHolder.rootView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.rootView, data);
            }
        });
    }
}
