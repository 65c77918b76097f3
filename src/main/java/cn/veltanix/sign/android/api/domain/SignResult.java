package cn.veltanix.sign.android.api.domain;

public class SignResult extends SignData {

    public void setSignId(int signId) {
        setStatus(signId);
    }

    public void setResultCode(int resultCode) {
        setVersion(resultCode);
    }
}
