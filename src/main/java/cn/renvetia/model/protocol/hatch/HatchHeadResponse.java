/*
 * Wraps the head detail of a hatch project in a single DetailBean of sixteen string fields
 * covering name, status, stage, location, dates, type and descriptions. DetailBean implements
 * Parcelable so it can be passed between Android components. writeToParcel writes the sixteen
 * fields in one fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR exposes that constructor to the platform. Because both sides rely on position alone, any
 * field added, removed or reordered has to change in both places together.
 */
package cn.renvetia.model.protocol.hatch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds one detail object to whatever HatchBaseResponse provides; detail stays null until it is
 * set.
 */
public class HatchHeadResponse extends HatchBaseResponse {

    /**
     * detail : {"information":"企业信息","technology":"技术信息","territory":"虚拟城市","statusName":"申报中","stageNow":"盈利期","territorySub":"虚拟区","projectName":"测试企业成果运行确权","HaveDatas":"","masterKey":"HT:1476111358548320","applyDate":"","statusId":"1476019150836041","followUser":"测试","projectDesc":"项目简介","applyType":"培育计划","parkArea":"11","createDate":"1970-01-01 08:00"}
     */

    public DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Declared as a static nested class, so it can be created and unparcelled without an outer
     * HatchHeadResponse instance. Every field is a String, so values that look numeric or
     * date-like, such as statusId, parkArea and createDate, stay as text and are not parsed here.
     */
    public static class DetailBean implements Parcelable {
        /**
         * information : 企业信息
         * technology : 技术信息
         * territory : 虚拟城市
         * statusName : 申报中
         * stageNow : 盈利期
         * territorySub : 虚拟区
         * HaveDatas :
         * masterKey : HT:1476111358548320
         * applyDate :
         * statusId : 1476019150836041
         * followUser : 测试
         * projectDesc : 项目简介
         * applyType : 培育计划
         * parkArea : 11
         * createDate : 1970-01-01 08:00
         * projectName : 测试企业成果运行确权
         */

        public String information;
        public String technology;
        public String territory;
        public String statusName;
        public String stageNow;
        public String territorySub;
        /**
         * The field keeps its capital first letter, unlike its siblings; if the response is mapped
         * onto fields by name, renaming it would stop it from being filled.
         */
        public String HaveDatas;
        /**
         * Kept as text because the sample value in the comment above mixes a prefix and a colon
         * with digits.
         */
        public String masterKey;
        public String applyDate;
        public String statusId;
        public String followUser;
        public String projectDesc;
        public String applyType;
        public String parkArea;
        public String createDate;
        public String projectName;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getTechnology() {
            return technology;
        }

        public void setTechnology(String technology) {
            this.technology = technology;
        }

        public String getTerritory() {
            return territory;
        }

        public void setTerritory(String territory) {
            this.territory = territory;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStageNow() {
            return stageNow;
        }

        public void setStageNow(String stageNow) {
            this.stageNow = stageNow;
        }

        public String getTerritorySub() {
            return territorySub;
        }

        public void setTerritorySub(String territorySub) {
            this.territorySub = territorySub;
        }

        public String getHaveDatas() {
            return HaveDatas;
        }

        /**
         * The parameter name is lower-cased, so the assignment needs no this qualifier to reach
         * the capitalised field.
         */
        public void setHaveDatas(String haveDatas) {
            HaveDatas = haveDatas;
        }

        public String getMasterKey() {
            return masterKey;
        }

        public void setMasterKey(String masterKey) {
            this.masterKey = masterKey;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getFollowUser() {
            return followUser;
        }

        public void setFollowUser(String followUser) {
            this.followUser = followUser;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public void setProjectDesc(String projectDesc) {
            this.projectDesc = projectDesc;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getParkArea() {
            return parkArea;
        }

        public void setParkArea(String parkArea) {
            this.parkArea = parkArea;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag
         * Parcelable defines.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the sixteen fields in declaration order and ignores flags, since only strings are
         * written. Any new field has to be written here and read back at the same position in the
         * Parcel constructor; otherwise every later field would read the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so an unset field such as applyDate comes back as
            // null after the round trip.
            dest.writeString(this.information);
            dest.writeString(this.technology);
            dest.writeString(this.territory);
            dest.writeString(this.statusName);
            dest.writeString(this.stageNow);
            dest.writeString(this.territorySub);
            dest.writeString(this.HaveDatas);
            dest.writeString(this.masterKey);
            dest.writeString(this.applyDate);
            dest.writeString(this.statusId);
            dest.writeString(this.followUser);
            dest.writeString(this.projectDesc);
            dest.writeString(this.applyType);
            dest.writeString(this.parkArea);
            dest.writeString(this.createDate);
            dest.writeString(this.projectName);
        }

        /**
         * Used for building a bean field by field; declaring the Parcel constructor removes the
         * implicit default one, so this explicit one has to stay.
         */
        public DetailBean() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them. With sixteen string
         * slots in a row, swapping two reads, for example territory and statusName, would silently
         * exchange those two values instead of failing.
         */
        protected DetailBean(Parcel in) {
            this.information = in.readString();
            this.technology = in.readString();
            this.territory = in.readString();
            this.statusName = in.readString();
            this.stageNow = in.readString();
            this.territorySub = in.readString();
            this.HaveDatas = in.readString();
            this.masterKey = in.readString();
            this.applyDate = in.readString();
            this.statusId = in.readString();
            this.followUser = in.readString();
            this.projectDesc = in.readString();
            this.applyType = in.readString();
            this.parkArea = in.readString();
            this.createDate = in.readString();
            this.projectName = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild DetailBean instances, so its name and its
         * public static final modifiers have to stay.
         */
        public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
            @Override
            public DetailBean createFromParcel(Parcel source) {
                return new DetailBean(source);
            }

            @Override
            public DetailBean[] newArray(int size) {
                return new DetailBean[size];
            }
        };
    }
}
