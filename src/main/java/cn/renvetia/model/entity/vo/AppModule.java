/*
 * Describes one home-screen module entry and can be passed through Android Parcels. The Sub*
 * getters return an empty string in place of null. getSubIcon also prefixes the stored path with
 * the base URL from the NetworkManager singleton. The write and read methods must keep the same
 * field order.
 */
package cn.renvetia.model.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import cn.telvobex.feep.core.network.NetworkManager;

/**
 * @description 首页模块实体类。
 */
public class AppModule implements Parcelable {
	private String name;
	private String hardCode;
	private int menuId;
	private boolean isYq;
	private String SubIcon;
	private String SubCode;
	private String SubName;
	private String SubSortNo;
	private int resource;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHardCode() {
		return hardCode;
	}

	public void setHardCode(String hardCode) {
		this.hardCode = hardCode;
	}

	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public boolean isYq() {
		return isYq;
	}

	public void setYq(boolean yq) {
		isYq = yq;
	}

	public String getSubIcon() {
		// Only the getter adds the prefix; the field keeps the raw path. With base "B/" and a
		// stored value of "x.png" the result is "B/x.png", and null gives "" without the base.
		// Because of this, setSubIcon(getSubIcon()) would add the prefix twice.
		return SubIcon == null ? "" : (NetworkManager.getInstance().getBaseUrl() + SubIcon);
	}

	public void setSubIcon(String subIcon) {
		SubIcon = subIcon;
	}

	public String getSubCode() {
		return SubCode == null ? "" : SubCode;
	}

	public void setSubCode(String subCode) {
		SubCode = subCode;
	}

	public String getSubName() {
		return SubName == null ? "" : SubName;
	}

	public void setSubName(String subName) {
		SubName = subName;
	}

	public String getSubSortNo() {
		return SubSortNo == null ? "" : SubSortNo;
	}

	public void setSubSortNo(String subSortNo) {
		SubSortNo = subSortNo;
	}

	public int getResource() {
		return resource;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}

	public AppModule() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean goes out as a single byte, 1 or 0, and any nonzero byte is read back as
		// true. The write order differs from the declaration order and must match the Parcel
		// constructor.
		dest.writeByte(this.isYq ? (byte) 1 : (byte) 0);
		dest.writeInt(this.menuId);
		dest.writeString(this.name);
		dest.writeString(this.hardCode);
		dest.writeInt(this.resource);
		// The raw SubIcon is written, not the prefixed getter value, so the base URL is applied
		// again only when getSubIcon is called after unparcelling.
		dest.writeString(this.SubIcon);
		dest.writeString(this.SubCode);
		dest.writeString(this.SubName);
		dest.writeString(this.SubSortNo);
	}

	protected AppModule(Parcel in) {
		// Reads the values in the exact order writeToParcel wrote them.
		this.isYq = in.readByte() != 0;
		this.menuId = in.readInt();
		this.name = in.readString();
		this.hardCode = in.readString();
		this.resource = in.readInt();
		this.SubIcon = in.readString();
		this.SubCode = in.readString();
		this.SubName = in.readString();
		this.SubSortNo = in.readString();
	}

	/**
	 * Android looks up this CREATOR field by name when rebuilding an AppModule from a Parcel.
	 */
	public static final Parcelable.Creator<AppModule> CREATOR = new Parcelable.Creator<AppModule>() {
		@Override
		public AppModule createFromParcel(Parcel source) {
			return new AppModule(source);
		}

		@Override
		public AppModule[] newArray(int size) {
			return new AppModule[size];
		}
	};
}
