package cn.telvobex.feep.news.bean;

public class RelatedNews {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
