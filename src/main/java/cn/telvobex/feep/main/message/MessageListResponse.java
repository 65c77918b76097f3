package cn.telvobex.feep.main.message;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class MessageListResponse extends ResponseContent {
    private List<MessageVO> list;

    public List<MessageVO> getList() {
        return list;
    }
}
