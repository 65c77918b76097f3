package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.BusinessCommentVO;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseTrackDetailBodyResponse extends ResponseContent {
    private List<BusinessFileVO> attaUrlList;
    private List<BusinessCommentVO> commentList;
    private String attaCounts;
    private String commentCounts;

    public List<BusinessFileVO> getAttaUrlList() {
        return attaUrlList;
    }

    public List<BusinessCommentVO> getCommentList() {
        return commentList;
    }

    public String getAttaCounts() {
        return attaCounts;
    }

    public String getCommentCounts() {
        return commentCounts;
    }
}
