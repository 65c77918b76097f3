/*
 * Receives a folder listing. FileListPresenter passes null for empty folders and for scan errors.
 */
package cn.telvobex.feep.media.files;

import java.util.List;

public interface FileListListener {

    void onFilesLoaded(List<FileItem> files);
}
