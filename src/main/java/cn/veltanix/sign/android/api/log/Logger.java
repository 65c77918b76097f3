/*
 * Static logging helpers that send a message to the Android log and append it to the file at
 * CrashHandler.logPath, prefixed with a header that names the calling frame. warn and error pick
 * the frame and build the header, then go through writeLog to writeBytes, which starts the file
 * over once it grows past 10 MiB.
 */
package cn.veltanix.sign.android.api.log;

import android.text.TextUtils;
import android.util.Log;


import java.io.File;
import java.io.FileOutputStream;

/**
 * Log
 */
public final class Logger {
  private static String getFileTag(StackTraceElement element) {
    String msg = "";

    msg = element.getFileName().split("\\.")[0];

    return msg;
  }

  public static void warn(String msg, String tag) {
    // A fixed depth of 3 selects a frame by its position in the stack, so adding a wrapper between
    // the caller and this method shifts which frame is reported.
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];

    // msg is used as the Android tag and tag as the text; an empty msg falls back to the file name
    // before its first dot, so SignDialog.java gives SignDialog.
    Log.w(TextUtils.isEmpty(msg) ? getFileTag(element) : msg, buildLogHeader(element) + tag);
    writeLog(buildLogHeader(element) + tag, true);
  }

  public static void error(String msg, String tag) {
    StackTraceElement element = Thread.currentThread().getStackTrace()[3];

    Log.e(TextUtils.isEmpty(msg) ? getFileTag(element) : msg, buildLogHeader(element) + tag);
    writeLog(buildLogHeader(element) + tag, true);
  }

  public static final void writeLog(String msg, boolean append) {
    writeBytes(msg.getBytes(), CrashHandler.logPath, true);
  }

  private static boolean writeBytes(byte[] bytes, String path, boolean append) {
    boolean created = false;

    try {
      File file = new File(path);
      if (!file.exists()) {
        File parent = file.getParentFile();
        if (parent != null) {
          parent.mkdirs();
        }
        file.createNewFile();
      } else {
        // Past 10 * 1024 * 1024 = 10485760 bytes the file is deleted and recreated, so logging
        // restarts from empty and the method returns true; otherwise it returns false, including
        // when the file is first created.
        if (file.length() > 10 * 1024 * 1024) {
          file.delete();
        }
        created = file.createNewFile();
      }
      FileOutputStream fos = new FileOutputStream(file, append);
      try {
        fos.write(bytes);
        fos.flush();
      } finally {
        fos.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return created;
  }

  private static String buildLogHeader(StackTraceElement element) {
    StringBuilder sb = new StringBuilder();

    String threadName = Thread.currentThread().getName();
    long threadID = Thread.currentThread().getId();
    String fileName = element.getFileName();
    String className = element.getClassName();
    String methodName = element.getMethodName();
    int lineNumber = element.getLineNumber();

    sb.append("[ ");
    sb.append("threadID=" + threadID).append(",");
    sb.append("threadName=" + threadName).append(",");
    sb.append("fileName=" + fileName).append(",");
    sb.append("className=" + className).append(",");
    sb.append("methodName=" + methodName).append(",");
    sb.append("lineNumber=" + lineNumber).append(" ] ");
    sb.append("\n");

    return sb.toString();
  }
}
