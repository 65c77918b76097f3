package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.news.bean.RelatedNews;

import java.util.List;

public class NewsDetailsResponse extends ResponseContent {
    private String title;
    private String sendUser;
    private String sendUserID;
    private String sendTime;
    private String content;
    private List<AttachmentBean> attachments;
    private List<RelatedNews> relatedNews;

    public String getTitle() {
        return title;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getSendUserID() {
        return sendUserID;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public List<RelatedNews> getRelatedNews() {
        return relatedNews;
    }
}
