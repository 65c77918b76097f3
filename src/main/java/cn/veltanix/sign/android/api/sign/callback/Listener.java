/*
 * Receives the end of a handwriting run: drawn or cancelled.
 */
package cn.veltanix.sign.android.api.sign.callback;

public interface Listener {
	 /**
     * 签名完成回调接口
     */
	public void onDrawn();

	/**
	 * 签名取消的回调接口
	 */
	public void onCancel();
}
