/*
 * Handles the end of one handwriting run that SignController.start attached to its renderer, with
 * signId holding the page id passed to start. onDrawn renders the bitmap at the item's scale and
 * stores it as PNG on the current item. It records a digest of those bytes as handwriting evidence
 * and applies the item's position, then fills the controller's shared SignResult for the callback.
 * Past the null-renderer check, both onDrawn and onCancel clear controller.renderer and running so
 * a new start is accepted.
 */
package cn.veltanix.sign.android.api.sign;

import android.graphics.Bitmap;

import cn.veltanix.sign.android.api.domain.EvidenceType;
import cn.veltanix.sign.android.api.domain.SignatureType;
import cn.veltanix.sign.android.api.resource.ResourceManager;
import cn.veltanix.sign.android.api.sign.callback.Listener;
import cn.veltanix.sign.android.api.sign.security.codec.SignCodec;
import cn.veltanix.sign.android.api.log.Logger;

/**
 * 签章回调监听器
 *
 */
final class SignCallback implements Listener {
    private SignController controller;
    private final int signId;

    SignCallback(SignController view, int signId) {
        this.controller = view;
        this.signId = signId;
    }

    @Override
    public void onDrawn() {
        // A later onDrawn after the run has already finished finds renderer null and returns, so
        // the result is not delivered twice.
        if (controller.renderer == null) return;

        UserSignConfig signRule = controller.current;
        ResourceManager helper = controller.permissionChecker;

        Bitmap bitmap;
        try {
            bitmap = controller.renderer.render(signRule.getScale());
            byte[] bytes = SignController.toPngBytes(bitmap);

            signRule.setImage(bytes);
            SignCodec.init();
            // 存入手写签名图片的摘要作为证据
            signRule.addEvidence(-2, SignCodec.digest(bytes), EvidenceType.TYPE_HANDWRITE);

            // 应用位置信息到原始规则
            signRule.getShape().applyPosition(helper, (int)signRule.getLineWidth(), (int)signRule.getLineHeight());

            // 将签名结果交给回调接口
            if (controller.callback != null) {
                // result is the object SignController.start created for this run; it is filled
                // here only when a callback exists to receive it.
                controller.result.setSignId(signId);
                controller.result.setType(SignatureType.SIGN_TYPE_SIGN);
                controller.result.setResultCode(0);
                controller.result.setSignature(bytes);
                // The signer name goes into the result only when the item shows time; otherwise
                // the result's name is left unset.
                if (signRule.isShowTime()) {
                    controller.result.setSignerName(signRule.getSignerName());
                }

                controller.callback.onSignResult(controller.result);
            }

            // Clears the name after delivery so the next run on this item starts without it.
            signRule.setSignerName(null);
            // The PNG bytes already hold the image, so the bitmap's pixel memory can be released.
            bitmap.recycle();

            // 重置渲染器和运行状态
            controller.renderer = null;
            controller.running = false;
        } catch (Throwable e) {
            controller.renderer = null;
            controller.running = false;
            String msg = e.getMessage();
            if (msg != null) Logger.error("TrustSign", msg);
            if (e instanceof OutOfMemoryError && controller.callback != null) {
                controller.result.setSignId(signId);
                controller.result.setType(SignatureType.SIGN_TYPE_SIGN);
                controller.result.setResultCode(120404);
                controller.callback.onSignResult(controller.result);
            } else if (controller.callback != null) {
                controller.callback.onSignCancel(signId, SignatureType.SIGN_TYPE_SIGN);
            }
        }
    }

    @Override
    public void onCancel() {
        // Cancel resets the same state as a finished drawing, so start can run again.
        controller.renderer = null;
        controller.running = false;

        if (controller.callback != null) {
            controller.callback.onSignCancel(signId, SignatureType.SIGN_TYPE_SIGN);
        }
    }
}
