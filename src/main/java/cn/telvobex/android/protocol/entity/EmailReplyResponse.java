package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class EmailReplyResponse extends ResponseContent {
}
