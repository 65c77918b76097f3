package cn.telvobex.feep.core.common.util;

import android.content.pm.PackageManager;

import cn.telvobex.feep.core.CoreConfig;

public class VoiceSupport {

    public static int getState() {
        return CoreConfig.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE) ? 0 : 1;
    }
}
