package cn.telvobex.feep.auth;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;

import com.renvetia.parksonline.R;

/**
 * 服务器与vpn设置：读取并保存到 UserInfoTable，再按新地址建立网络客户端。
 */
public class NetSettingPresenter implements AuthContract.SettingPresenter {

    private final AuthContract.SettingView view;

    public NetSettingPresenter(AuthContract.SettingView view) {
        this.view = view;
    }

    @Override
    public void start() {
        UserBean user = UserInfoTableUtils.find();
        view.showSettings(user.getServerAddress(), user.getServerPort(), user.isSavePassword(), user.isAutoLogin(),
                user.isHttps(), user.isVPN(), user.getVpnAddress(), user.getVpnPort(), user.getVpnUsername(), user.getVpnPassword());
    }

    @Override
    public void saveSettings(String hostUrl, String hostPort, boolean isRemember, boolean isAutoLogin, boolean isHttps) {
        saveVpnSettings(hostUrl, hostPort, isRemember, isAutoLogin, isHttps, false, "", "", "", "");
    }

    @Override
    public void saveVpnSettings(String hostUrl, String hostPort, boolean isRemember, boolean isAutoLogin, boolean isHttps,
                                boolean isVPN, String vpnAddress, String vpnPort, String vpnName, String vpnPassword) {
        if (TextUtils.isEmpty(hostUrl)) {
            view.showError(view.getContext().getString(R.string.setting_server_address_empty));
            return;
        }
        if (isVPN && (TextUtils.isEmpty(vpnAddress) || TextUtils.isEmpty(vpnName))) {
            view.showError(view.getContext().getString(R.string.setting_vpn_empty));
            return;
        }
        view.showLoading();
        UserBean user = UserInfoTableUtils.find();
        user.setServerAddress(hostUrl);
        user.setServerPort(hostPort);
        user.setHttps(isHttps);
        user.setSavePassword(isRemember);
        user.setAutoLogin(isAutoLogin);
        user.setVPN(isVPN);
        user.setVpnAddress(vpnAddress);
        user.setVpnPort(vpnPort);
        user.setVpnUsername(vpnName);
        user.setVpnPassword(vpnPassword);
        UserInfoTableUtils.insert(user);
        buildClient(view.getContext(), user);
        view.onSettingSaved();
    }

    static void buildClient(Context context, UserBean user) {
        new NetworkManager.NetworkClientBuilder(context)
                .setServerAddress(user.getServerAddress())
                .setServerPort(user.getServerPort())
                .setHttps(user.isHttps())
                .setSessionId(CoreConfig.getSessionProvider().getSessionId())
                .build();
    }
}
