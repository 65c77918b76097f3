package cn.veltanix.mobile.key.api.view;

public interface OnCompleteResultListener {

    void onComplete();
}
