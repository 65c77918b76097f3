package cn.veltanix.mobile.key.api.util;

import java.security.SecureRandom;

public class RandomDigits {
	/**
	 * 产生随机数并补齐length位
	 * @param length 长度
	 * @return 返回length位字符串
	 */
	public static String generateDigits(int length){
		SecureRandom random=new SecureRandom();       //生成随机数
		// Adding 1 keeps leading zeros: 1.0375 * 100 = 103.75 gives "03" for length 2.
		double number=random.nextDouble()+1;          //生成1~2的随机数，保证整数位为1
		double pwd=Math.pow(10, length)*number;       //变成10^length~2*10^length之间的随机数
		return String.valueOf(pwd).substring(1, length+1);//去掉首位的1，取出length位
		
	}
}
