package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.entity.asset.AssetTypeVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetTypeListResponse extends ResponseContent {
    private List<AssetTypeVO> list;

    public List<AssetTypeVO> getList() {
        return list;
    }
}
