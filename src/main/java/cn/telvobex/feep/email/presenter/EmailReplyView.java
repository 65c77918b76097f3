/*
 * Declares the callbacks EmailPresenter drives on the compose screen: send and reply results,
 * title, errors and failures with an int type, upload progress as a whole percentage, plain
 * messages and upload errors.
 */
package cn.telvobex.feep.email.presenter;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.android.protocol.entity.EmailReplyResponse;
import cn.telvobex.feep.core.network.RequestError;

public interface EmailReplyView extends LoadingView {

    void showSendResult(CommonResponse response);

    void showReplyResult(EmailReplyResponse response);

    void showTitle(String mailTitle);

    void showError(RequestError error);

    void showFailure(RequestError error, int type);

    void setProgress(int progress);

    void showMessage(String message);

    void showLoadError(RequestError error);

}
