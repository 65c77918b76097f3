package cn.telvobex.feep.userinfo.modle;

import cn.telvobex.feep.core.network.request.RequestContent;

public class UserInfoModifyBean extends RequestContent {
    public static final String NAMESPACE = "UserInfoModifyBean";

    private String email;
    private String workTel;
    private String phone;
    private String location;
    private String birthday;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWorkTel(String workTel) {
        this.workTel = workTel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
