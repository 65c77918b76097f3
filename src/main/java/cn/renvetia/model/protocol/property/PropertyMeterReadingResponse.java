package cn.renvetia.model.protocol.property;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyMeterReadingResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String ZWMR05_VAL;
        private String ZWMR04;
        private String ZWMR06;
        private String ZWMR08;
        private String ZWMR05;
        private String ZWMR00;
        private String ZWMR01;
        private String ZWMR02;
        private String ZWMR03;
        private String ZWMR09;
        private String meterNo;
        private String ZWMR07;

        public ListBean() {
        }

        public String getZWMR05_VAL() {
            return ZWMR05_VAL;
        }

        public String getZWMR04() {
            return ZWMR04;
        }

        public String getZWMR06() {
            return ZWMR06;
        }

        public String getZWMR08() {
            return ZWMR08;
        }

        public String getZWMR05() {
            return ZWMR05;
        }

        public String getZWMR00() {
            return ZWMR00;
        }

        public String getZWMR01() {
            return ZWMR01;
        }

        public String getZWMR02() {
            return ZWMR02;
        }

        public String getZWMR03() {
            return ZWMR03;
        }

        public String getZWMR09() {
            return ZWMR09;
        }

        public String getMeterNo() {
            return meterNo;
        }

        public String getZWMR07() {
            return ZWMR07;
        }

        protected ListBean(Parcel in) {
            ZWMR05_VAL = in.readString();
            ZWMR04 = in.readString();
            ZWMR06 = in.readString();
            ZWMR08 = in.readString();
            ZWMR05 = in.readString();
            ZWMR00 = in.readString();
            ZWMR01 = in.readString();
            ZWMR02 = in.readString();
            ZWMR03 = in.readString();
            ZWMR09 = in.readString();
            meterNo = in.readString();
            ZWMR07 = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ZWMR05_VAL);
            dest.writeString(ZWMR04);
            dest.writeString(ZWMR06);
            dest.writeString(ZWMR08);
            dest.writeString(ZWMR05);
            dest.writeString(ZWMR00);
            dest.writeString(ZWMR01);
            dest.writeString(ZWMR02);
            dest.writeString(ZWMR03);
            dest.writeString(ZWMR09);
            dest.writeString(meterNo);
            dest.writeString(ZWMR07);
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
