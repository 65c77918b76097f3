package cn.renvetia.model.protocol.yqwy;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class YqwyMeterListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String readingUser;
        private String readingDate;
        private String readingUnit;
        private String readingLast;
        private String readingId;
        private String meterNo;
        private String readingThis;
        private String meterTypeName;

        public ListBean() {
        }

        public String getReadingUser() {
            return readingUser;
        }

        public String getReadingDate() {
            return readingDate;
        }

        public String getReadingUnit() {
            return readingUnit;
        }

        public String getReadingLast() {
            return readingLast;
        }

        public String getReadingId() {
            return readingId;
        }

        public String getMeterNo() {
            return meterNo;
        }

        public String getReadingThis() {
            return readingThis;
        }

        public String getMeterTypeName() {
            return meterTypeName;
        }

        protected ListBean(Parcel in) {
            readingUser = in.readString();
            readingDate = in.readString();
            readingUnit = in.readString();
            readingLast = in.readString();
            readingId = in.readString();
            meterNo = in.readString();
            readingThis = in.readString();
            meterTypeName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(readingUser);
            dest.writeString(readingDate);
            dest.writeString(readingUnit);
            dest.writeString(readingLast);
            dest.writeString(readingId);
            dest.writeString(meterNo);
            dest.writeString(readingThis);
            dest.writeString(meterTypeName);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
