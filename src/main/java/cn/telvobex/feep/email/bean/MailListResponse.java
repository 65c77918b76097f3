package cn.telvobex.feep.email.bean;

import cn.telvobex.android.protocol.model.Mail;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class MailListResponse extends ResponseContent {
    private String totalNums;
    private List<Mail> list;

    public String getTotalNums() {
        return totalNums;
    }

    public List<Mail> getList() {
        return list;
    }
}
