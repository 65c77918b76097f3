package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.Accessory;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EmailReplyResponse extends ResponseContent {
    public String title;
    public String content;
    public String receiveIds;
    public String receiveNames;
    public String copyIds;
    public String copyNames;
    public List<Accessory> accessories;
}
