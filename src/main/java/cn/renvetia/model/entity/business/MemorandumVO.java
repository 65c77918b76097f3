package cn.renvetia.model.entity.business;

import android.os.Parcel;
import android.os.Parcelable;

public class MemorandumVO implements Parcelable {
    private String describe;
    private String projectName;
    private String dateTime;
    private String masterKey;
    private String notepadTitle;
    private String projectId;
    private String projectType;

    public MemorandumVO() {
    }

    public String getDescribe() {
        return describe;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public String getNotepadTitle() {
        return notepadTitle;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    protected MemorandumVO(Parcel in) {
        describe = in.readString();
        projectName = in.readString();
        dateTime = in.readString();
        masterKey = in.readString();
        notepadTitle = in.readString();
        projectId = in.readString();
        projectType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(describe);
        dest.writeString(projectName);
        dest.writeString(dateTime);
        dest.writeString(masterKey);
        dest.writeString(notepadTitle);
        dest.writeString(projectId);
        dest.writeString(projectType);
    }

    public static final Creator<MemorandumVO> CREATOR = new Creator<MemorandumVO>() {
        @Override
        public MemorandumVO createFromParcel(Parcel source) {
            return new MemorandumVO(source);
        }

        @Override
        public MemorandumVO[] newArray(int size) {
            return new MemorandumVO[size];
        }
    };
}
