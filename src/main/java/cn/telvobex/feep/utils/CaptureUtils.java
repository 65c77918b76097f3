package cn.telvobex.feep.utils;

import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.android.protocol.model.CaptureReturnData;
import cn.telvobex.feep.core.common.util.JsonHelper;

/**
 * 解析扫码返回的服务器设置（JSON）。
 */
public class CaptureUtils {

    public static CaptureReturnData getCaptureData(Intent data, int requestCode) {
        if (requestCode != 10009 || data == null) {
            return null;
        }
        String result = data.getStringExtra("result");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            return JsonHelper.getInstance().fromJson(result, CaptureReturnData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
