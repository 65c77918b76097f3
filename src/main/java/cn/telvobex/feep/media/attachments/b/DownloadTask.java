/*
 * Runnable that downloads one DownloadInfo's url into its path. It resumes from downloadedLength
 * with an HTTP Range header and reports each step to a DownloadCallback. The volatile state is
 * shared with the thread that calls cancel(): 0 means not started, 1 downloading, 2 finished and 3
 * cancelled. The read loop checks the state after each chunk, so a cancel stops the transfer after
 * the current buffer. A task cancelled while still queued returns at once when it reaches a
 * thread.
 */
package cn.telvobex.feep.media.attachments.b;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.c.DownloadCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    private final DownloadInfo attachment;
    private final DownloadCallback listener;

    // 1: 下载中, 2: 下载完成, 3: 已取消
    private volatile int state;

    public DownloadTask(DownloadInfo info, DownloadCallback listener) {
        this.attachment = info;
        this.listener = listener;
    }

    public String getKey() {
        return attachment.key;
    }

    public DownloadInfo getAttachment() {
        return attachment;
    }

    public boolean isDownloading() {
        return state == 1;
    }

    public boolean isFinished() {
        return state == 2;
    }

    /**
     * Sets state to 3 before the callback, so a queued task exits at the check in run() and a
     * running one leaves its read loop.
     */
    public void cancel() {
        state = 3;
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    @Override
    public void run() {
        RandomAccessFile rf = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            if (state == 3) {
                return;
            }
            final File file = new File(attachment.path);
            final File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            // "rwd" pushes each write's content to storage synchronously. Opening does not
            // truncate, so bytes from an earlier attempt stay for resume.
            rf = new RandomAccessFile(file, "rwd");

            URL url = new URL(attachment.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);

            // Example: downloadedLength 4096 seeks the file to offset 4096 and requests
            // "bytes=4096-".
            if (attachment.downloadedLength > 0 && file.exists()) {
                rf.seek(attachment.downloadedLength);
                conn.setRequestProperty("Range", "bytes=" + attachment.downloadedLength + "-");
            }

            // 开始下载, 更新界面
            state = 1;
            if (listener != null) {
                listener.onStart(attachment);
            }

            byte[] buf = new byte[1024 * 2];
            int len;
            // getContentLength is -1 when the length is unknown. On a 206 response it counts only
            // the remaining bytes, so the bytes held are added: 6000 + 4096 = 10096.
            int contentLength = conn.getContentLength();
            attachment.totalLength = contentLength;
            if (contentLength >= 0 && conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                attachment.totalLength += attachment.downloadedLength;
            }
            is = conn.getInputStream();
            // read returns -1 at end of stream; the loop also ends once cancel moves the state
            // away from 1.
            while ((len = is.read(buf)) > 0 && isDownloading()) {
                rf.write(buf, 0, len);
                attachment.downloadedLength += len;

                // 下载进度
                if (listener != null) {
                    listener.onProgress(this);
                }
            }

            // A cancel during the loop leaves the state at 3, so a cancelled task does not report
            // completion.
            if (isDownloading() && listener != null) {
                listener.onComplete(this);
            }
            state = 2;

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(this);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
