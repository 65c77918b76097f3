package cn.telvobex.feep.robot.model;

public class MediaItem {
    public String title;
    public String url;
    public String body;
    public String note;
    public String imageUrl;
    public String answer;
    public String author;
    public String dynasty;
    public String content;
}
