package cn.renvetia.function.watchdog.utils;

import com.intelligoo.sdk.LibDevModel;

public class DeviceOpenRequests {

    /**
     * Copies DeviceBean fields into the request one to one. The cardno field is always "123".
     */
    public static LibDevModel toOpenRequest(DeviceBean bean) {

        LibDevModel doorRequest = new LibDevModel();
        doorRequest.devSn = bean.getReaderSn(); //编号
        doorRequest.devMac = bean.getReaderMac(); //MAC
        doorRequest.devType = bean.getDevType(); //类型
        doorRequest.eKey = bean.getEkey(); //钥匙
        doorRequest.endDate = bean.getEndDate(); //失效时间
        doorRequest.openType = bean.getOpenType();  //认证方式
        doorRequest.privilege = bean.getPrivilege(); //开门权限
        doorRequest.startDate = bean.getStartDate(); //启效时间
        doorRequest.useCount = bean.getUseCount(); //开门次数
        doorRequest.verified = bean.getVerified(); //校验方式
        doorRequest.cardno = "123";

        return doorRequest;
    }
}
