package cn.renvetia.model.entity.industry;

public class IndustryRecordVO {
    private String categoryId;
    private String date;
    private String title;
    private String category;
    private String id;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }
}
