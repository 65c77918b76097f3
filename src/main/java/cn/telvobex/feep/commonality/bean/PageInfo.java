package cn.telvobex.feep.commonality.bean;

public class PageInfo {
    public int mNowPage;
    public int mTotalNum;
}
