/*
 * Shows search results in the same row layout as the knowledge lists, but with its own list and
 * holder and no selection support. setFiles replaces the list and addFiles appends to it, and both
 * trigger a full refresh. Each row shows an icon from fileattr, the last path segment of remark as
 * the name, and the full remark as the path.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.knowledge.model.SearchFile;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFileAdapter extends BaseRecyclerAdapter {
    private Context context;

    public SearchFileAdapter(Context context) {
        this.context = context;
    }

    private List<SearchFile> files;

    /**
     * The caller's list object is kept, so later addFiles calls append into that same list.
     */
    public void setFiles(List<SearchFile> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public void addFiles(List<SearchFile> files) {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    @Override
    public int getDataSourceCount() {
        // files is null until the first setFiles or addFiles, so the count guards against that
        // case.
        return files == null ? 0 : files.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchFile data = files.get(position);
        final SearchFileViewHolder viewHolder = (SearchFileViewHolder) holder;
        ImageLoader.loadResource(context, viewHolder.icon, ThumbnailIcons.getIconRes(data.fileattr));
        // The name is the text after the last "/", so "docs/a/b.pdf" gives "b.pdf". With no "/",
        // lastIndexOf returns -1 and the whole remark is shown.
        viewHolder.name.setText(data.remark.substring(data.remark.lastIndexOf("/") + 1));
        viewHolder.path.setText(data.remark);
        viewHolder.rootView.setOnClickListener((View view) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.rootView, data);
            }
        });
    }

    private class SearchFileViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView icon;
        TextView name;
        TextView path;

        SearchFileViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            icon = (ImageView) itemView.findViewById(R.id.file_icon);
            name = (TextView) itemView.findViewById(R.id.file_name);
            // The path is shown in the row's time view from the shared layout.
            path = (TextView) itemView.findViewById(me.iwf.photopicker.R.id.time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.konwledge_list_item, parent, false);
        return new SearchFileViewHolder(view);
    }

}
