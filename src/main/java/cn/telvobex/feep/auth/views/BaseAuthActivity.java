package cn.telvobex.feep.auth.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.auth.AuthContract;
import cn.telvobex.feep.auth.LoginPresenter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;

import com.renvetia.parksonline.R;
import com.sangfor.ssl.SangforAuth;

/**
 * 登录界面的基类：读取保存的用户，持有登录presenter，处理vpn与登录结果。
 */
public abstract class BaseAuthActivity extends BaseActivity implements AuthContract.LoginView {

    protected UserBean mUserBean;
    protected LoginPresenter mAuthPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mUserBean = UserInfoTableUtils.find();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 404 && resultCode == 200) {
            mUserBean = UserInfoTableUtils.find();
            mAuthPresenter.initUser(mUserBean);
        }
    }

    @Override
    public void initVpnSetting() {
        if (!SangforAuth.getInstance().vpnLogin(mUserBean.getVpnAddress(), mUserBean.getVpnPort(),
                mUserBean.getVpnUsername(), mUserBean.getVpnPassword())) {
            loginError(getString(R.string.vpn_unreachable));
            return;
        }
        if (!TextUtils.isEmpty(mUserBean.getLoginName()) && !TextUtils.isEmpty(mUserBean.getPassword())) {
            mAuthPresenter.login(mUserBean.getLoginName(), mUserBean.getPassword());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void loginError(String errorMessage) {
        ToastUtil.showToast(TextUtils.isEmpty(errorMessage) ? getString(R.string.login_failed) : errorMessage);
    }

    @Override
    public abstract void loginSuccess();
}
