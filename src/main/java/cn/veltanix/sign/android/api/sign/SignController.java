/*
 * Keeps the items a user must sign plus the signer id and certificate data, and runs one
 * handwriting capture at a time. The Context constructor logs missing permissions and marks the
 * controller initialized; until then every checked method returns 120101. start(id) picks the item
 * for a page, starts its renderer or a SignDialog and attaches a SignCallback. That callback fills
 * result and clears renderer and running. Results reach the app only through callback; with none
 * set, a finished run delivers nothing.
 */
package cn.veltanix.sign.android.api.sign;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import cn.veltanix.sign.android.api.callback.SignResultCallback;
import cn.veltanix.sign.android.api.domain.SignResult;
import cn.veltanix.sign.android.api.domain.SignatureType;
import cn.veltanix.sign.android.api.resource.ResourceManager;
import cn.veltanix.sign.android.api.sign.callback.Renderer;
import cn.veltanix.sign.android.api.sign.security.codec.CodecUtil;
import cn.veltanix.sign.android.api.sign.security.codec.SignCodec;
import cn.veltanix.sign.android.api.log.Logger;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;
import java.util.ArrayList;

/**
 * 签章控制器，管理签名项并启动手写签名流程。
 */
public class SignController {

    /**
     * 签名所需的数据（签名项、签名者标识、公钥等）
     */
    private SignData data;

    /**
     * 回调接口， 用于处理返回的事件
     */
    SignResultCallback callback;


    /*
    当前使用的渲染器
     */
    Renderer renderer;

    /**
     * 当前正在签名的签名项
     */
    UserSignConfig current;

    /*
     * 控制各个步骤是否已初始化
     */
    private boolean initialized;

    /**
     * Set true by setKey and setCertificate respectively on success.
     */
    private boolean keyConfigured;
    private boolean certificateSet;


    private Context context;

    /**
     * Obtained in the constructor; passed to SignDialog and used by SignCallback when it applies
     * the item's position.
     */
    ResourceManager permissionChecker;


    /**
     * 签名流程是否正在进行
     */
    boolean running;


    /**
     * Created anew by each start and filled either by start's out-of-memory path or by
     * SignCallback.
     */
    SignResult result;

    /**
     * Leaves initialized false, so start, addItem, setKey and setCertificate all return 120101 on
     * an instance built this way.
     */
    public SignController() {}

    /**
     * 完成初始化工作
     * @param context   上下文环境
     */

    protected SignController(Context context) {
        running = false;
        initialized = false;
        keyConfigured = false;
        certificateSet = false;
        current = null;
        result = null;

        this.context = context;
        data = new SignData();

        // 权限检查
        String missings = "";
        // The cache is cleared before the missing-permission query.
        permissionChecker = ResourceManager.getInstance(context);
        permissionChecker.clearCache();

        // A null or empty list means all permissions are present and nothing is logged.
        ArrayList<String> lost = permissionChecker.getMissingPermissions();
        if (lost != null && lost.size() != 0) {
            Logger.warn("TrustSign", "--------------------------------------------------------");
            Logger.warn("TrustSign", String.format("%-55s|\n", "| TrustSignAPI requires permissions:"));
            Logger.warn("TrustSign", String.format("%-55s|\n", "| (lack of any one of those may cause function loss)"));
            Logger.warn("TrustSign", "--------------------------------------------------------");
            // Each missing permission becomes one row, padded to 55 characters and closed with "|"
            // to line up with the table header above.
            for (String missing : lost) {
                missings += String.format("%-55s|\n", "| " + missing);
            }
            Logger.warn("TrustSign", missings);
            Logger.warn("TrustSign", "--------------------------------------------------------");
            Logger.writeLog(missings, true);
        }


        // Missing permissions only produce warnings; initialization completes either way.
        initialized = true;
    }


    /**
     * 将BitMap转换为PNG格式的byte数组
     * @param bitmap 图像
     * @return PNG数据，bitmap为null或出错时返回null
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        byte[] bytes = null;
        try {
            ByteArrayOutputStream ous = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ous);
            ous.flush();
            ous.close();
            bytes = ous.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * 启动签名流程程序, 会根据传入的参数, 启动手写签名操作界面（交由回调接口返回用户签名内容）
     *
     * @return 0，成功，具体参考签章返回错误码
     */
    protected final int start(int id) {

        // Codes: 120101 not initialized, 120403 a run is already active, 120404 the renderer
        // failed to start, 120406 no item matches the page.
        int resultCode = 0;
        // Checks run in order: not initialized, then a run already active, then item lookup.
        if (!initialized) {
            resultCode = 120101;
        } else if (running) {
            resultCode = 120403;
        } else {
            // 从list中找到首个堪用的对象，并把他带入控制器中递交给其他工人
            current = null;
            for (SignItem item : data.getItems()) {
                // The first item in list order with this page index and type 1 wins; addItem
                // replaces rather than duplicates an item with the same page and type.
                if (item.getPageIndex() == id && item.getType() == 1) {
                    // The cast holds for items added through addItem, which accepts only
                    // UserSignConfig.
                    current = (UserSignConfig) item;
                    break;
                }
            }

            // 未找到， 则终止整个流程
            if (current == null) {
                resultCode = 120406;
            } else {
                // A renderer set on the item takes precedence over the default dialog.
                if (current.getRenderer() != null) {
                    renderer = current.getRenderer();
                } else {
                    renderer = new SignDialog(context, current, permissionChecker);
                }

                /*
                取得渲染模块，并初始化签名列表和回调结构
                 */
                Renderer cache = renderer;
                // The result is created before start so the out-of-memory path below has an object
                // to fill.
                result = new SignResult();
                try {
                    cache.start();
                } catch (Throwable e) {
                    String msg = e.getMessage();
                    if (msg != null) Logger.error("TrustSign", msg);
                    // A missing class shows a short centred toast on the screen as well as the log
                    // line.
                    if (e instanceof NoClassDefFoundError) {
                        Toast toast = Toast.makeText(context, "没有检测到拍照签名所用的插件包", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    if (e instanceof OutOfMemoryError && callback != null) {
                        result.setSignId(id);
                        result.setType(SignatureType.SIGN_TYPE_SIGN);
                        result.setResultCode(120404);
                        callback.onSignResult(result);
                    }
                    // Any startup failure returns 120404; running was never set, so start can be
                    // called again.
                    return 120404;
                }

                // The listener is attached only after start returns without throwing.
                cache.setListener(new SignCallback(this, id));

                // Only SignCallback clears this: in onCancel, or at the end of onDrawn.
                running = true;
            }
        }

        return resultCode;
    }

    /**
     * 添加需要签名项
     *
     * @return 0 成功，否则为错误码
     */
    protected final int addItem(UserSignConfig item) {
        // Checks run in order: 120101 not initialized, 120401 no signer, 120402 no shape.
        if (!initialized) {
            return 120101;
        }

        if (item.getEvidence() == null) {
            return 120401;
        }

        if (item.getShape() == null) {
            return 120402;
        }

        ArrayList<SignItem> list = data.getItems();
        SignItem existing = null;
        int size = list.size();
        // An item with the same page and type replaces the old one in place, keeping its position
        // in the list; otherwise it is appended.
        for (int i = 0; i < size; i++) {
            existing = list.get(i);
            if (existing.getPageIndex() == item.getPageIndex() && existing.getType() == item.getType()) {
                list.set(i, item);
                return 0;
            }
        }

        list.add(item);
        return 0;
    }

    /**
     * 设置签名用户标识，长度须为16位
     *
     * @param signerId 签名者ID
     * @return 错误代码
     */
    protected final int setKey(String signerId) {
        if (!initialized) {
            return 120101;
        }

        // Null or empty gives 120202; any other length than 16 gives 120201, e.g. a 15-character
        // id.
        if (signerId == null || signerId.equals("")) {
            return 120202;
        }

        if (signerId.length() != 16) {
            return 120201;
        }

        data.setSignerId(signerId);
        keyConfigured = true;
        return 0;
    }

    /**
     * 设置签名完成回调接口
     *
     * @param callback 回调接口
     */
    protected final void setCallback(SignResultCallback callback) {
        this.callback = callback;
    }


    /**
     *
     * @param certificate  base64的证书信息
     * @return  错误码
     */
    protected final int setCertificate(String certificate) {
    	 // SignCodec is initialised even when the call then returns 120101.
    	 SignCodec.init();
        if (!initialized) {
            return 120101;
        }
        
        if (certificate == null || "".equals(certificate)) {
            return 120901;
        }
        try {
			// 获取公钥
			byte[] bCert = CodecUtil.decodeBase64(certificate.getBytes());
			PublicKey publicKey = SignCodec.decodePublicKey(bCert);
			// The stored signature data is the certificate decoded from Base64 and re-encoded by
			// SignCodec.
			String signatureData = SignCodec.encodeBase64(CodecUtil.decodeBase64(certificate));

			data.setPublicKey(publicKey);
			data.setSignatureData(signatureData);
			
			certificateSet = true;
		} catch (Exception e) {
			e.printStackTrace();
			return 120902;
		}

        return 0;
    }
}
