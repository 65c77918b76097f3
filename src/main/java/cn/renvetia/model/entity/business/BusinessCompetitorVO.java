/*
 * Holds one competitor record as four strings: master key, company name, competitor and record
 * date. Each field has a getter and setter, and the object can travel between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same four fields in the
 * same order.
 */
package cn.renvetia.model.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessCompetitorVO implements Parcelable {
    /**
     * masterKey	主表主键（被关注项目主键）
     * companyName	公司名称
     * competitor	投资商
     * recordDate	录入日期
     */
    private String masterKey;
    private String companyName;
    private String competitor;
    private String recordDate;

    public String getMasterKey() {
        return masterKey;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompetitor() {
        return competitor;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in the Parcel constructor. A new field needs a
        // write here and a read there at the same position.
        parcel.writeString(masterKey);
        parcel.writeString(companyName);
        parcel.writeString(competitor);
        parcel.writeString(recordDate);
    }

    public BusinessCompetitorVO() {}

    /**
     * Called only through CREATOR. It reads the strings back in the order writeToParcel wrote
     * them.
     */
    protected BusinessCompetitorVO(Parcel in) {
        this.masterKey = in.readString();
        this.companyName = in.readString();
        this.competitor = in.readString();
        this.recordDate = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single objects and typed arrays from a Parcel.
     */
    public static final Creator<BusinessCompetitorVO> CREATOR = new Creator<BusinessCompetitorVO>() {
        @Override
        public BusinessCompetitorVO createFromParcel(Parcel source) {
            return new BusinessCompetitorVO(source);
        }

        @Override
        public BusinessCompetitorVO[] newArray(int size) {
            return new BusinessCompetitorVO[size];
        }
    };
}
