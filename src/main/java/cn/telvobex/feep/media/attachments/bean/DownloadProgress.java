/*
 * Holds a progress value and a state using the same codes as DownloadTask: 1 for downloading and 2
 * for finished. The state is volatile so its changes are visible across threads; the progress is
 * not.
 */
package cn.telvobex.feep.media.attachments.bean;

public class DownloadProgress {

    private volatile int state;
    private int progress;

    public boolean isDownloading() {
        return 1 == state;
    }

    public boolean isFinished() {
        return 2 == state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "DownloadProgress{" +
                "state=" + state +
                ", progress=" + progress +
                '}';
    }
}
