package cn.renvetia.model.protocol.asset;

import cn.renvetia.model.entity.asset.AssetInfoVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetInfoListResponse extends ResponseContent {
    private List<AssetInfoVO> list;

    public List<AssetInfoVO> getList() {
        return list;
    }
}
