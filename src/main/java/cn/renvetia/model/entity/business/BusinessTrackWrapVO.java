/*
 * Holds one row of a mixed list, where the int type, required at construction and changeable
 * later, tells which kind of row it is. The row has separate slots for a file, a comment and a
 * reply, plus three count strings. Nothing in the class links a type code to a filled slot, so
 * whoever builds a row must set the payload that matches its type.
 */
package cn.renvetia.model.entity.business;

public class BusinessTrackWrapVO {
    /**
     * The six row codes run from 5 to 10 with no gaps, and each is distinct so callers can switch
     * on getType().
     */
    public static final int TYPE_ATTACHMENT_TITLE = 5;
    public static final int TYPE_ATTACHMENT_ITEM = 6;
    public static final int TYPE_COUNT = 7;
    public static final int TYPE_COMMENT_TITLE = 8;
    public static final int TYPE_COMMENT_ITEM = 9;
    public static final int TYPE_REPLY_ITEM = 10;

    private int type;
    private BusinessFileVO fileVO;
    private BusinessCommentVO commentVO;
    private BusinessReplyVO replyVO;

    //附件数 评论数 点赞数
    private String accachement_count, prise_count, comnent_count;

    /**
     * This is the only constructor, so every row needs a type; all payloads and counts start out
     * null.
     */
    public BusinessTrackWrapVO(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BusinessFileVO getFileVO() {
        return fileVO;
    }

    public void setFileVO(BusinessFileVO fileVO) {
        this.fileVO = fileVO;
    }

    public BusinessCommentVO getCommentVO() {
        return commentVO;
    }

    public void setCommentVO(BusinessCommentVO commentVO) {
        this.commentVO = commentVO;
    }

    public BusinessReplyVO getReplyVO() {
        return replyVO;
    }

    public void setReplyVO(BusinessReplyVO replyVO) {
        this.replyVO = replyVO;
    }

    public String getAccachement_count() {
        return accachement_count;
    }

    public void setAccachement_count(String accachement_count) {
        this.accachement_count = accachement_count;
    }

    public String getPrise_count() {
        return prise_count;
    }

    public void setPrise_count(String prise_count) {
        this.prise_count = prise_count;
    }

    public String getComnent_count() {
        return comnent_count;
    }

    public void setComnent_count(String comnent_count) {
        this.comnent_count = comnent_count;
    }
}
