package cn.telvobex.feep.collaboration.presenter;

import cn.telvobex.feep.collaboration.model.Collaboration;

public interface TransmitView {
    void showLoading();

    void setLoadingProgress(int progress);

    void dismissLoading();

    void showTitle(Collaboration collaboration);

    void showAttachmentCount(int count);

    void showFlowState(boolean isSelected);

    void showMattersCount(int count);

    void showRecipients(String[] array);

    void showMessage(String msg);

    void finish();
}
