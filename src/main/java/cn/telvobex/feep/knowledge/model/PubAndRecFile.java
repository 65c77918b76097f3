/*
 * Plain data row for a file record that inherits the choice flag and adds one name helper.
 */
package cn.telvobex.feep.knowledge.model;

import android.support.annotation.Keep;

@Keep
public class PubAndRecFile extends ListBaseItem {
    public String id;
    public String edituser;
    public String enddate;
    public String publishuser;
    public String roleid;
    public String filepath;
    public String title;
    public String filesize;
    public String uploaduser;
    public String ENDTIME;
    public String filename;
    public String publishid;
    public String startdate;
    public String filetype;

    // 附件完整文件名
    public String getRealFileName() {
        // Joins title and filetype with no separator between them; a null part appears as the text
        // null.
        return title + filetype;
    }
}
