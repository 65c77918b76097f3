package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyMeterBoxDateResponse extends ResponseContent {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
