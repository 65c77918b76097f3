/*
 * Declares the callbacks a mail-detail screen receives: loading state from LoadingView, request
 * start, failures and messages tagged with an int type, send results, loaded details, title,
 * attachment clearing, an address picker and closing.
 */
package cn.telvobex.feep.email.presenter;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.android.protocol.entity.EmailDetailsResponse;
import cn.telvobex.feep.core.network.RequestError;

public interface EmailDetailView extends LoadingView {

    void showRequestStart();

    void showFailure(int type, RequestError error);

    void showMessage(int type, String message);

    void showSendResult(CommonResponse response);

    void showDetails(EmailDetailsResponse response);

    void showError(RequestError error);

    void showTitle(String title);

    void clearAttachments();

    void showLoadError(RequestError error);

    void showAddressPicker();

    void finishView();
}
