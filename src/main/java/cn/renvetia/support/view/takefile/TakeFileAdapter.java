/*
 * Shows picked attachments as list rows built with data binding. Each row displays a FileItem and
 * opens the file when tapped. Pressing a row's delete button removes the item and passes the
 * position to an OnItemClickListener if one is set. Rows are recycled through a ViewHolder stored
 * as the root view's tag.
 */
package cn.renvetia.support.view.takefile;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.support.util.FileUtils;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TakeFileItemBinding;

public class TakeFileAdapter extends BaseListAdapter<TakeFileAdapter.FileItem> {

    private Context context;
    private OnItemClickListener listener;

    public TakeFileAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public static class ViewHolder {
        public TakeFileItemBinding binding;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates its binding and stores the holder as the tag, so a recycled
        // convertView can get the holder back in the else branch.
        if (convertView == null) {
            holder = new ViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_com_gallery_take_file_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because the row may be recycled, and each captures
        // the position of this call.
        holder.binding.setItem(getItem(position));
        holder.binding.delButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener runs after removeItem and gets the position the row had
                        // when it was bound.
                        removeItem(position);
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                }
        );
        holder.binding.container.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils.openFile(getItem(position).getPath(), context);
                    }
                }
        );
        // Forces the binding to apply now, so the returned row shows this item rather than the
        // data of the row it was recycled from.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /**
     * Holds one attachment's display name, its size already formatted as text, and its filesystem
     * path, which is what tapping the row opens.
     */
    public static class FileItem {
        private String name;       //文件名
        private String size;       //文件大小
        private String path;         //文件在系统中路径

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
