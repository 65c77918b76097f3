package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceTutorDetailRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceTutorDetailRequest";

    private String tutorId;

    public ServiceTutorDetailRequest(String tutorId) {
        this.tutorId = tutorId;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
