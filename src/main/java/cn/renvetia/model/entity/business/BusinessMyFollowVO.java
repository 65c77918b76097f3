/*
 * Parcelable record for one followed project. It holds eleven public string fields, each also
 * exposed through a getter and setter. writeToParcel and the Parcel constructor handle all eleven
 * fields in the same order. That order differs from the declaration order, but only the matching
 * parcel order matters.
 */
package cn.renvetia.model.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessMyFollowVO implements Parcelable {

    /**
     * Fields are public, so callers can also set them directly without the setters.
     */
    public String projecttype;
    public String dyntime;
    public String zir03;
    public String zir21;
    public String manager;
    public String isFollow;
    public String worktype;
    public String id;

    public String getProjecttype() {
        return projecttype;
    }

    public void setProjecttype(String projecttype) {
        this.projecttype = projecttype;
    }

    public String getDyntime() {
        return dyntime;
    }

    public void setDyntime(String dyntime) {
        this.dyntime = dyntime;
    }

    public String getZir03() {
        return zir03;
    }

    public void setZir03(String zir03) {
        this.zir03 = zir03;
    }

    public String getZir21() {
        return zir21;
    }

    public void setZir21(String zir21) {
        this.zir21 = zir21;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    /**
     * Declared after its accessors, which Java allows. It is the last string written to and read
     * from the parcel.
     */
    public String typeImage;
    public String zir00;

    public String getZir00() {
        return zir00;
    }

    public void setZir00(String zir00) {
        this.zir00 = zir00;
    }

    public String milestoneName;

    public String getMilestoneName() {
        return milestoneName;
    }

    public void setMilestoneName(String milestoneName) {
        this.milestoneName = milestoneName;
    }

    public BusinessMyFollowVO() {}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: projecttype, worktype, dyntime, zir03, zir21, zir00, manager, isFollow, id,
        // milestoneName, typeImage. The constructor below must read in exactly this order, or
        // values land in the wrong fields.
        parcel.writeString(projecttype);
        parcel.writeString(worktype);
        parcel.writeString(dyntime);
        parcel.writeString(zir03);
        parcel.writeString(zir21);
        parcel.writeString(zir00);
        parcel.writeString(manager);
        parcel.writeString(isFollow);
        parcel.writeString(id);
        parcel.writeString(milestoneName);
        parcel.writeString(typeImage);
    }

    /**
     * Mirrors writeToParcel field by field. Used only by CREATOR.
     */
    protected BusinessMyFollowVO(Parcel in) {
        projecttype = in.readString();
        worktype = in.readString();
        dyntime = in.readString();
        zir03 = in.readString();
        zir21 = in.readString();
        zir00 = in.readString();
        manager = in.readString();
        isFollow = in.readString();
        id = in.readString();
        milestoneName = in.readString();
        typeImage = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<BusinessMyFollowVO> CREATOR = new Creator<BusinessMyFollowVO>() {
        @Override
        public BusinessMyFollowVO createFromParcel(Parcel source) {
            return new BusinessMyFollowVO(source);
        }

        @Override
        public BusinessMyFollowVO[] newArray(int size) {
            return new BusinessMyFollowVO[size];
        }
    };
}
