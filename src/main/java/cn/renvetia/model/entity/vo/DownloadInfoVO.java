package cn.renvetia.model.entity.vo;

import android.graphics.drawable.Drawable;

public class DownloadInfoVO {
    private Drawable icon;
    private int status;
    private int progress;

    public Drawable getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }
}
