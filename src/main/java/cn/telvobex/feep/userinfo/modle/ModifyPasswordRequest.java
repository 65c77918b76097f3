package cn.telvobex.feep.userinfo.modle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class ModifyPasswordRequest extends RequestContent {

    public String oldPassword;
    public String newPassword;

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return ResponseContent.class;
    }
}
