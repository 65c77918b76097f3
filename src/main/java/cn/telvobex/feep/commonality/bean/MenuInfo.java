package cn.telvobex.feep.commonality.bean;

import cn.telvobex.feep.core.common.FEEnum;

public class MenuInfo {
    private int id;
    private String name;
    private int imageRes;
    private int chooseOnImageRes;
    private FEEnum.ListRequestType listType;
    private String icon;
    private String url;
    private String nums;
    private String imageHref;
    private Class intentClass;
    public String mainMenuType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getChooseOnImageRes() {
        return chooseOnImageRes;
    }

    public void setChooseOnImageRes(int chooseOnImageRes) {
        this.chooseOnImageRes = chooseOnImageRes;
    }

    public FEEnum.ListRequestType getListType() {
        return listType;
    }

    public void setListType(FEEnum.ListRequestType listType) {
        this.listType = listType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setImageHref(String imageHref) {
        this.imageHref = imageHref;
    }

    public void setIntentClass(Class intentClass) {
        this.intentClass = intentClass;
    }
}
