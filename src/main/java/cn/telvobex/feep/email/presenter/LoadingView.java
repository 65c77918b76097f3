/*
 * Shows and hides a busy indicator; both view interfaces here extend it.
 */
package cn.telvobex.feep.email.presenter;

public interface LoadingView {

    void showLoading();

    void hideLoading();
}
