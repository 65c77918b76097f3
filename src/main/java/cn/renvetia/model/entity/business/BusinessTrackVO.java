/*
 * Parcelable record for one tracking entry. It holds project identity and type, tracking method,
 * milestone, latest tracker and update time, several counts kept as strings, a list of attachment
 * links and the tracking text. Fifteen strings and one string list are written by writeToParcel
 * and read back by the Parcel constructor in the same order. Fields are public and also have
 * getters and setters.
 */
package cn.renvetia.model.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusinessTrackVO implements Parcelable {
    /**
     * No descriptive comment, but this is the first value written to and read from the parcel.
     */
    public String trackId;
    public String intentionId;      //项目主键
    public String projectType;      //项目类型
    public String trackMethod;      //跟踪方式
    public String trackUserImg;     //跟踪人头像地址
    public String milestone;        //里程碑
    public String projectName;      //项目名称
    public String industryType;     //行业类别
    /**
     * The counts here and on the next lines are strings, so no arithmetic is done on them in this
     * class.
     */
    public String attaCounts;       //附件数量
    public String commentCounts;       //评论数量
    public String trackUserFinal;   //最新跟踪人
    public String updateDate;       //最新更新时间
    public String trackCounts;      //跟踪次数
    /**
     * Written and read between trackCounts and trackUserImg in the parcel order.
     */
    public String recentlyTrack;

    /**
     * Declared as ArrayList so it can be written with writeStringList and rebuilt with
     * createStringArrayList. A null list is written as a negative length and read back as null.
     */
    public ArrayList<String> attaUrlList;    //附件链接列表
    public String trackContent;    //跟踪内容

    public String getTrackUserImg() {
        return trackUserImg;
    }

    public void setTrackUserImg(String trackUserImg) {
        this.trackUserImg = trackUserImg;
    }

    public ArrayList<String> getAttaUrlList() {
        return attaUrlList;
    }

    public void setAttaUrlList(ArrayList<String> attaUrlList) {
        this.attaUrlList = attaUrlList;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getMilestone() {
        return milestone;
    }

    public void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public String getTrackUserFinal() {
        return trackUserFinal;
    }

    public void setTrackUserFinal(String trackUserFinal) {
        this.trackUserFinal = trackUserFinal;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getTrackCounts() {
        return trackCounts;
    }

    public void setTrackCounts(String trackCounts) {
        this.trackCounts = trackCounts;
    }

    public String getRecentlyTrack() {
        return recentlyTrack;
    }

    public String getAttaCounts() {
        return attaCounts;
    }

    public String getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(String commentCounts) {
        this.commentCounts = commentCounts;
    }

    public void setAttaCounts(String attaCounts) {
        this.attaCounts = attaCounts;
    }

    public String getTrackMethod() {
        return trackMethod;
    }

    public void setTrackMethod(String trackMethod) {
        this.trackMethod = trackMethod;
    }

    public void setRecentlyTrack(String recentlyTrack) {
        this.recentlyTrack = recentlyTrack;
    }

    public BusinessTrackVO() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: trackId, intentionId, projectType, trackMethod, projectName, industryType,
        // milestone, trackUserFinal, updateDate, trackCounts, recentlyTrack, trackUserImg,
        // attaCounts, attaUrlList, trackContent, commentCounts. The constructor must read in
        // exactly this order.
        parcel.writeString(trackId);
        parcel.writeString(intentionId);
        parcel.writeString(projectType);
        parcel.writeString(trackMethod);
        parcel.writeString(projectName);
        parcel.writeString(industryType);
        parcel.writeString(milestone);
        parcel.writeString(trackUserFinal);
        parcel.writeString(updateDate);
        parcel.writeString(trackCounts);
        parcel.writeString(recentlyTrack);
        parcel.writeString(trackUserImg);
        parcel.writeString(attaCounts);
        // The list sits between attaCounts and trackContent. Its reader in the constructor must
        // stay at the same position.
        parcel.writeStringList(attaUrlList);
        parcel.writeString(trackContent);
        parcel.writeString(commentCounts);
    }

    /**
     * Mirrors writeToParcel step by step. Used only by CREATOR.
     */
    protected BusinessTrackVO(Parcel in) {
        trackId = in.readString();
        intentionId = in.readString();
        projectType = in.readString();
        trackMethod = in.readString();
        projectName = in.readString();
        industryType = in.readString();
        milestone = in.readString();
        trackUserFinal = in.readString();
        updateDate = in.readString();
        trackCounts = in.readString();
        recentlyTrack = in.readString();
        trackUserImg = in.readString();
        attaCounts = in.readString();
        // Builds a new ArrayList from the parcel rather than sharing the writer's list.
        attaUrlList = in.createStringArrayList();
        trackContent = in.readString();
        commentCounts = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<BusinessTrackVO> CREATOR = new Creator<BusinessTrackVO>() {
        @Override
        public BusinessTrackVO createFromParcel(Parcel source) {
            return new BusinessTrackVO(source);
        }

        @Override
        public BusinessTrackVO[] newArray(int size) {
            return new BusinessTrackVO[size];
        }
    };
}
