package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class SalaryVerifyResponse extends ResponseContent {
    public String code;
}
