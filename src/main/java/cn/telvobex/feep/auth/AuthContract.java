package cn.telvobex.feep.auth;

import android.content.Context;

public interface AuthContract {

    interface LoginView {

        Context getContext();

        void showLoading();

        void loginSuccess();

        void loginError(String errorMessage);

        void initVpnSetting();
    }

    interface SettingView {

        Context getContext();

        void showLoading();

        void onSettingSaved();

        void showError(String errorMessage);

        void showSettings(String hostUrl, String hostPort, boolean isRemember, boolean isAutoLogin,
                          boolean isHttps, boolean isVPN, String vpnAddress, String vpnPort, String vpnAccount, String vpnPassword);
    }

    interface SettingPresenter {

        void start();

        void saveSettings(String hostUrl, String hostPort, boolean isRemember, boolean isAutoLogin, boolean isHttps);

        void saveVpnSettings(String hostUrl, String hostPort, boolean isRemember, boolean isAutoLogin, boolean isHttps,
                             boolean isVPN, String vpnAddress, String vpnPort, String vpnName, String vpnPassword);
    }
}
