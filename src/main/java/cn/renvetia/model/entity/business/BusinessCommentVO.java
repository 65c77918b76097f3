package cn.renvetia.model.entity.business;

import java.util.List;

public class BusinessCommentVO {
    private List<BusinessReplyVO> replyList;
    private String commentUser;
    private String commUserImg;
    private String commentDate;
    private String comment;
    private String commentId;

    public List<BusinessReplyVO> getReplyList() {
        return replyList;
    }

    public String getCommentUser() {
        return commentUser;
    }

    public String getCommUserImg() {
        return commUserImg;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }
}
