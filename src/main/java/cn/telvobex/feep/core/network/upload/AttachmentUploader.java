/*
 * Uploads a file request's attachments, or sends the request as an ordinary request when it has
 * none. start() splits the paths into ones needing decryption and ordinary ones. prepareFiles
 * decrypts the first group one at a time, each completion re-entering it, then writes the final
 * path list back into the request. checkSizeLimit then rejects, asks the user or passes, and
 * upload runs an UploadTask on the executor. The listener and callback set before start() go to
 * the task or the ordinary request, and cancel() reaches only a submitted upload.
 */
package cn.telvobex.feep.core.network.upload;

import android.app.AlertDialog;
import android.content.Context;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.common.FileDecryptor;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.DeviceUtil;
import cn.telvobex.feep.core.common.util.FileUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.FileCallbacks;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.TransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AttachmentUploader {
    private FileRequest fileRequest;
    private TransferListener listener;
    private ContentCallback<? extends ResponseContent> callback;

    private Context context;
    /**
     * Paths ready to send, ordinary files plus decrypted copies; this list becomes the request's
     * file list.
     */
    private List<String> filePaths;
    /**
     * Paths still to decrypt, taken from the front by prepareFiles.
     */
    private List<String> pendingFiles;
    private boolean allowLargeUpload;
    /**
     * Total-size cap set once in the constructor and compared with FileUtil.getTotalSize in
     * checkSizeLimit.
     */
    private int attachmentSizeLimit;
    private final int maxFileCount = 100;
    private final int singleFileSizeLimit = 50;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private UploadTask uploadTask;
    private Future uploadFuture;

    public AttachmentUploader(Context context, boolean allowLargeUpload) {
        this.context = context;
        this.filePaths = new ArrayList();
        this.pendingFiles = new ArrayList();
        this.allowLargeUpload = allowLargeUpload;
        // Chosen once: 100 with large uploads, otherwise 50 on Wi-Fi or 20 off it; a later network
        // change does not update it.
        if (allowLargeUpload) {
            this.attachmentSizeLimit = 100;
        } else {
            boolean isWifi = DeviceUtil.isWifiConnected(context);
            this.attachmentSizeLimit = isWifi ? 50 : 20;
        }

    }

    public AttachmentUploader(Context context) {
        this(context, false);
    }

    public AttachmentUploader setFileRequest(FileRequest fileRequest) {
        this.fileRequest = fileRequest;
        return this;
    }

    public AttachmentUploader setTransferListener(TransferListener listener) {
        this.listener = listener;
        return this;
    }

    public AttachmentUploader setCallback(ContentCallback<? extends ResponseContent> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Does nothing without a FileRequest, so the setters must run first; callback and listener may
     * stay null.
     */
    public void start() {
        if (this.fileRequest != null) {
            if (this.fileRequest.getFileContent() == null) {
                if (this.listener != null) {
                    this.listener.onStart();
                }

                this.sendRequest(this.fileRequest.getRequestContent());
            } else {
                FileRequestContent fileRequestContent = this.fileRequest.getFileContent();
                // An empty file list also falls back to the ordinary request below.
                if (fileRequestContent != null && !MiscUtils.isCollectionEmpty(fileRequestContent.getFiles())) {

                    // Encrypted files are decrypted to a local copy before they are uploaded
                    Iterator iterator = fileRequestContent.getFiles().iterator();
                    while(iterator.hasNext()) {
                        String path = (String)iterator.next();
                        // For example, files [a, b, c] where a and c pass the check give filePaths
                        // [b] and pendingFiles [a, c], then [b, a', c'] after decryption.
                        if (FileCallbacks.FileSignatureChecker.verify(path)) {
                            this.pendingFiles.add(path);
                        } else {
                            this.filePaths.add(path);
                        }
                    }

                    this.prepareFiles();
                } else {
                    if (this.listener != null) {
                        this.listener.onStart();
                    }

                    this.sendRequest(this.fileRequest.getRequestContent());
                }
            }
        }

    }

    private void prepareFiles() {
        if (!MiscUtils.isCollectionEmpty(this.pendingFiles)) {

            while (!this.pendingFiles.isEmpty()) {
                // Paths must contain a slash: with none, lastIndexOf gives -1 and substring
                // throws.
                String encryFilePath = this.pendingFiles.remove(0);
                // The copy path is the decrypt directory plus the name from the last slash, e.g.
                // ".../a/b.doc" gives dir + "/b.doc". An existing copy is reused without
                // decrypting.
                String decryPath = CoreConfig.getSessionProvider().getDecryptPath() + encryFilePath.substring(encryFilePath.lastIndexOf("/"), encryFilePath.length());
                File decryFile = new File(decryPath);
                if (decryFile.exists()) {
                    this.filePaths.add(decryFile.getPath());
                } else {
                    FileDecryptor fileDecryptor = new FileDecryptor();
                    // Decryption is asynchronous, so the loop stops here; onComplete adds the copy
                    // and re-enters prepareFiles for the rest of the queue.
                    fileDecryptor.decryptFile(encryFilePath, new FileCallbacks.DownloadListener() {
                        @Override
                        public void onStart() {
                            // Shows the resource string as a toast from the decryptor's onStart.
                            ToastUtil.showToast(CoreConfig.getContext().getResources().getString(R.string.core_attachment_handle_error));
                        }

                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onComplete(File file) {
                            AttachmentUploader.this.filePaths.add(file.getPath());
                            AttachmentUploader.this.prepareFiles();
                        }
                    });
                    return;
                }
            }

            // Reached only once the queue is empty; it replaces the request's paths with
            // filePaths.
            this.fileRequest.getFileContent().setFiles(this.filePaths);
            if (this.checkSizeLimit(this.fileRequest)) {
                this.upload(this.fileRequest);
            }

        } else {
            // Nothing to decrypt, so filePaths already holds every path.
            this.fileRequest.getFileContent().setFiles(this.filePaths);
            if (this.checkSizeLimit(this.fileRequest)) {
                this.upload(this.fileRequest);
            }

        }
    }

    /**
     * Returns true only when the upload may start at once. False covers both a rejection, already
     * reported by toast and callback.onFailure(null), and the size prompt, whose buttons upload or
     * fail later.
     */
    private boolean checkSizeLimit(final FileRequest fileRequest) {
        List<String> paths = fileRequest.getFileContent().getFiles();
        double totalSize = FileUtil.getTotalSize(paths);
        String showTotalSize;
        // For example, a limit of 20 off Wi-Fi and a total of 25 fails here; on Wi-Fi the limit is
        // 50, so the same total goes on to the prompt below.
        if (totalSize > attachmentSizeLimit) {
            String tip = String.format(context.getResources().getString(R.string.core_all_attachment_size_overflow), String.valueOf(attachmentSizeLimit));
            ToastUtil.showToast(tip);
            if (this.callback != null) {
                this.callback.onFailure(null);
            }

            return false;
        } else {
            int size;
            if (allowLargeUpload) {
                size = paths.size();

                for(int i = 0; i < size; ++i) {
                    // 52428800 bytes is 50 × 1024 × 1024, matching the 50 shown in the tip; the
                    // first oversized file stops the check.
                    long limit = 52428800L;
                    long fileSize = FileUtil.getFileSize(paths.get(i));
                    if (fileSize > limit) {
                        String upTip = context.getResources().getString(R.string.core_single_attachment_size_overflow);
                        Logger.logDebug("upload tip : " + String.format(String.format(upTip, String.valueOf(50))));
                        showTotalSize = String.format(upTip, String.valueOf(50));
                        ToastUtil.showToast(showTotalSize);
                        if (this.callback != null) {
                            this.callback.onFailure(null);
                        }

                        return false;
                    }
                }
            } else if (totalSize > 10.0D) {
                DecimalFormat format = new DecimalFormat("#.00");
                String total = format.format(totalSize);
                showTotalSize = CoreConfig.getContext().getResources().getString(R.string.core_all_attachment_size) + total + "M";
                MessageDialog.Builder builder = new MessageDialog.Builder(this.context);
                // Confirm dismisses the dialog and uploads directly, skipping further checks;
                // cancel dismisses it and reports failure.
                builder.setContent(showTotalSize).setConfirmButton(null, (AlertDialog dialog) -> {
                    dialog.dismiss();
                    AttachmentUploader.this.upload(fileRequest);
                }).setCancelButton(null, (AlertDialog dialog) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onFailure(null);
                    }

                }).build().show();
                return false;
            }

            return true;
        }
    }

    /**
     * The listener hears onStart here, so a rejected or declined upload never starts it.
     */
    private void upload(FileRequest fileRequest) {
        if (this.listener != null) {
            this.listener.onStart();
        }

        // Derived from the shared client with newBuilder, so the 60-second timeouts apply only to
        // this upload.
        OkHttpClient client = NetworkManager.getInstance().getOkHttpClient().newBuilder().writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).connectTimeout(60L, TimeUnit.SECONDS).build();
        // filePaths is passed both inside the request, through prepareFiles, and directly to the
        // task.
        this.uploadTask = (new UploadTask.Builder()).setHost(NetworkManager.getInstance().getHost()).setRequest(fileRequest).setFiles(this.filePaths).setCallback(this.callback).setListener(this.listener).setClient(client).build();
        // Runs on the three-thread pool, which is shut down after this one upload: an uploader
        // sends once, and cancel reaches it through uploadFuture.
        this.uploadFuture = this.executor.submit(this.uploadTask);
        this.executor.shutdown();
    }

    private void sendRequest(RequestContent content) {
        // Ordinary path without attachments: the callback gets the outcome, and the listener is
        // not passed on.
        NetworkManager.getInstance().request(content, this.callback);
    }

    /**
     * Acts only on a submitted upload that is still running; during decryption, during the size
     * prompt, for an ordinary request or after completion it does nothing. Otherwise it interrupts
     * the worker, cancels the task and tells the listener.
     */
    public void cancel() {
        if (this.uploadFuture != null && !this.uploadFuture.isDone()) {
            this.uploadFuture.cancel(true);
            this.uploadTask.cancel();
            if (this.listener != null) {
                this.listener.onCancel();
            }
        }

    }
}
