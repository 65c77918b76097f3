/*
 * A file-picker filter whose settings come from an Intent through AttachmentFilterBase. It
 * supplies a default extension list and decides which FileItems a folder listing shows.
 */
package cn.telvobex.feep.media.files;

import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.common.AttachmentFilterBase;

public class FileFilter extends AttachmentFilterBase {
    private static final String[] DEFAULT_EXTENSIONS =
            new String[]{".rar", ".zip", ".doc", ".docx", ".xls", ".xlsx",".txt", ".log", ".7z", ".pdf", ".ppt",".pptx" ,".iso", "wav"};



    public FileFilter(Intent intent) {
        super(intent);
    }


    @Override
    protected void setExtensions(String[] extensions) {
        super.setExtensions(extensions);

        // If the base class leaves the list absent or empty, it falls back to DEFAULT_EXTENSIONS
        // instead.
        if(this.extensions == null || this.extensions.length == 0) {
            this.extensions = DEFAULT_EXTENSIONS;
        }
    }

    public boolean containsName(String path) {
        // Compares a full path with each entry of names as an exact string. FileSelectionModel
        // uses this to preselect items during a scan.
        if(!MiscUtils.isCollectionEmpty(names)) {
            for(String name : names) {
                if(TextUtils.equals(name, path)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean accepts(FileItem item) {

        // The order of checks matters. Exclusion and hidden names (a leading ".") reject even
        // folders, folders then pass with no extension check, and only plain files reach
        // matchesExtension.
        if(isExcluded(item.path)) {
            return false;
        }

        if(item.name.startsWith(".")) {
            return false;
        }

        if(item.isDirectory()) {
            return true;
        }

        return matchesExtension(item.path);
    }
}
