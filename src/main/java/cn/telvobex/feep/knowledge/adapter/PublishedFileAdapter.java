/*
 * Lists published files read-only. The check box is hidden and the name comes from
 * getRealFileName. The time view is reused to show the publishing user behind a fixed label.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;

public class PublishedFileAdapter extends SelectableListAdapter<PubAndRecFile> {
    private Context context;

    public PublishedFileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PubAndRecFile data = getItem(position);
        final SelectableListAdapter.ItemViewHolder viewHolder = (SelectableListAdapter.ItemViewHolder) holder;
        viewHolder.checkBox.setVisibility(View.GONE);

        ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes(data.filetype));
        String name = data.getRealFileName();
        viewHolder.name.setText(name);
        viewHolder.time.setText("发布人:" + data.publishuser);
        viewHolder.time.setVisibility(View.VISIBLE);

        // The click handler is set here directly instead of through bindItemListeners, so taps
        // never toggle a tick. A tap only reaches onItemClickListener when one is set.
        viewHolder.rootView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.rootView, data);
            }
        });
    }
}
