package cn.telvobex.feep.location.bean;

public class LocusPersonLists {
    private String userId;
    private String userName;
    private String isChar;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIsChar() {
        return isChar;
    }

    public void setIsChar(String isChar) {
        this.isChar = isChar;
    }
}
