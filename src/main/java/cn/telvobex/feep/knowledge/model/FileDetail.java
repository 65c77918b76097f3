package cn.telvobex.feep.knowledge.model;

public class FileDetail {
    private String fileid;
    private String title;
    private String filetype;
    private String realname;
    private String pubUserName;

    public String getFileid() {
        return fileid;
    }

    public String getTitle() {
        return title;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getRealname() {
        return realname;
    }

    public String getPubUserName() {
        return pubUserName;
    }
}
