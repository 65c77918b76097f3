package cn.renvetia.model.entity.industry;

import android.os.Parcel;
import android.os.Parcelable;

public class IndustryEnterpriseItemVO implements Parcelable {
    private String title;
    private String content;

    public IndustryEnterpriseItemVO() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    protected IndustryEnterpriseItemVO(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<IndustryEnterpriseItemVO> CREATOR = new Creator<IndustryEnterpriseItemVO>() {
        @Override
        public IndustryEnterpriseItemVO createFromParcel(Parcel source) {
            return new IndustryEnterpriseItemVO(source);
        }

        @Override
        public IndustryEnterpriseItemVO[] newArray(int size) {
            return new IndustryEnterpriseItemVO[size];
        }
    };
}
