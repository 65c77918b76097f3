package cn.renvetia.model.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessContactVO implements Parcelable {
    private String contactPosition;
    private String contactName;
    private String contactEmail;
    private String contactCompany;
    private String contactPhone;
    private String contactId;
    private String officePhone;

    public BusinessContactVO() {
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactCompany() {
        return contactCompany;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactId() {
        return contactId;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    protected BusinessContactVO(Parcel in) {
        contactPosition = in.readString();
        contactName = in.readString();
        contactEmail = in.readString();
        contactCompany = in.readString();
        contactPhone = in.readString();
        contactId = in.readString();
        officePhone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactPosition);
        dest.writeString(contactName);
        dest.writeString(contactEmail);
        dest.writeString(contactCompany);
        dest.writeString(contactPhone);
        dest.writeString(contactId);
        dest.writeString(officePhone);
    }

    public static final Creator<BusinessContactVO> CREATOR = new Creator<BusinessContactVO>() {
        @Override
        public BusinessContactVO createFromParcel(Parcel source) {
            return new BusinessContactVO(source);
        }

        @Override
        public BusinessContactVO[] newArray(int size) {
            return new BusinessContactVO[size];
        }
    };
}
