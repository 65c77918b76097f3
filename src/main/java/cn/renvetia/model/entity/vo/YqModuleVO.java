/*
 * Describes a home-screen menu module: route, icon, menu names, status and colour strings, plus
 * two lists of AppModule entries. It can be passed through Android Parcels. The ten strings are
 * written and read in a matching order, followed by the apps list and then SubModuleList. Each
 * AppModule in those lists is rebuilt through its own CREATOR.
 */
package cn.renvetia.model.entity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页模块实体类。
 */
public class YqModuleVO implements Parcelable {
	/**
	 * The fields are public as well as having getters and setters, so code can change them
	 * directly.
	 */
	public String DirectedType;// 路由类别
	public String IcoPath;//图片路径
	public String DirectedUrl;//跳转地址
	public String Describe;//三级菜单名称
	public String Module;//二级菜单名称
	public String MOBILE_RE_OUT;//状态
	public String ModuleType;//一级菜单名称
	public String MobileNameRgb;//颜色
	public String MobileDescRgb;//颜色
	public String MobileBgRgb;//颜色

	/**
	 * Both lists hold AppModule entries. They are parcelled with apps first and SubModuleList
	 * second, the reverse of the order they are declared in.
	 */
	public List<AppModule> SubModuleList;// 子模块
	public List<AppModule> apps;

	public String getDirectedType() {
		return DirectedType;
	}

	public void setDirectedType(String directedType) {
		DirectedType = directedType;
	}

	public String getIcoPath() {
		return IcoPath;
	}

	public void setIcoPath(String icoPath) {
		IcoPath = icoPath;
	}

	public String getDirectedUrl() {
		return DirectedUrl;
	}

	public void setDirectedUrl(String directedUrl) {
		DirectedUrl = directedUrl;
	}

	public String getDescribe() {
		return Describe;
	}

	public void setDescribe(String describe) {
		Describe = describe;
	}

	public String getModule() {
		return Module;
	}

	public void setModule(String module) {
		Module = module;
	}

	public String getModuleType() {
		return ModuleType;
	}

	public void setModuleType(String moduleType) {
		ModuleType = moduleType;
	}

	public String getMobileNameRgb() {
		return MobileNameRgb;
	}

	public void setMobileNameRgb(String mobileNameRgb) {
		MobileNameRgb = mobileNameRgb;
	}

	public String getMobileDescRgb() {
		return MobileDescRgb;
	}

	public void setMobileDescRgb(String mobileDescRgb) {
		MobileDescRgb = mobileDescRgb;
	}

	public String getMobileBgRgb() {
		return MobileBgRgb;
	}

	public void setMobileBgRgb(String mobileBgRgb) {
		MobileBgRgb = mobileBgRgb;
	}

	public String getMOBILE_RE_OUT() {
		return MOBILE_RE_OUT;
	}

	public void setMOBILE_RE_OUT(String MOBILE_RE_OUT) {
		this.MOBILE_RE_OUT = MOBILE_RE_OUT;
	}

	public List<AppModule> getSubModuleList() {
		return SubModuleList;
	}

	public void setSubModuleList(List<AppModule> subModuleList) {
		SubModuleList = subModuleList;
	}

	public List<AppModule> getApps() {
		return apps;
	}

	public void setApps(List<AppModule> apps) {
		this.apps = apps;
	}

	/**
	 * Leaves every field and both lists null; only the Parcel constructor creates the lists.
	 */
	public YqModuleVO() {
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// MOBILE_RE_OUT is written last among the strings, not where it is declared. The Parcel
		// constructor follows this same order.
		dest.writeString(this.DirectedType);
		dest.writeString(this.IcoPath);
		dest.writeString(this.DirectedUrl);
		dest.writeString(this.Describe);
		dest.writeString(this.Module);
		dest.writeString(this.ModuleType);
		dest.writeString(this.MobileNameRgb);
		dest.writeString(this.MobileDescRgb);
		dest.writeString(this.MobileBgRgb);
		dest.writeString(this.MOBILE_RE_OUT);
		// writeList records each element's class along with its data. A null list is written as a
		// length of -1.
		dest.writeList(this.apps);
		dest.writeList(this.SubModuleList);
	}

	protected YqModuleVO(Parcel in) {
		this.DirectedType = in.readString();
		this.IcoPath = in.readString();
		this.DirectedUrl = in.readString();
		this.Describe = in.readString();
		this.Module = in.readString();
		this.ModuleType = in.readString();
		this.MobileNameRgb = in.readString();
		this.MobileDescRgb = in.readString();
		this.MobileBgRgb = in.readString();
		this.MOBILE_RE_OUT = in.readString();
		// Each list is created empty before readList fills it, so after unparcelling neither list
		// is ever null. A list that was null when written comes back as an empty list.
		this.apps = new ArrayList<AppModule>();
		// Passing AppModule's class loader lets the Parcel find AppModule.CREATOR when it rebuilds
		// each element.
		in.readList(this.apps, AppModule.class.getClassLoader());
		this.SubModuleList = new ArrayList<AppModule>();
		in.readList(this.SubModuleList, AppModule.class.getClassLoader());
	}

	/**
	 * Android finds this public static CREATOR field by reflection when unparcelling.
	 */
	public static final Parcelable.Creator<YqModuleVO> CREATOR = new Parcelable.Creator<YqModuleVO>() {
		@Override
		public YqModuleVO createFromParcel(Parcel source) {
			return new YqModuleVO(source);
		}

		@Override
		public YqModuleVO[] newArray(int size) {
			return new YqModuleVO[size];
		}
	};
}
