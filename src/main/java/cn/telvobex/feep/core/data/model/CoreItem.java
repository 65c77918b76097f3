/*
 * Plain data holder for one downloadable file: its name, local path, source URL, extra text, a
 * status starting at -1, and linking identifiers, all set directly.
 */
package cn.telvobex.feep.core.data.model;

public class CoreItem {

    /**
     * 文件名称
     */
    public String name;

    /**
     * 下载到本地的路径
     */
    public String path;

    /**
     * 下载地址
     */
    public String url;

    /**
     * 附加参数
     */
    public String extra;

    /**
     * 下载状态,初始化为 -1
     */
    public int status = -1;

    public String type;

    public String businessId;

    public String messageId;

    public int moduleType;

    public int menuId;
}
