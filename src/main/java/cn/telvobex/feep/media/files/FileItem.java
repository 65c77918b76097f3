/*
 * Holds the name, path and thumbnail icon of one listed file or folder, built from a java.io.File.
 * Equality and hashing use the path alone, so a selection list can match items from separate
 * scans.
 */
package cn.telvobex.feep.media.files;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import java.io.File;

public class FileItem{
    public String name;

    public String path;

    public int iconRes;

    public static FileItem fromFile(final File file) {
        FileItem item = new FileItem();
        item.name = file.getName();
        item.path = file.getPath();

        if(file.isDirectory()) {
            item.iconRes = R.mipmap.ms_icon_thumbnail_dir;
        } else {
            // Searches the whole path for its last "." and sends the text after it to
            // ThumbnailIcons, so "/sd/a.pdf" gives the key "pdf".
            int indexOfExtension = item.path.lastIndexOf(".");
            if(indexOfExtension == -1) {
                item.iconRes =  R.mipmap.ms_icon_thumbnail_unknow;
            } else {
                item.iconRes = ThumbnailIcons.getIconRes(item.path.substring(indexOfExtension + 1, item.path.length()));
            }
        }

        return item;
    }

    public boolean isDirectory() {
        // Folder status is read back from the icon, so iconRes must keep the value that fromFile
        // set.
        return iconRes == R.mipmap.ms_icon_thumbnail_dir;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileItem fileItem = (FileItem) o;
        return path.equals(fileItem.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
