package cn.veltanix.sign.android.api.sign.callback;

import android.graphics.Bitmap;

/**
 * 渲染接口
 *
 */
public interface Renderer {
	/**
	 * 开始渲染界面
	 */
	public void start();
	
	/**
	 * 设置回调部件
	 * @param listener 回调
	 */
	public void setListener(Listener listener);
	
	/**
	 * 基于外部传入的缩放信息创建图像， 并返回对应结果
	 * @param scale 缩放比例
	 * @return 生成的图像
	 */
	public Bitmap render(float scale);
}
