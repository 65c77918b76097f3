package cn.telvobex.feep.auth;

import android.app.Activity;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.android.protocol.model.UserKickPrompt;
import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.TypedContentCallback;
import cn.telvobex.feep.core.services.model.ServerAddress;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.protocol.UserSessionStore;
import cn.telvobex.feep.utils.ModuleRegister;

import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.renvetia.parksonline.R;

/**
 * 登录：按保存的服务器设置发送登录请求，成功后建立会话并保存用户。
 */
public class LoginPresenter {

    private final AuthContract.LoginView view;
    private final boolean needLogin;
    private UserBean user;

    public LoginPresenter(AuthContract.LoginView view, boolean needLogin) {
        this.view = view;
        this.needLogin = needLogin;
    }

    public void initUser(UserBean user) {
        this.user = user;
        if (!needLogin && user != null && user.isAutoLogin() && !user.isVPN()
                && !TextUtils.isEmpty(user.getLoginName()) && !TextUtils.isEmpty(user.getPassword())) {
            login(user.getLoginName(), user.getPassword());
        }
    }

    public void prepareManualLogin() {
        String json = PreferenceHelper.get("user_kick_prompt", "");
        if (!TextUtils.isEmpty(json)) {
            PreferenceHelper.put("user_kick_prompt", "");
            UserKickPrompt prompt = JsonHelper.getInstance().fromJson(json, UserKickPrompt.class);
            if (prompt != null && !TextUtils.isEmpty(prompt.getMessage())) {
                ToastUtil.showToast(prompt.getMessage());
            }
        }
    }

    public void login(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            view.loginError(view.getContext().getString(R.string.login_username_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.loginError(view.getContext().getString(R.string.login_password_empty));
            return;
        }
        if (TextUtils.isEmpty(user.getServerAddress())) {
            view.loginError(view.getContext().getString(R.string.setting_server_address_empty));
            return;
        }
        view.showLoading();
        NetSettingPresenter.buildClient(view.getContext(), user);

        LoginRequest request = new LoginRequest();
        request.setUserName(username);
        request.setPassword(password);
        NetworkManager.getInstance().request(request, new TypedContentCallback<LoginResponse>(LoginResponse.class) {
            @Override
            public void handleContent(LoginResponse response) {
                if (response == null || !TextUtils.equals(response.getErrorCode(), "0") || response.getResult() == null) {
                    view.loginError(response == null ? "" : response.getErrorMessage());
                    return;
                }
                onLoggedIn(username, password, response.getResult());
            }

            @Override
            public void onFailure(RequestError error) {
                view.loginError(error == null ? "" : error.getErrorMessage());
            }
        });
    }

    private void onLoggedIn(String username, String password, UserInfo userInfo) {
        user.setUserID(userInfo.getUserID());
        user.setUserName(userInfo.getUserName());
        user.setLoginName(username);
        user.setPassword(user.isSavePassword() ? password : "");
        UserInfoTableUtils.insert(user);
        PreferenceHelper.put("USER_ID", userInfo.getUserID());

        UserSessionStore session = new UserSessionStore();
        session.setUserId(userInfo.getUserID());
        session.setDepartment(userInfo.getDepartment());
        ServerAddress address = new ServerAddress();
        address.host = user.getServerAddress();
        address.port = user.getServerPort();
        address.secure = user.isHttps();
        session.setServiceInfo(address);
        session.setPassword(password);
        CoreConfig.setUserSession(session);
        IMHuanXinHelper.login(session, password);
        CoreConfig.getActivityStack().setLockState(1);

        FEApplication application = (FEApplication) ((Activity) view.getContext()).getApplication();
        application.setCurrentUser(userInfo);
        ModuleRegister.getInstance().init(application);
        ModuleRegister.getInstance().clearMenus();

        view.loginSuccess();
    }
}
