package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseTrackDetailHeadResponse extends ResponseContent {
    private List<String> imgUrlList;
    private String milestone;
    private String trackContent;
    private String trackUser;
    private String trackUserImg;
    private String trackType;
    private String trackTime;

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public String getMilestone() {
        return milestone;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public String getTrackUser() {
        return trackUser;
    }

    public String getTrackUserImg() {
        return trackUserImg;
    }

    public String getTrackType() {
        return trackType;
    }

    public String getTrackTime() {
        return trackTime;
    }
}
