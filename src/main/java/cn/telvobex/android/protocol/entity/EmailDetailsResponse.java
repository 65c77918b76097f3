package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.Accessory;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EmailDetailsResponse extends ResponseContent {
    public String mailId;
    public String title;
    public String sendMan;
    public String sendUserId;
    public String sendMail;
    public String receiveNames;
    public String receiveMails;
    public String copyNames;
    public String copyMails;
    public String time;
    public String content;
    public List<Accessory> accessories;
}
