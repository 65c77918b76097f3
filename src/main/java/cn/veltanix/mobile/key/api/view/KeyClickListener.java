/*
 * Routes clicks from the keyboard's buttons to its PasswordKeyboard. A digit button enters the
 * digit stored in keyOrder at that button's own index, so the value entered matches the shuffled
 * label. The delete key removes the last digit.
 */
package cn.veltanix.mobile.key.api.view;

import android.view.View;

import cn.veltanix.mobile.key.sdk.R;

/**
 * 点击事件监听类
 */

class KeyClickListener implements android.view.View.OnClickListener {
	final PasswordKeyboard keyboard;
	KeyClickListener(PasswordKeyboard keyboard){
		this.keyboard=keyboard;
	}
	
	@Override
	public void onClick(View view) {
		
		if (view.getId() == R.id.key_enter_btn_num0) {
			// Button 0 shows keyOrder[0], so a press enters that label, which is not necessarily
			// 0.
			keyboard.addDigit(""+keyboard.keyOrder[0]);
		}else if(view.getId() == R.id.key_enter_btn_num1){
			keyboard.addDigit(""+keyboard.keyOrder[1]);
		}else if(view.getId() == R.id.key_enter_btn_num2){
			keyboard.addDigit(""+keyboard.keyOrder[2]);
		}else if(view.getId() == R.id.key_enter_btn_num3){
			keyboard.addDigit(""+keyboard.keyOrder[3]);
		}else if(view.getId() == R.id.key_enter_btn_num4){
			keyboard.addDigit(""+keyboard.keyOrder[4]);
		}else if(view.getId() == R.id.key_enter_btn_num5){
			keyboard.addDigit(""+keyboard.keyOrder[5]);
		}else if(view.getId() == R.id.key_enter_btn_num6){
			keyboard.addDigit(""+keyboard.keyOrder[6]);
		}else if(view.getId() == R.id.key_enter_btn_num7){
			keyboard.addDigit(""+keyboard.keyOrder[7]);
		}else if(view.getId() == R.id.key_enter_btn_num8){
			keyboard.addDigit(""+keyboard.keyOrder[8]);
		}else if(view.getId() == R.id.key_enter_btn_num9){
			keyboard.addDigit(""+keyboard.keyOrder[9]);
		}else if(view.getId() == R.id.key_enter_btn_num10){ //删除密码
			// deleteLast ignores the press when no digit has been entered.
			keyboard.deleteLast();
		}else if(view.getId() == R.id.key_enter_btn_num11){

		}	
	}
	
}
