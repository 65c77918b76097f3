package cn.telvobex.feep.core.common.util;

import android.util.Log;

import cn.telvobex.feep.core.CoreConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashLogger {

    public static void log(String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        File file = new File(CoreConfig.getContext().getFilesDir(), "crash.log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            Log.e("CrashLogger", "write failed", e);
        }
    }
}
