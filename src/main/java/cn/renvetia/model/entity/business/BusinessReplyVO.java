package cn.renvetia.model.entity.business;

public class BusinessReplyVO {
    private String replyDate;
    private String replyUser;
    private String reply;

    public String getReplyDate() {
        return replyDate;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public String getReply() {
        return reply;
    }
}
