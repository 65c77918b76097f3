package cn.renvetia.model.entity.watchdog;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class DevResponse extends ResponseContent {
    private List<DevVO> data;

    public List<DevVO> getData() {
        return data;
    }
}
