package cn.renvetia.model.protocol.property;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyMeterBoxListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String ZWMR00;
        private String ZWMR08;
        private String ZWMR05_VAL;
        private String ZWMR06;
        private String ZWMR04;
        private String ZWMR07;
        private String ZWMR02;

        public ListBean() {
        }

        public String getZWMR00() {
            return ZWMR00;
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

        public String getZWMR04() {
            return ZWMR04;
        }

        public String getZWMR07() {
            return ZWMR07;
        }

        public String getZWMR02() {
            return ZWMR02;
        }

        protected ListBean(Parcel in) {
            ZWMR00 = in.readString();
            ZWMR08 = in.readString();
            ZWMR05_VAL = in.readString();
            ZWMR06 = in.readString();
            ZWMR04 = in.readString();
            ZWMR07 = in.readString();
            ZWMR02 = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ZWMR00);
            dest.writeString(ZWMR08);
            dest.writeString(ZWMR05_VAL);
            dest.writeString(ZWMR06);
            dest.writeString(ZWMR04);
            dest.writeString(ZWMR07);
            dest.writeString(ZWMR02);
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
