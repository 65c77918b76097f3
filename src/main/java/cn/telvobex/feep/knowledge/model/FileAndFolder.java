package cn.telvobex.feep.knowledge.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

/**
 * One row of a knowledge-base folder: a sub-folder (folderid, foldername) or a file (fileid,
 * title, filetype).
 */
@Keep
public class FileAndFolder extends ListBaseItem {
    public String folderid;
    public String foldername;
    public String fileid;
    public String title;
    public String filetype;
    public String pubTime;
    public String rightPower;
    public boolean canManage;

    public boolean isFolder() {
        return TextUtils.isEmpty(fileid);
    }

    public String getFileRealName() {
        return title + (filetype == null ? "" : filetype);
    }
}
