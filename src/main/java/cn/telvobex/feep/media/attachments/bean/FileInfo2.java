/*
 * Mutable holder with no behavior; every field starts null.
 */
package cn.telvobex.feep.media.attachments.bean;

public class FileInfo2 {

    public String name; // 附件的名字
    public String path; // 附件存储的目录
    public String url; // 附件的下载地址

}
