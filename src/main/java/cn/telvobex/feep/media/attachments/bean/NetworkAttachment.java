/*
 * Extends Attachment with thumbnail and preview urls and a remark. The parcel layout appends these
 * three strings after the five superclass fields. It has its own CREATOR, equals and hashCode that
 * cover the extra fields. The inherited downloadUrl, fileName and contentType must be non-null for
 * equals and hashCode, while the three new fields may be null.
 */
package cn.telvobex.feep.media.attachments.bean;

import android.os.Parcel;

public class NetworkAttachment extends Attachment {

    /**
     * Hides the superclass CREATOR, so unmarshalling through this class yields a NetworkAttachment
     * with its extra fields.
     */
    public static final Creator<NetworkAttachment> CREATOR = new Creator<NetworkAttachment>() {

        public NetworkAttachment createFromParcel(Parcel parcel) {
            return new NetworkAttachment(parcel);
        }

        public NetworkAttachment[] newArray(int i) {
            return new NetworkAttachment[i];
        }
    };

    public String thumbUrl;
    public String previewUrl;
    public String remark;

    public NetworkAttachment() {
    }

    public NetworkAttachment(Parcel in) {
        // The superclass reads its five fields first, matching the order writeToParcel writes
        // them.
        super(in);
        thumbUrl = in.readString();
        previewUrl = in.readString();
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(thumbUrl);
        dest.writeString(previewUrl);
        dest.writeString(remark);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkAttachment)) return false;

        NetworkAttachment attachment = (NetworkAttachment) o;
        // The other object must be a NetworkAttachment. The inherited fields are compared as in
        // Attachment and the three extra fields null-safely.
        return contentLength == attachment.contentLength &&
                (getCode() != null ? getCode().equals(attachment.getCode()) : attachment.getCode() == null) &&
                downloadUrl.equals(attachment.downloadUrl) &&
                fileName.equals(attachment.fileName) &&
                contentType.equals(attachment.contentType) &&
                (thumbUrl != null ? thumbUrl.equals(attachment.thumbUrl) : attachment.thumbUrl == null) &&
                (previewUrl != null ? previewUrl.equals(attachment.previewUrl) : attachment.previewUrl == null) &&
                (remark != null ? remark.equals(attachment.remark) : attachment.remark == null);
    }

    @Override
    public int hashCode() {
        // Extends the superclass hash in the same 31-multiplier style; a null extra field adds 0.
        int result = super.hashCode();
        result = 31 * result + (thumbUrl != null ? thumbUrl.hashCode() : 0);
        result = 31 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        return result;
    }

}
