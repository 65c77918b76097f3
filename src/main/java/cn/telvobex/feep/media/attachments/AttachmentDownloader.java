package cn.telvobex.feep.media.attachments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.b.DownloadTask;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.FileInfo2;
import cn.telvobex.feep.media.attachments.c.DownloadCallback;
import cn.telvobex.feep.media.attachments.listener.AttachmentDownloadListener2;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentUtils;

import com.renvetia.parksonline.R;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AttachmentDownloader {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final DownloadRequest request;
    private final AttachmentRepository repository;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AttachmentDownloadListener2 listener;

    public AttachmentDownloader(Context context, DownloadRequest request) {
        this.context = context;
        this.request = request;
        this.repository = new AttachmentRepository(context);
    }

    public void setDownloadListener(AttachmentDownloadListener2 listener) {
        this.listener = listener;
    }

    public AttachmentRepository getStore() {
        return repository;
    }

    public AttachmentRepository getDatabase() {
        return repository;
    }

    public DownloadInfo createDownloadInfo(String url, String fileId, String fileName) {
        DownloadInfo info = new DownloadInfo();
        info.name = request.getName();
        info.key = fileId;
        info.type = fileName;
        info.url = url;
        info.path = request.getPath() + File.separator + AttachmentUtils.buildFileName(fileId, fileName);
        return info;
    }

    public void prepare(String url, String fileId, String fileName) {
        download(url, fileId, fileName);
    }

    public void download(String url, String fileId, String fileName) {
        final DownloadInfo stored = repository.findDownloadInfo(request.getName(), fileId);
        final DownloadInfo info = stored != null ? stored : createDownloadInfo(url, fileId, fileName);
        final File file = new File(info.path);
        if (stored == null && file.exists() && repository.isDownloaded(AttachmentUtils.stripIllegalChars(fileId))) {
            openFile(file, fileName);
            return;
        }
        EXECUTOR.execute(new DownloadTask(info, new DownloadCallback() {
            @Override
            public void onStart(DownloadInfo downloadInfo) {
                if (downloadInfo.downloadedLength == 0) {
                    repository.insertDownloadInfo(downloadInfo);
                }
            }

            @Override
            public void onProgress(DownloadTask task) {
                DownloadInfo d = task.getAttachment();
                int value = d.totalLength <= 0 ? 0 : (int) (d.downloadedLength * 100 / d.totalLength);
                handler.post(() -> {
                    if (listener != null) listener.onDownloadProgressChange(value);
                });
            }

            @Override
            public void onComplete(DownloadTask task) {
                repository.deleteDownloadInfo(task.getAttachment());
                FileInfo2 fileInfo = new FileInfo2();
                fileInfo.name = AttachmentUtils.stripIllegalChars(fileId);
                fileInfo.path = MiscUtils.md5Hex(fileName);
                fileInfo.url = fileName;
                repository.save(fileInfo);
                openFile(file, fileName);
            }

            @Override
            public void onCancel(DownloadTask task) {
                repository.updateDownloadInfo(task.getAttachment());
            }

            @Override
            public void onError(DownloadTask task) {
                repository.updateDownloadInfo(task.getAttachment());
                handler.post(() -> {
                    if (listener != null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    ToastUtil.showToast(R.string.know_down_error);
                    LoadingDialog.dismiss();
                });
            }
        }));
    }

    private void openFile(File file, String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName == null ? "" : fileName.replace(" ", ""));
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        handler.post(() -> {
            if (listener != null) {
                listener.prepareOpenAttachment(intent);
                return;
            }
            // Without a listener the caller's loading dialog is closed (its dismiss listener
            // records the download) and the file opens here.
            LoadingDialog.dismiss();
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showToast(R.string.know_open_fail);
            }
        });
    }
}
