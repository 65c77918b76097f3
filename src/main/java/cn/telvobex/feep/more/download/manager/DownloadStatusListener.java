/*
 * Declares a progress callback taking an int and a flag, plus a finish callback.
 */
package cn.telvobex.feep.more.download.manager;

public interface DownloadStatusListener {
    
    void onProgressUpdate(int strategy, boolean isMod);

    void onFinished();
}
