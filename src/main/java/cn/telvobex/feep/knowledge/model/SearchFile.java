/*
 * Plain data holder made only of string fields for one search result row, with no behavior.
 */
package cn.telvobex.feep.knowledge.model;

import android.support.annotation.Keep;

@Keep
public class SearchFile {
    public String fileattr;
    public String remark;
    public String id;
    public String content;
    public String title;
    public String type;
    public String seeFlag;
    public String tableid;
    public String url;
    public String tablename;
}
