package cn.telvobex.feep.userinfo.modle;

public class UserModifyData {
    private static UserModifyData instance;
    private UserInfoModifyBean modifyBean = new UserInfoModifyBean();

    public UserInfoModifyBean getModifyBean() {
        return modifyBean;
    }

    public void setModifyBean(UserInfoModifyBean modifyBean) {
        this.modifyBean = modifyBean;
    }

    public static synchronized UserModifyData getInstance() {
        if (instance == null) {
            instance = new UserModifyData();
        }
        return instance;
    }

    public static UserInfoModifyBean getDetailRequest() {
        return getInstance().getModifyBean();
    }
}
