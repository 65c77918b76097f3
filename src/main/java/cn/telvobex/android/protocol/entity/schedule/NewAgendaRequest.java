package cn.telvobex.android.protocol.entity.schedule;

import cn.telvobex.feep.core.network.request.RequestContent;

public class NewAgendaRequest extends RequestContent {
    public static final String NAMESPACE = "NewAgendaRequest";

    public String title;
    public String startTime;
    public String endTime;
    public String promptTime;
    public String repeatTime;
    public String content;
    public String sharePerson;
    public String method;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
