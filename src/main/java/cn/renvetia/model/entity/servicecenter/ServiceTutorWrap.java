package cn.renvetia.model.entity.servicecenter;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorDetailResponse;

public class ServiceTutorWrap {
    private String type;
    private ServiceTutorDetailResponse.DetailBean.AskListBean item;
    private ServiceTutorDetailResponse.DetailBean.AskListBean.ReplyListBean second;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ServiceTutorDetailResponse.DetailBean.AskListBean getItem() {
        return item;
    }

    public void setItem(ServiceTutorDetailResponse.DetailBean.AskListBean item) {
        this.item = item;
    }

    public ServiceTutorDetailResponse.DetailBean.AskListBean.ReplyListBean getSecond() {
        return second;
    }

    public void setSecond(ServiceTutorDetailResponse.DetailBean.AskListBean.ReplyListBean second) {
        this.second = second;
    }
}
