/*
 * Carries one enterprise's statistics record, mostly ID and value string pairs plus a list of item
 * rows, and can be passed through Android Parcels. writeToParcel and the protected Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel stores values by
 * position, not by name. CREATOR builds an instance from a Parcel through that constructor. The
 * item list uses IndustryEnterpriseItemVO's own CREATOR.
 */
package cn.renvetia.model.entity.industry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndustryEnterpriseBaseVO implements Parcelable {
    /**
     * The fields are public as well as having getters and setters, so code can change them
     * directly. All of them are strings and are null when absent.
     */
    public String YEMI00;//行业ID
    public String YEMI01;//行业名称
    public String ENTERPRISE_CODE;//企业id
    public String YEMI24;//统计指标ID
    /**
     * Each statistic is stored as a pair: the bare field holds its ID, and the matching _VAL field
     * holds its value.
     */
    public String YEMI55;//企业年销售额ID
    public String YEMI55_VAL;//企业年销售额值
    public String YEMI56;//企业缴税信息ID
    public String YEMI56_VAL;//企业缴税信息值
    public String YEMI59;//企业年末从业人数ID
    public String YEMI59_VAL;//企业年末从业人数值
    public String YEMI58;//年份ID
    public String YEMI60;//月份
    public String YEMI60_VAL;//月份
    public String YEMI02;//区域ID
    public String YEMI02_VAL;//地域名称
    public String YEMI14;//申请结果
    public String qualityId;//抽屉id

    /**
     * Only IndustryEnterpriseItemVO elements are parcelled here, as a typed list that relies on
     * that class's CREATOR.
     */
    public List<IndustryEnterpriseItemVO> detailsList;

    public List<IndustryEnterpriseItemVO> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<IndustryEnterpriseItemVO> detailsList) {
        this.detailsList = detailsList;
    }

    public String getYEMI00() {
        return YEMI00;
    }

    public void setYEMI00(String YEMI00) {
        this.YEMI00 = YEMI00;
    }

    public String getYEMI01() {
        return YEMI01;
    }

    public void setYEMI01(String YEMI01) {
        this.YEMI01 = YEMI01;
    }

    public String getENTERPRISE_CODE() {
        return ENTERPRISE_CODE;
    }

    public void setENTERPRISE_CODE(String ENTERPRISE_CODE) {
        this.ENTERPRISE_CODE = ENTERPRISE_CODE;
    }

    public String getYEMI24() {
        return YEMI24;
    }

    public void setYEMI24(String YEMI24) {
        this.YEMI24 = YEMI24;
    }

    public String getYEMI55() {
        return YEMI55;
    }

    public void setYEMI55(String YEMI55) {
        this.YEMI55 = YEMI55;
    }

    public String getYEMI55_VAL() {
        return YEMI55_VAL;
    }

    public void setYEMI55_VAL(String YEMI55_VAL) {
        this.YEMI55_VAL = YEMI55_VAL;
    }

    public String getYEMI56() {
        return YEMI56;
    }

    public void setYEMI56(String YEMI56) {
        this.YEMI56 = YEMI56;
    }

    public String getYEMI56_VAL() {
        return YEMI56_VAL;
    }

    public void setYEMI56_VAL(String YEMI56_VAL) {
        this.YEMI56_VAL = YEMI56_VAL;
    }

    public String getYEMI59() {
        return YEMI59;
    }

    public void setYEMI59(String YEMI59) {
        this.YEMI59 = YEMI59;
    }

    public String getYEMI59_VAL() {
        return YEMI59_VAL;
    }

    public void setYEMI59_VAL(String YEMI59_VAL) {
        this.YEMI59_VAL = YEMI59_VAL;
    }

    public String getYEMI58() {
        return YEMI58;
    }

    public void setYEMI58(String YEMI58) {
        this.YEMI58 = YEMI58;
    }

    public String getYEMI60() {
        return YEMI60;
    }

    public void setYEMI60(String YEMI60) {
        this.YEMI60 = YEMI60;
    }

    public String getYEMI60_VAL() {
        return YEMI60_VAL;
    }

    public void setYEMI60_VAL(String YEMI60_VAL) {
        this.YEMI60_VAL = YEMI60_VAL;
    }

    public String getYEMI02() {
        return YEMI02;
    }

    public void setYEMI02(String YEMI02) {
        this.YEMI02 = YEMI02;
    }

    public String getYEMI02_VAL() {
        return YEMI02_VAL;
    }

    public void setYEMI02_VAL(String YEMI02_VAL) {
        this.YEMI02_VAL = YEMI02_VAL;
    }

    public String getYEMI14() {
        return YEMI14;
    }

    public void setYEMI14(String YEMI14) {
        this.YEMI14 = YEMI14;
    }

    public String getQualityId() {
        return qualityId;
    }

    public void setQualityId(String qualityId) {
        this.qualityId = qualityId;
    }

    /**
     * Leaves every field null. It has to be written out because declaring the Parcel constructor
     * removes Java's implicit no-arg constructor.
     */
    public IndustryEnterpriseBaseVO() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The record is written as 17 strings followed by the list. If a field is added or moved
        // here but not in the Parcel constructor, every later read shifts and picks up the wrong
        // value.
        dest.writeString(this.YEMI00);
        dest.writeString(this.YEMI01);
        dest.writeString(this.ENTERPRISE_CODE);
        dest.writeString(this.YEMI24);
        dest.writeString(this.YEMI55);
        dest.writeString(this.YEMI55_VAL);
        dest.writeString(this.YEMI56);
        dest.writeString(this.YEMI56_VAL);
        dest.writeString(this.YEMI59);
        dest.writeString(this.YEMI59_VAL);
        dest.writeString(this.YEMI58);
        dest.writeString(this.YEMI60);
        dest.writeString(this.YEMI60_VAL);
        dest.writeString(this.YEMI02);
        dest.writeString(this.YEMI02_VAL);
        dest.writeString(this.YEMI14);
        dest.writeString(this.qualityId);
        // A null list is written as a length of -1. createTypedArrayList reads that back as null,
        // so a null list stays null after the round trip.
        dest.writeTypedList(this.detailsList);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them. Outside code reaches it
     * through CREATOR.
     */
    protected IndustryEnterpriseBaseVO(Parcel in) {
        this.YEMI00 = in.readString();
        this.YEMI01 = in.readString();
        this.ENTERPRISE_CODE = in.readString();
        this.YEMI24 = in.readString();
        this.YEMI55 = in.readString();
        this.YEMI55_VAL = in.readString();
        this.YEMI56 = in.readString();
        this.YEMI56_VAL = in.readString();
        this.YEMI59 = in.readString();
        this.YEMI59_VAL = in.readString();
        this.YEMI58 = in.readString();
        this.YEMI60 = in.readString();
        this.YEMI60_VAL = in.readString();
        this.YEMI02 = in.readString();
        this.YEMI02_VAL = in.readString();
        this.YEMI14 = in.readString();
        this.qualityId = in.readString();
        // Each element is rebuilt by IndustryEnterpriseItemVO.CREATOR.
        this.detailsList = in.createTypedArrayList(IndustryEnterpriseItemVO.CREATOR);
    }

    /**
     * Android finds this public static field named CREATOR by reflection when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<IndustryEnterpriseBaseVO> CREATOR = new Parcelable.Creator<IndustryEnterpriseBaseVO>() {
        @Override
        public IndustryEnterpriseBaseVO createFromParcel(Parcel source) {
            return new IndustryEnterpriseBaseVO(source);
        }

        @Override
        public IndustryEnterpriseBaseVO[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new IndustryEnterpriseBaseVO[size];
        }
    };
}
