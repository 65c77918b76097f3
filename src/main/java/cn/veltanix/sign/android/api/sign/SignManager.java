/*
 * Public facade that forwards each call to a single SignController built from the Context and
 * returns its int results unchanged; setCallback wraps the caller's SignCallback so that
 * controller events reach it.
 */
package cn.veltanix.sign.android.api.sign;

import android.content.Context;

import cn.veltanix.sign.android.api.callback.SignCallback;
import cn.veltanix.sign.android.api.callback.SignResultCallback;
import cn.veltanix.sign.android.api.domain.SignResult;
import cn.veltanix.sign.android.api.domain.SignatureType;

public class SignManager {

    private SignController controller;

    public SignManager(Context context) {
        controller = new SignController(context);
    }

    public int getSignStatus(int signtype){
        return controller.start(signtype);
    }

    public int startSign(UserSignConfig config){
        return  controller.addItem(config);
    }

    public int signText(String content) {
        return controller.setKey(content);
    }

    public void setCallback(final SignCallback signCallback){
        // A null callback is passed on as null; otherwise a SignResult goes to onSignData, which
        // compiles because SignResult is assignable to SignData, and a cancel's id and type go to
        // onSignResult.
        controller.setCallback(signCallback == null ? null : new SignResultCallback() {
            @Override
            public void onSignResult(SignResult result) {
                signCallback.onSignData(result);
            }

            @Override
            public void onSignCancel(int signId, SignatureType type) {
                signCallback.onSignResult(signId, type);
            }
        });
    }

    public int verify(String content){
        return  controller.setCertificate(content);
    }

}
