/*
 * Carries the detail of a meter-reading record search response as a Parcelable bean nested in a
 * response subclass. Thirteen string fields are public and can also be read through getters that
 * return "" instead of null, so callers can show them without null checks, while setters store
 * whatever is passed, null included. writeToParcel and the Parcel constructor move the fields in
 * one fixed order, and CREATOR lets Android rebuild a bean from a Parcel, so the bean can travel
 * in an Intent or Bundle.
 */
package cn.renvetia.model.protocol.yqwy;

import android.os.Parcel;
import android.os.Parcelable;

public class YqwyRecordSearchResponse extends YqwyBaseResponse {

    /**
     * Single detail bean of the response; getDetail returns null until a value has been set.
     */
    private DetailBean detail;
    public DetailBean getDetail() {
        return detail;
    }
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static, so it can be built and unparceled without an outer response instance, which CREATOR
     * relies on.
     */
    public static class DetailBean implements Parcelable {

        /**
         * Fields are public, so direct reads bypass the getters and can see null where a getter
         * would give "".
         */
        public String ReadingId;
        public String MeterId;
        public String MeterNo;
        public String MeterName;
        public String MeterClass;
        public String MeterType;
        public String MeterTypeName;
        public String BillMonth;
        public String RoomId;
        public String ReadingLast;
        public String ReadingUnit;
        public String ReadingUser;
        public String ReadingDate;

        /**
         * Every getter below keeps the same rule: a null field reads as "", and any set value is
         * returned unchanged.
         */
        public String getReadingId() {
            return ReadingId == null ? "" : ReadingId;
        }

        public void setReadingId(String readingId) {
            ReadingId = readingId;
        }

        public String getMeterId() {
            return MeterId == null ? "" : MeterId;
        }

        public void setMeterId(String meterId) {
            MeterId = meterId;
        }

        public String getMeterNo() {
            return MeterNo == null ? "" : MeterNo;
        }

        public void setMeterNo(String meterNo) {
            MeterNo = meterNo;
        }

        public String getMeterName() {
            return MeterName == null ? "" : MeterName;
        }

        public void setMeterName(String meterName) {
            MeterName = meterName;
        }

        public String getMeterClass() {
            return MeterClass == null ? "" : MeterClass;
        }

        public void setMeterClass(String meterClass) {
            MeterClass = meterClass;
        }

        public String getMeterType() {
            return MeterType == null ? "" : MeterType;
        }

        public void setMeterType(String meterType) {
            MeterType = meterType;
        }

        public String getMeterTypeName() {
            return MeterTypeName == null ? "" : MeterTypeName;
        }

        public void setMeterTypeName(String meterTypeName) {
            MeterTypeName = meterTypeName;
        }

        public String getBillMonth() {
            return BillMonth == null ? "" : BillMonth;
        }

        public void setBillMonth(String billMonth) {
            BillMonth = billMonth;
        }

        public String getRoomId() {
            return RoomId == null ? "" : RoomId;
        }

        public void setRoomId(String roomId) {
            RoomId = roomId;
        }

        public String getReadingLast() {
            return ReadingLast == null ? "" : ReadingLast;
        }

        public void setReadingLast(String readingLast) {
            ReadingLast = readingLast;
        }

        public String getReadingUnit() {
            return ReadingUnit == null ? "" : ReadingUnit;
        }

        public void setReadingUnit(String readingUnit) {
            ReadingUnit = readingUnit;
        }

        public String getReadingUser() {
            return ReadingUser == null ? "" : ReadingUser;
        }

        public void setReadingUser(String readingUser) {
            ReadingUser = readingUser;
        }

        public String getReadingDate() {
            return ReadingDate == null ? "" : ReadingDate;
        }

        public void setReadingDate(String readingDate) {
            ReadingDate = readingDate;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in declaration order, and the Parcel constructor must read them back
         * in exactly this order, because a Parcel carries no field names; adding or reordering a
         * field means changing both places together. Null strings are written as null and read
         * back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ReadingId);
            dest.writeString(this.MeterId);
            dest.writeString(this.MeterNo);
            dest.writeString(this.MeterName);
            dest.writeString(this.MeterClass);
            dest.writeString(this.MeterType);
            dest.writeString(this.MeterTypeName);
            dest.writeString(this.BillMonth);
            dest.writeString(this.RoomId);
            dest.writeString(this.ReadingLast);
            dest.writeString(this.ReadingUnit);
            dest.writeString(this.ReadingUser);
            dest.writeString(this.ReadingDate);
        }

        /**
         * Needed besides the Parcel constructor so code can create an empty bean and fill it
         * through the setters.
         */
        public DetailBean() {
        }

        /**
         * Reads the thirteen strings in the order writeToParcel wrote them; for example, the first
         * string read becomes ReadingId and the ninth becomes RoomId.
         */
        protected DetailBean(Parcel in) {
            this.ReadingId = in.readString();
            this.MeterId = in.readString();
            this.MeterNo = in.readString();
            this.MeterName = in.readString();
            this.MeterClass = in.readString();
            this.MeterType = in.readString();
            this.MeterTypeName = in.readString();
            this.BillMonth = in.readString();
            this.RoomId = in.readString();
            this.ReadingLast = in.readString();
            this.ReadingUnit = in.readString();
            this.ReadingUser = in.readString();
            this.ReadingDate = in.readString();
        }

        /**
         * Android finds this public static CREATOR field by name when unparceling;
         * createFromParcel hands off to the Parcel constructor, and newArray returns a sized array
         * filled with nulls.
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
