/*
 * Lists attachments the user has picked, capped at a count read from the tfl_maxCount layout
 * attribute. addFile reads a file's name and length into a FileItem and puts it first, so the list
 * runs newest first. The getters walk the adapter in that order to return paths, or names and
 * sizes joined by commas. isFull both answers and shows a toast when the cap is reached, so a
 * rejected add is reported to the user.
 */
package cn.renvetia.support.view.takefile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.renvetia.support.util.FileUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.NoScrollListView;

import com.renvetia.parksonline.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择器列表
 */
public class TakeFileListView extends NoScrollListView {

    private int maxFileCount = 20;//最多文件选择的个数

    TakeFileAdapter adapter;

    public TakeFileListView(Context context) {
        this(context, null);
    }


    public TakeFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TakeFileListView, 0, 0);
        // 20 is used when the layout does not set it.
        maxFileCount = typedArray.getInteger(R.styleable.TakeFileListView_tfl_maxCount, 20);
        // A TypedArray must be recycled once its values are read.
        typedArray.recycle();
        adapter = new TakeFileAdapter(context);
        this.setAdapter(adapter);

    }

    /**
     * Add new file
     *
     * @param filePath
     */
    public void addFile(String filePath) {
        // When the list is full the path is dropped; the user sees the toast from isFull and the
        // caller gets no return value to check.
        if (!isFull()) {
            TakeFileAdapter.FileItem fileItem = new TakeFileAdapter.FileItem();
            File file = new File(filePath);
            fileItem.setName(file.getName());
            // File.length() returns 0 for a path that does not exist, so a missing file is still
            // added, with a zero size.
            fileItem.setSize(FileUtils.formatFileSize(file.length()));
            fileItem.setPath(filePath);
            // Index 0 puts the newest file at the top.
            adapter.insertItem(0, fileItem);
        }
    }

    /**
     * 获取所有文件绝对路径
     */
    public List<String> getAllFile() {
        List<String> fileList = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            fileList.add(adapter.getItem(i).getPath());
        }
        return fileList;
    }

    /**
     * 获取所有文件名称
     */
    public String getAllName() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Commas inside a name become spaces, so splitting the output on commas gives one
            // entry per file. Example: items "a,b.txt" then "c.pdf" fill the buffer with "a
            // b.txt,c.pdf," before bufferToString.
            stringBuffer.append(adapter.getItem(i).getName().replaceAll(",", " ")).append(",");
        }
        return StringUtils.bufferToString(stringBuffer);
    }

    /**
     * 获取所有文件大小
     */
    public String getAllFileSize() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Size strings are appended as formatted, without the comma replacement used for
            // names.
            stringBuffer.append(adapter.getItem(i).getSize()).append(",");
        }
        return StringUtils.bufferToString(stringBuffer);
    }

    /**
     * 列表是否填满
     */
    public boolean isFull() {
        // Every call that finds the list full shows the toast, including calls that only check and
        // add nothing.
        if (adapter.getCount() >= maxFileCount) {
            ToastUtils.showToast("最多只能选择" + maxFileCount + "个附件！");
            return true;
        }
        return false;
    }

    public TakeFileAdapter getFileAdapter() {
        return adapter;
    }
}
