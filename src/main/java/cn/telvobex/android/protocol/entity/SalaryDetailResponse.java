package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;
import java.util.Map;

public class SalaryDetailResponse extends ResponseContent {
    public List<Map<String, String>> add;
    public List<Map<String, String>> subtract;
    public List<Map<String, String>> other;
}
