package cn.veltanix.sign.android.api.callback;

import cn.veltanix.sign.android.api.domain.SignData;
import cn.veltanix.sign.android.api.domain.SignatureType;

/**
 * Receives the outcome of a signing session; SignProcessor calls exactly one of these methods per
 * session.
 */
public interface SignCallback {
  /**
   * Called when the user cancels, or when signing fails other than out of memory; result carries
   * the sign type the session was started with.
   */
  void onSignResult(int result, SignatureType signature_type);//签名取消回调
  /**
   * Called on success, and also on out-of-memory, where SignData version is 120404.
   */
  void onSignData(SignData result); //签名结果回调
}
