package cn.renvetia.model.entity.industry;

public class IndustryEducationVO {
    private String title;
    private String proportion;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getProportion() {
        return proportion;
    }

    public String getContent() {
        return content;
    }
}
