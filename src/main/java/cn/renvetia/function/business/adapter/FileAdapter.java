/*
 * Lists BusinessFileVO items in a RecyclerView and overlays each with download state looked up by
 * the file's save name. Each bind reads that state to choose between a determinate and an
 * indeterminate progress bar, and wires taps on the file icon, status text and status icon to
 * FileActionListener. resetDownload drops a file's state and redraws every row, while
 * containsSaveName tells callers whether a save name belongs to any listed file.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.vo.DownloadInfoVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ThemeUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FileListItemBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc 文件列表适配器
 */
public class FileAdapter extends BaseRecyclerAdapter<BusinessFileVO> {

    /**
     * Keyed by save name rather than position, so state follows a file if the list is reordered;
     * files with the same save name share one entry.
     */
    private Map<String, DownloadInfoVO> downloadInfos = new HashMap<>();
    /**
     * Optional; every tap handler checks for null before calling it.
     */
    private FileActionListener listener;
    private Context context;

    public FileAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        FileListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_bus_file_list_item, parent, false);
        // Tints the indeterminate bar once per created holder with the theme's primary dark
        // colour, using MULTIPLY mode.
        binding.downloadProgress2.getIndeterminateDrawable().
                setColorFilter(ThemeUtils.getThemeColor(context.getTheme(), R.color.yq_primary_dark), PorterDuff.Mode.MULTIPLY);
        FileHolder holder = new FileHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FileHolder fileHolder = (FileHolder) holder;
        // Captured as final so the click handlers report this file, not whatever sits at the
        // position later.
        final BusinessFileVO file = getItems().get(position);
        // The status icon asks the listener to open the file.
        fileHolder.binding.statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFileOpen(file);
            }
        });

        // A file with no DownloadInfoVO registered under its save name has not been downloaded:
        // the binding shows it as status 0 and the bar stays at 0.
        final DownloadInfoVO downloadInfoVO = getDownloadInfo(file);
        final int progress = downloadInfoVO == null ? 0 : downloadInfoVO.getProgress();
        fileHolder.binding.setBusinessFile(file);
        fileHolder.binding.setDownloadInfo(downloadInfoVO);
        // A negative progress switches to the indeterminate bar; zero or more shows the
        // determinate bar at that value, so 40 sets it to 40.
        if (progress < 0) {
            fileHolder.binding.downloadProgress.setVisibility(View.GONE);
            fileHolder.binding.downloadProgress2.setVisibility(View.VISIBLE);
        } else {
            fileHolder.binding.downloadProgress.setVisibility(View.VISIBLE);
            fileHolder.binding.downloadProgress2.setVisibility(View.GONE);
            fileHolder.binding.downloadProgress.setProgress(progress);
        }
        // Applied before the listeners are attached; the listeners do not depend on bound values.
        fileHolder.binding.executePendingBindings();
        // The file icon reports a click, and the status text below reports a cancel.
        fileHolder.binding.fileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFileClick(file);
            }
        });

        fileHolder.binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFileCancel(file);
            }
        });


    }

    public void setListener(FileActionListener listener) {
        this.listener = listener;
    }

    public DownloadInfoVO getDownloadInfo(BusinessFileVO file) {
        // Returns null when nothing is stored for this save name; a null save name looks up
        // HashMap's null key.
        return downloadInfos.get(file.getSaveName());
    }

    public void resetDownload(BusinessFileVO file) {
        downloadInfos.remove(file.getSaveName());
        // Redraws all rows, since the adapter keeps no mapping from save name to position.
        notifyDataSetChanged();
    }

    public boolean containsSaveName(String saveName) {
        // A save name that StringUtils.isNotEmpty rejects returns false without scanning;
        // otherwise the items are scanned in order and the first match returns true.
        if (StringUtils.isNotEmpty(saveName))
            for (BusinessFileVO file : getItems()) {
                if (saveName.equals(file.getSaveName()))
                    return true;
            }
        return false;
    }

    /**
     * Callbacks for the three tap targets on a file row, each given the row's file.
     */
    public interface FileActionListener {
        void onFileClick(BusinessFileVO file);

        void onFileCancel(BusinessFileVO file);

        void onFileOpen(BusinessFileVO file);
    }

    /**
     * 文件Holder
     */
    public static class FileHolder extends RecyclerView.ViewHolder {
        private FileListItemBinding binding;

        public FileHolder(View itemView) {
            super(itemView);
        }
    }
}
