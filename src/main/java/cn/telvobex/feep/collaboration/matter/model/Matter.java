package cn.telvobex.feep.collaboration.matter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Matter implements Parcelable {
    public String id;
    public String title;
    public String name;
    public String time;
    public String fileType;
    public String meetingDeal;
    public int matterType;

    public static final Creator<Matter> CREATOR = new Creator<Matter>() {
        @Override
        public Matter createFromParcel(Parcel in) {
            return new Matter(in);
        }

        @Override
        public Matter[] newArray(int size) {
            return new Matter[size];
        }
    };

    public Matter() {
    }

    protected Matter(Parcel in) {
        id = in.readString();
        title = in.readString();
        name = in.readString();
        time = in.readString();
        fileType = in.readString();
        meetingDeal = in.readString();
        matterType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(time);
        dest.writeString(fileType);
        dest.writeString(meetingDeal);
        dest.writeInt(matterType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Matter)) return false;
        Matter matter = (Matter) o;
        return matterType == matter.matterType && (id != null ? id.equals(matter.id) : matter.id == null);
    }

    @Override
    public int hashCode() {
        return 31 * (id != null ? id.hashCode() : 0) + matterType;
    }
}
