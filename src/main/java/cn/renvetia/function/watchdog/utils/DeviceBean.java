/*
 * Holds one door reader's data as copied from the server's device list: its serial, MAC, type,
 * key, validity dates, permission and open settings, plus a display name and an open status.
 * Identity is the reader serial alone. equals and hashCode read only readerSn, which lets the
 * adapter and the auto-opener find a device with a probe bean that carries just a serial.
 */
package cn.renvetia.function.watchdog.utils;

import java.io.Serializable;

public class DeviceBean implements Serializable, Cloneable {

    /**
     * 门禁设备显示名称
     */
    private String showName;

    /**
     * 门禁设备编号
     */
    private String readerSn = null;

    /**
     * 门禁设备MAC地址
     */
    private String readerMac = null;

    /**
     * 门禁设备类型
     */
    private int devType;

    /**
     * 有效权限
     */
    private int privilege;

    /**
     * 认证方式
     */
    private int openType;

    /**
     * 模式
     */
    private int verified;

    /**
     * 门禁生效起始时间
     */
    private String startDate = null;

    /**
     * 门禁生效截至时间
     */
    private String endDate = null;

    /**
     * Copied unchanged into the open request's useCount.
     */
    private int useCount;

    /**
     * 钥匙
     */
    private String ekey = null;

    /**
     * 额外的信息
     */
    private int flag = 0;

    //开门状态。初始值为0，开门状态为1
    private String status = "0";

    public String getReaderSn() {
        return readerSn;
    }

    public void setReaderSn(String readerSn) {
        this.readerSn = readerSn;
    }

    public String getReaderMac() {
        return readerMac;
    }

    public void setReaderMac(String readerMac) {
        this.readerMac = readerMac;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public String getEkey() {
        return ekey;
    }

    public void setEkey(String ekey) {
        this.ekey = ekey;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        // Only an object whose class is exactly DeviceBean can match, so a subclass instance
        // compares unequal even when it has the same serial.
        if (obj.getClass() == DeviceBean.class) {
            return ((DeviceBean) obj).readerSn.equals(this.readerSn);
        }

        return false;
    }

    @Override
    public int hashCode() {

        // Built from readerSn alone to stay consistent with equals, so the serial must be set
        // before a bean goes into a hash-based collection.
        return this.readerSn.hashCode();
    }
}
