/*
 * The reply for the project detail home page. It holds the manager's name and id together with
 * four lists: followers, tracking records, project documents and competitor situations. Each
 * getter returns the stored field directly, and every field starts null and stays null until it is
 * set. Callers must therefore handle null lists as well as empty ones.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.model.entity.business.BusinessCompetitorVO;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.business.BusinessFocusVO;
import cn.renvetia.model.entity.business.BusinessTrackVO;

import java.util.ArrayList;

/**
 * Extends ResponseContent, which makes it a valid type argument T for ModelHandler.
 */
public class EnterpriseProMainPageResponse extends ResponseContent{

    private String manager;
    private String managerId;

    /**
     * The four list fields have package access rather than private, so other classes in this
     * package can read and write them without the getters.
     */
    ArrayList<BusinessFocusVO> focusUserList;//关注人员列表
    ArrayList<BusinessTrackVO> trackInfoList;//跟踪列表
    ArrayList<BusinessFileVO> docsList;//项目资料列表
    ArrayList<BusinessCompetitorVO> competitorList;//企业情况列表

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * response.
     */
    public ArrayList<BusinessFocusVO> getFocusUserList() {
        return focusUserList;
    }

    public void setFocusUserList(ArrayList<BusinessFocusVO> focusUserList) {
        this.focusUserList = focusUserList;
    }

    public ArrayList<BusinessTrackVO> getTrackInfoList() {
        return trackInfoList;
    }

    public void setTrackInfoList(ArrayList<BusinessTrackVO> trackInfoList) {
        this.trackInfoList = trackInfoList;
    }

    public ArrayList<BusinessFileVO> getDocsList() {
        return docsList;
    }

    public void setDocsList(ArrayList<BusinessFileVO> docsList) {
        this.docsList = docsList;
    }

    public ArrayList<BusinessCompetitorVO> getCompetitorList() {
        return competitorList;
    }

    public void setCompetitorList(ArrayList<BusinessCompetitorVO> competitorList) {
        this.competitorList = competitorList;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }
}
