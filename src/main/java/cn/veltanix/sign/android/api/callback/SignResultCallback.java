package cn.veltanix.sign.android.api.callback;

import cn.veltanix.sign.android.api.domain.SignResult;
import cn.veltanix.sign.android.api.domain.SignatureType;

public interface SignResultCallback {

    void onSignResult(SignResult result);

    void onSignCancel(int signId, SignatureType type);
}
