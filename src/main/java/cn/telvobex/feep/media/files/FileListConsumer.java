/*
 * Adapts a FileListListener to an untyped Action1. call casts the emitted value, which may be
 * null, to a FileItem list and hands it to onFilesLoaded.
 */
package cn.telvobex.feep.media.files;

import java.util.List;

import rx.functions.Action1;

final class FileListConsumer implements Action1 {
    private final FileListListener view;

    private FileListConsumer(FileListListener v) {
        this.view = v;
    }

    static Action1 of(FileListListener l) {
        return new FileListConsumer(l);
    }

    @Override
    public void call(Object o) {
        this.view.onFilesLoaded((List<FileItem>) o);
    }
}
