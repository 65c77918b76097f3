/*
 * Uncaught-exception handler that flattens a throwable and its direct cause into one text block of
 * messages and stack frames. It passes the block to Logger.error with "TrustSign" as the first
 * argument, which Logger uses as the Android tag. Logger writes the block both to the Android log
 * and to the file at logPath.
 */
package cn.veltanix.sign.android.api.log;

import android.os.Environment;

/**
 * This is a simple crash handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  /**
   * Resolved once, when the class loads, from the external storage directory; Logger.writeLog
   * writes every entry to this path.
   */
  public static final String logPath = Environment.getExternalStorageDirectory() + "/Trust/log.txt";
  private LogCallback callback;

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    String msg = "";
    msg += e.getMessage();
    for (StackTraceElement ste : e.getStackTrace()) {
      msg += "at:" + ste.getClassName() + "." + ste.getMethodName() + "(" + ste.getFileName()
          + ":" + ste.getLineNumber() + ")" + "\n";
    }
    msg += "Caused by:";
    if (e.getCause() != null) {
      msg += e.getCause().getMessage() + "\n";
      for (StackTraceElement ste : e.getCause().getStackTrace()) {
        msg += "at:" + ste.getClassName() + "." + ste.getMethodName() + "(" + ste.getFileName()
            + ":" + ste.getLineNumber() + ")" + "\n";
      }
    } else {
      msg += "null pointer exception";
    }

    Logger.error("TrustSign", msg);
  }
}
