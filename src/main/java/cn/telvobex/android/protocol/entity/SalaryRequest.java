package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class SalaryRequest extends RequestContent {
    public static final String NAMESPACE = "SalaryRequest";

    private String requestType = "0";
    public String pwd;
    private String month;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public static SalaryRequest buildQueryMonthListsRequest() {
        SalaryRequest request = new SalaryRequest();
        request.requestType = "1";
        return request;
    }

    public static SalaryRequest buildSalaryDetailRequest(String month) {
        SalaryRequest request = new SalaryRequest();
        request.requestType = "2";
        request.month = month;
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        if ("1".equals(requestType)) {
            return SalaryListResponse.class;
        }
        if ("2".equals(requestType)) {
            return SalaryDetailResponse.class;
        }
        return SalaryVerifyResponse.class;
    }
}
