package cn.telvobex.feep.userinfo.presenter;

import android.text.TextUtils;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.NetworkFailure;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.protocol.UserSessionStore;
import cn.telvobex.feep.userinfo.contract.DialogContract;
import cn.telvobex.feep.userinfo.modle.ModifyPasswordRequest;

import com.renvetia.parksonline.R;

public class ModifyPasswordPresenter implements DialogContract.MessageView {

    private static final int TYPE_PASSWORD = 702;

    private final DialogContract.LoadingView view;

    public ModifyPasswordPresenter(DialogContract.LoadingView view) {
        this.view = view;
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword) {
        if (!view.isInputValid()) {
            view.showInputErrors();
            return;
        }
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;
        NetworkManager.getInstance().request(request, new ContentCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                if (response != null && TextUtils.equals(response.getErrorCode(), "0")) {
                    ((UserSessionStore) CoreConfig.getUserSession()).setPassword(newPassword);
                    UserBean user = UserInfoTableUtils.find();
                    user.setPassword(user.isSavePassword() ? newPassword : "");
                    UserInfoTableUtils.insert(user);
                    ToastUtil.showToast(R.string.modify_info_success);
                    view.onPasswordModified();
                } else if (response != null && !TextUtils.isEmpty(response.getErrorMessage())) {
                    ToastUtil.showToast(response.getErrorMessage());
                } else {
                    ToastUtil.showToast(R.string.modify_info_error);
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                ToastUtil.showToast(R.string.modify_info_error);
            }
        });
    }

    @Override
    public boolean isPasswordItem() {
        return view.getItemType() == TYPE_PASSWORD;
    }
}
