package cn.renvetia.model.entity.industry;

public class IndustryTaxRevenueVO {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
