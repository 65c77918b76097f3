/*
 * Parcelable description of a downloadable file, read from JSON where downloadUrl arrives as
 * "href". getCode fills the code lazily from the download url, and equals and hashCode go through
 * it, so both use the derived value. The parcel layout is code, downloadUrl, fileName, contentType
 * and contentLength. The constructor and writeToParcel must keep that order.
 */
package cn.telvobex.feep.media.attachments.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class Attachment implements Parcelable {

    /**
     * Parcelable needs a static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {

        public Attachment createFromParcel(Parcel parcel) {
            return new Attachment(parcel);
        }

        public Attachment[] newArray(int i) {
            return new Attachment[i];
        }
    };

    protected String code;
    /*下载路径*/
    @SerializedName("href")
    public String downloadUrl;
    /*文件名*/
    public String fileName;
    /*文件类型*/
    public String contentType;
    /*文件大小*/
    public long contentLength;

    public String getCode() {
        // Example: a url ending "get?Code=7" gives code "Code=7", taken from the first "Code" to
        // the end. A url without "Code" leaves code null.
        if (TextUtils.isEmpty(code)) {
            try {
                if (downloadUrl.contains("Code")) {
                    code = downloadUrl.substring(downloadUrl.indexOf("Code"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // 解析出错时, 给下载地址赋个随机值
                this.downloadUrl = UUID.randomUUID().toString();
            }
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Attachment() {
    }

    public Attachment(Parcel in) {
        code = in.readString();
        downloadUrl = in.readString();
        fileName = in.readString();
        contentType = in.readString();
        contentLength = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(downloadUrl);
        dest.writeString(fileName);
        dest.writeString(contentType);
        dest.writeLong(contentLength);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Attachment)) return false;

        Attachment that = (Attachment) o;
        // getCode may set code or replace downloadUrl as a side effect before the comparison.
        // downloadUrl, fileName and contentType must be non-null on this object.
        return contentLength == that.contentLength && (getCode() != null ? getCode().equals(that.getCode()) : that.getCode() == null) && downloadUrl.equals(that.downloadUrl) && fileName.equals(that.fileName) && contentType.equals(that.contentType);
    }

    @Override
    public int hashCode() {
        int result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + downloadUrl.hashCode();
        result = 31 * result + fileName.hashCode();
        result = 31 * result + contentType.hashCode();
        // Folds the 64-bit length into an int by xoring its high and low 32 bits.
        result = 31 * result + (int) (contentLength ^ (contentLength >>> 32));
        return result;
    }
}
