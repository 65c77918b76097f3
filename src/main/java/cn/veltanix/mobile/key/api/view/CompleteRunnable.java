/*
 * Calls the keyboard's completion listener when run; PasswordKeyboard posts it after the sixth
 * digit.
 */
package cn.veltanix.mobile.key.api.view;

/**
 * 输入密码完成的等待闪现时间
 */

class CompleteRunnable implements Runnable{

	final PasswordKeyboard keyboard;
	CompleteRunnable(PasswordKeyboard keyboard){
			this.keyboard = keyboard;
	}
	@Override
	public void run() {
		keyboard.listener.onComplete();
	}
	
}
