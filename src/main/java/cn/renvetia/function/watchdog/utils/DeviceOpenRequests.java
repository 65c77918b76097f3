package cn.renvetia.function.watchdog.utils;

import com.intelligoo.sdk.a_2;

public class DeviceOpenRequests {

    /**
     * Copies DeviceBean fields into the request one to one. The k field is always "123".
     */
    public static a_2 toOpenRequest(DeviceBean bean) {

        a_2 doorRequest = new a_2();
        doorRequest.a = bean.getReaderSn(); //编号
        doorRequest.b = bean.getReaderMac(); //MAC
        doorRequest.c = bean.getDevType(); //类型
        doorRequest.j = bean.getEkey(); //钥匙
        doorRequest.h_3 = bean.getEndDate(); //失效时间
        doorRequest.e = bean.getOpenType();  //认证方式
        doorRequest.d = bean.getPrivilege(); //开门权限
        doorRequest.g_3 = bean.getStartDate(); //启效时间
        doorRequest.i_2 = bean.getUseCount(); //开门次数
        doorRequest.f = bean.getVerified(); //校验方式
        doorRequest.k = "123";

        return doorRequest;
    }
}
