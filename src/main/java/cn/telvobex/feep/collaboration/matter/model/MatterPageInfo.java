package cn.telvobex.feep.collaboration.matter.model;

import java.util.List;

public class MatterPageInfo {
    public int currentPage;
    public boolean hasMore;
    public List<Matter> dataList;
}
