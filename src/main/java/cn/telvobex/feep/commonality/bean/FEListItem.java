package cn.telvobex.feep.commonality.bean;

import cn.telvobex.feep.core.common.FEEnum;

public class FEListItem {
    private String id;
    private String title;
    private String sendUser;
    private String sendTime;
    private String date;
    private String whatDay;
    private String imageHerf;
    private String msgId;
    private String category;
    private String content;
    private String badge;
    private String msgType;
    private String pdesc;
    private String sendUserImg;
    private String name;
    private String address;
    private String time;
    private int requestType;
    private boolean oneDay;
    private boolean news;
    public String extra;
    public int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWhatDay() {
        return whatDay;
    }

    public void setWhatDay(String whatDay) {
        this.whatDay = whatDay;
    }

    public String getImageHerf() {
        return imageHerf;
    }

    public void setImageHerf(String imageHerf) {
        this.imageHerf = imageHerf;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getBadge() {
        return badge;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPdesc() {
        return pdesc;
    }

    public void setPdesc(String pdesc) {
        this.pdesc = pdesc;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public FEEnum.ListRequestType getRequestType() {
        return FEEnum.toListRequestType(requestType);
    }

    public boolean isNews() {
        return news;
    }

    public boolean isOneDay() {
        return oneDay;
    }

    public void setOneDay() {
        this.oneDay = true;
    }
}
