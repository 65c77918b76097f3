/*
 * Connects a FileListListener to a FileSelectionModel whose FileFilter is read from the given
 * Intent. Loading subscribes to the model's scan stream and forwards the sorted list to the
 * listener. Selection calls pass straight through to the model, which keeps the selected items
 * across loads.
 */
package cn.telvobex.feep.media.files;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FileListPresenter {
    private FileListListener view;
    private FileSelectionModel model;

    public FileListPresenter(FileListListener view, Intent intent) {
        this.view = view;
        model = new FileSelectionModel(new FileFilter(intent));
    }

    public void loadFiles(String path) {
        loadFilesAsync(path);
    }

    /**
     * The scan runs on Schedulers.io() and results arrive on the main thread. Any error reports
     * null to the view, the same as an empty folder.
     */
    public void loadFilesAsync(String rootPath) {
        // scanFiles is called here on the caller's thread, so its listFiles call runs before
        // subscribeOn takes effect. Only the filter, map and sort stages run on the io scheduler.
        model
        .scanFiles(rootPath)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(FileListConsumer.of(view),
           new Action1<Throwable>() {
               @Override
               public void call(Throwable throwable) {
                   view.onFilesLoaded(null);
               }
           });
    }

    public int toggleSelection(FileItem item) {
        return model.toggleSelection(item);
    }

    public boolean canSelect() {
        return model.canSelect();
    }

    public List<FileItem> getSelectedFiles() {
        return model.getSelectedFiles();
    }

    public List<String> getSelectedPaths() {
        List<FileItem> fileItems = getSelectedFiles();

        // Paths come out in selection order. An empty selection gives an empty list.
        List<String> list = new ArrayList<>(fileItems.size());
        for(FileItem item : fileItems) {
            list.add(item.path);
        }

        return list;
    }
}
