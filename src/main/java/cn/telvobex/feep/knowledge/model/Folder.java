package cn.telvobex.feep.knowledge.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feep.core.CoreConfig;

import com.renvetia.parksonline.R;

/**
 * A knowledge-base folder being browsed: its id, name, parent id, depth and paging state.
 */
public class Folder extends ListBaseItem implements Parcelable {
    public String parent;
    public String folderId;
    public String name;
    public boolean special;
    public int depth;
    public int currentPage;
    public int totalPages;
    public boolean personalImage;

    public Folder(String parent, String folderId, String name, boolean special, int depth) {
        this.parent = parent;
        this.folderId = folderId;
        this.name = name;
        this.special = special;
        this.depth = depth;
    }

    public static Folder create(String parent, String folderId, String name, int depth) {
        return new Folder(parent, folderId, name, false, depth);
    }

    public static Folder create(String parent, String folderId, String name, int depth, String rightPower, boolean canManage) {
        return new Folder(parent, folderId, name, canManage, depth);
    }

    public static Folder fromType(int type) {
        int name = type == 1 ? R.string.know_unit_folder : type == 2 ? R.string.know_person_folder : R.string.know_group_folder;
        return new Folder(null, "0", CoreConfig.getContext().getString(name), false, 0);
    }

    protected Folder(Parcel in) {
        parent = in.readString();
        folderId = in.readString();
        name = in.readString();
        special = in.readByte() != 0;
        depth = in.readInt();
        currentPage = in.readInt();
        totalPages = in.readInt();
        personalImage = in.readByte() != 0;
        isChoice = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent);
        dest.writeString(folderId);
        dest.writeString(name);
        dest.writeByte(special ? (byte) 1 : 0);
        dest.writeInt(depth);
        dest.writeInt(currentPage);
        dest.writeInt(totalPages);
        dest.writeByte(personalImage ? (byte) 1 : 0);
        dest.writeByte(isChoice ? (byte) 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            return new Folder(in);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
