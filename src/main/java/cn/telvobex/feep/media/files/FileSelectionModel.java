/*
 * Scans one folder into a sorted FileItem list and keeps a selection that persists across scans.
 * scanFiles builds an Rx stream that drops empty files, wraps each entry, applies the FileFilter,
 * preselects paths the filter names, and sorts the result. The preselect step and toggleSelection
 * lock the same model, so background scans and main-thread taps do not interleave their list
 * updates.
 */
package cn.telvobex.feep.media.files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class FileSelectionModel {
    private FileFilter filter;

    private List<FileItem> selectedFiles;

    public FileSelectionModel(FileFilter filter) {
        this.filter = filter;
        selectedFiles = new ArrayList<>();
    }

    public Observable<List<FileItem>> scanFiles(String rootPath) {
        File dir = new File(rootPath);
        final File[] children = dir.listFiles();

        // A missing, unreadable or empty folder emits one null list and then completes. A folder
        // whose entries are all filtered out emits an empty list instead.
        if(children == null || children.length == 0) {
            return Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    emit((Subscriber) o);
                }

                public void emit(Subscriber<? super List<FileItem>> subscriber) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            });
        }

        return Observable.from(children)
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        // Drops zero-length files. File.length() is unspecified for directories,
                        // so folders are always kept.
                        return file.isDirectory() || file.length() > 0;
                    }
                })
                .map(new Func1<File, FileItem>() {
                    @Override
                    public FileItem call(File file) {
                        return FileItem.fromFile(file);
                    }
                })
                .filter(FileFilterFunc.of(filter))
                .doOnNext(new Action1<FileItem>() {
                   @Override
                     public void call(FileItem fileItem) {

                         //add selected file
                         synchronized (FileSelectionModel.this) {
                             // Items compare by path, so rescanning the same folder does not add
                             // an item twice.
                             if(filter.containsName(fileItem.path)
                                     && !selectedFiles.contains(fileItem)) {
                                    selectedFiles.add(fileItem);
                             }
                         }
                   }
                })
                .toSortedList(new Func2<FileItem, FileItem, Integer>() {
                    @Override
                    public Integer call(FileItem l, FileItem r) {
                        //folders first
                        if(l.isDirectory() && !r.isDirectory()) {
                            return -1;
                        } else if(r.isDirectory() && !l.isDirectory()) {
                            return 1;
                        }

                        return l.name.toLowerCase().compareTo(r.name.toLowerCase());
                    }
                });
    }

    public synchronized int toggleSelection(FileItem item) {
        // Returns -1 on deselect, 0 when the limit blocks an add, and 1 on select. Deselect is
        // checked first, so it works even at the limit: with maxCount 1 and one item held, tapping
        // that item returns -1 and tapping another returns 0.
        if(selectedFiles.contains(item)) {
            selectedFiles.remove(item);
            return -1;
        }

        if(selectedFiles.size() >= filter.maxCount()) {
            return 0;
        }

        selectedFiles.add(item);
        return 1;
    }

    public boolean canSelect() {
        return filter.isMultiSelect();
    }

    public List<FileItem> getSelectedFiles() {
       // Returns the live list rather than a copy, and reads it without the lock.
       return selectedFiles;
    }
}
