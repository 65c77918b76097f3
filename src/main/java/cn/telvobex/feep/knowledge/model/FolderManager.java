/*
 * Holds a folder type, a special flag and the Folder built for that type, and carries all three
 * across Android Parcels. The one-argument constructor derives the Folder from the type and marks
 * type 2 as special. The three-argument constructor takes all three values as given.
 */
package cn.telvobex.feep.knowledge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FolderManager implements Parcelable {
    public boolean special;
    public int type;
    public Folder folder;

    public FolderManager(int type) {
        this.type = type;
        folder = Folder.fromType(type);
        // Only type 2 sets special; every other type leaves it at its default of false.
        if (type == 2) {
            special = true;
        }
    }

    public FolderManager(int type, boolean special, Folder folder) {
        this.type = type;
        this.special = special;
        this.folder = folder;
    }

    public static final Creator<FolderManager> CREATOR = new Creator<FolderManager>() {
        public FolderManager createFolderManager(Parcel in) {
            return new FolderManager(in);
        }

        public FolderManager[] createFolderManagerArray(int size) {
            return new FolderManager[size];
        }

        @Override
        public FolderManager createFromParcel(Parcel source) {
            return createFolderManager(source);
        }

        @Override
        public FolderManager[] newArray(int size) {
            return createFolderManagerArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as byte, int, then Parcelable, and the private Parcel constructor
        // reads them in that order, so the two must change together.
        dest.writeByte(special ? (byte) 1 : 0);
        dest.writeInt(type);
        dest.writeParcelable(folder, flags);
    }

    private FolderManager(Parcel in) {
        special = in.readByte() != 0;
        type = in.readInt();
        folder = in.readParcelable(Folder.class.getClassLoader());
    }
}
