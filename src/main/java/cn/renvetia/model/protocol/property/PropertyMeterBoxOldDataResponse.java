package cn.renvetia.model.protocol.property;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class PropertyMeterBoxOldDataResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean implements Parcelable {
        private String ZWMR02;
        private String ZWMR09;
        private String ZWMR01;
        private String ZWMR03;
        private String ZWMR08;
        private String ZWMR05_VAL;
        private String ZWMR06;

        public DetailBean() {
        }

        public String getZWMR02() {
            return ZWMR02;
        }

        public String getZWMR09() {
            return ZWMR09;
        }

        public String getZWMR01() {
            return ZWMR01;
        }

        public String getZWMR03() {
            return ZWMR03;
        }

        public String getZWMR08() {
            return ZWMR08;
        }

        public String getZWMR05_VAL() {
            return ZWMR05_VAL;
        }

        public String getZWMR06() {
            return ZWMR06;
        }

        protected DetailBean(Parcel in) {
            ZWMR02 = in.readString();
            ZWMR09 = in.readString();
            ZWMR01 = in.readString();
            ZWMR03 = in.readString();
            ZWMR08 = in.readString();
            ZWMR05_VAL = in.readString();
            ZWMR06 = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ZWMR02);
            dest.writeString(ZWMR09);
            dest.writeString(ZWMR01);
            dest.writeString(ZWMR03);
            dest.writeString(ZWMR08);
            dest.writeString(ZWMR05_VAL);
            dest.writeString(ZWMR06);
        }

        public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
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
