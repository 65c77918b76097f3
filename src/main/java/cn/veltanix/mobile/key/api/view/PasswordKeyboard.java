/*
 * Shows a six-slot password entry above a ten-key digit pad whose labels are shuffled at
 * construction. KeyClickListener turns each press into addDigit or deleteLast; these fill or clear
 * one masked slot and keep numSize and totalNum in step. totalNum stores each digit followed by
 * random filler digits. The sixth digit posts a CompleteRunnable that calls the registered
 * listener, after which getTotalNum returns the entry.
 */
package cn.veltanix.mobile.key.api.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.veltanix.mobile.key.api.util.RandomDigits;
import cn.veltanix.mobile.key.sdk.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 密码输入框
 */
public class PasswordKeyboard extends LinearLayout {
	
	private TextView pwdText1;
	private TextView pwdText2;
	private TextView pwdText3;
	private TextView pwdText4;
	private TextView pwdText5;
	private TextView pwdText6;
	/**
	 * Number of filled slots, kept within 0 to 6; it selects which slot, and which filler length,
	 * the next add or delete uses.
	 */
	private int numSize;
	/**
	 * Each entered digit plus its filler, giving segments of 6, 3, 4, 3, 6 and 1 characters for
	 * slots one to six, so a full entry is 23 characters.
	 */
	private String totalNum = "";
	
	/**
	 * Index i holds the digit shown on button i; KeyClickListener reads it to turn a press into a
	 * digit.
	 */
	int[] keyOrder = new int[10]; //保存打乱后的数字键顺序
	private Activity activity;
	/**
	 * Read by CompleteRunnable when it runs, so it must be set before the sixth digit is entered.
	 */
	OnCompleteResultListener listener;
	
	public PasswordKeyboard(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;

		// Must run before initView, which reads keyOrder to label the buttons.
		shuffleKeys();//打乱数字键的顺序
		initView(context);
	}

	/**
	 * 初始化Password键盘
	 * @param context 上下文
	 */
	private void initView(Context context) {
		LayoutInflater inflate = LayoutInflater.from(context); 
		View view = inflate.inflate(R.layout.custom_key_enter, null); 
		
		pwdText1 = (TextView)view.findViewById(R.id.custom_key_textView_pwd1);
		pwdText2 = (TextView)view.findViewById(R.id.custom_key_textView_pwd2);
		pwdText3 = (TextView)view.findViewById(R.id.custom_key_textView_pwd3);
		pwdText4 = (TextView)view.findViewById(R.id.custom_key_textView_pwd4);
		pwdText5 = (TextView)view.findViewById(R.id.custom_key_textView_pwd5);
		pwdText6 = (TextView)view.findViewById(R.id.custom_key_textView_pwd6);
	
		Button numButton0 = (Button)view.findViewById(R.id.key_enter_btn_num0);
		Button numButton1 = (Button)view.findViewById(R.id.key_enter_btn_num1);
		Button numButton2 = (Button)view.findViewById(R.id.key_enter_btn_num2);
		Button numButton3 = (Button)view.findViewById(R.id.key_enter_btn_num3);
		Button numButton4 = (Button)view.findViewById(R.id.key_enter_btn_num4);
		Button numButton5 = (Button)view.findViewById(R.id.key_enter_btn_num5);
		Button numButton6 = (Button)view.findViewById(R.id.key_enter_btn_num6);
		Button numButton7 = (Button)view.findViewById(R.id.key_enter_btn_num7);
		Button numButton8 = (Button)view.findViewById(R.id.key_enter_btn_num8);
		Button numButton9 = (Button)view.findViewById(R.id.key_enter_btn_num9);
		// The delete key is a RelativeLayout rather than a Button, so it gets a listener but no
		// label.
		RelativeLayout numButton10 = (RelativeLayout)view.findViewById(R.id.key_enter_btn_num10);
		Button numButton11 = (Button)view.findViewById(R.id.key_enter_btn_num11);
		//设置文字
		numButton0.setText(keyOrder[0]+"");
		numButton1.setText(keyOrder[1]+"");
		numButton2.setText(keyOrder[2]+"");
		numButton3.setText(keyOrder[3]+"");
		numButton4.setText(keyOrder[4]+"");
		numButton5.setText(keyOrder[5]+"");
		numButton6.setText(keyOrder[6]+"");
		numButton7.setText(keyOrder[7]+"");
		numButton8.setText(keyOrder[8]+"");
		numButton9.setText(keyOrder[9]+"");
		//设置点击事件
		KeyClickListener listener = new KeyClickListener(this);
		numButton0.setOnClickListener(listener);
		numButton1.setOnClickListener(listener);
		numButton2.setOnClickListener(listener);
		numButton3.setOnClickListener(listener);
		numButton4.setOnClickListener(listener);
		numButton5.setOnClickListener(listener);
		numButton6.setOnClickListener(listener);
		numButton7.setOnClickListener(listener);
		numButton8.setOnClickListener(listener);
		numButton9.setOnClickListener(listener);
		numButton10.setOnClickListener(listener);
		numButton11.setOnClickListener(listener);
		
		this.addView(view);
		
	}
	
	/**
	 * 打乱数字键的顺序
	 */
	private void shuffleKeys(){
		int arr[] = new int[10];
		int digit =0;
		ArrayList<Integer> list=new ArrayList<Integer>();
		List<Integer> picked = new ArrayList<Integer>();  
		SecureRandom random = new SecureRandom();
		//添加并初始化0-9随机数，且随机数不能重复
		for(int i=0;i<10;i++){
			list.add(i);
		}
		
	    // Draws indices until all ten digits are picked, skipping repeats; arr is filled in pick
	    // order, giving a random permutation of 0 to 9.
	    while(picked.size()!=10){
	    	digit=list.get(random.nextInt(10));
	    	if(!picked.contains(digit)){
	    		arr[picked.size()]=digit;
	    		picked.add(digit);
	    	}
	    }
		
		keyOrder = arr.clone();	
	}
	
	/** 
	 * 删除密码
	 */
	public void deleteLast(){
		 // Does nothing when empty; otherwise it removes the last slot's segment, whose length is
		 // the digit plus the filler added for that slot.
		 if(numSize<=6&&numSize>0){
		 if (numSize == 1){
			 	pwdText1.setText("");
			 	// Example: after one digit totalNum has 6 characters, so substring(0, 0) empties
			 	// it.
			 	totalNum = totalNum.substring(0, totalNum.length()-1-5);
			 }
			 if (numSize == 2){
				 pwdText2.setText("");
				 totalNum = totalNum.substring(0, totalNum.length()-1-2);
			 }
			 if (numSize == 3){
				 pwdText3.setText("");
				 totalNum = totalNum.substring(0, totalNum.length()-1-3);
			 }
			 if (numSize == 4){
				 pwdText4.setText("");
				 totalNum = totalNum.substring(0, totalNum.length()-1-2);
			 }
			 if (numSize == 5){
				 pwdText5.setText("");
				 totalNum = totalNum.substring(0, totalNum.length()-1-5);
			 }
			 if (numSize == 6){
				 pwdText6.setText("");
				 totalNum = totalNum.substring(0, totalNum.length()-1);
			 }
		 numSize--;
		 }
	 }
	 /**
	  * 添加数字
	  * @param num  数字
	  */
	 public void addDigit(String num){
		 // Presses are ignored once six digits are in.
		 if(numSize<6&& numSize >= 0){
		 if (numSize == 0){
			 	pwdText1.setText("*");
			 	// Each digit is followed by a fixed count of random filler digits (5, 2, 3, 2, 5,
			 	// then none), which deleteLast must mirror.
			 	totalNum += num+ RandomDigits.generateDigits(5);
			 }
			 if (numSize == 1){
				 pwdText2.setText("*");
				 totalNum += num+ RandomDigits.generateDigits(2);
			 }
			 if (numSize == 2){
				 pwdText3.setText("*");
				 totalNum += num+ RandomDigits.generateDigits(3);
			 }
			 if (numSize == 3){
				 pwdText4.setText("*");
				 totalNum += num+ RandomDigits.generateDigits(2);
			 }
			 if (numSize == 4){
				 pwdText5.setText("*");
				 totalNum += num+ RandomDigits.generateDigits(5);
			 }
			 if (numSize == 5){
				 pwdText6.setText("*");
				 totalNum += num;
				 // Posts the completion call 10 ms later on the current thread's looper, after the
				 // sixth mask is set.
				 new Handler().postDelayed(new CompleteRunnable(this), 10);
				 
			 }
		 numSize++;
		 }
	 }
	 public int getNumSize() {
		return numSize;
	}
	 /**
	  * 获取输入的密码
	  * @return 输入的密码
	  */
	 public String getTotalNum(){
		 // Returns the digits together with their filler, not the bare six digits; it is empty
		 // before the first add.
		 return this.totalNum;
		 
	 }
	 /**
	  *设置完成监听器
	  * @param listener 监听器
	  */
	 public void setOnCompleteResultListener(OnCompleteResultListener listener){
		 this.listener=listener;
	 }

}
