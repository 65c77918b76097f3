/*
 * Tracks active downloads by DownloadInfo.key, runs each as a DownloadTask on a fixed thread pool,
 * and serves as every task's DownloadCallback. Task events become repository writes and listener
 * calls. A fresh download inserts a row in onStart, a cancel updates it so the progress is kept,
 * and a completion deletes it. The copy-on-write task list is shared between callers and pool
 * threads, and each terminal callback removes its task, so the same key can be enqueued again.
 */
package cn.telvobex.feep.media.attachments.b;

import android.text.TextUtils;

import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.c.AttachmentListener;
import cn.telvobex.feep.media.attachments.c.DownloadCallback;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DownloadManager implements DownloadCallback {

    private final List<DownloadTask> tasks;
    private final Executor executor;
    private final AttachmentRepository repository;

    private AttachmentListener listener;

    public DownloadManager(AttachmentRepository repository) {
        this.repository = repository;

        // Copy-on-write lets findTask iterate while pool threads remove finished, cancelled or
        // failed tasks, without a ConcurrentModificationException.
        tasks = new CopyOnWriteArrayList<>();
        // Example: 4 cores give 5 threads; tasks beyond that wait in the pool's queue until a
        // thread frees.
        final int coreSize = Runtime.getRuntime().availableProcessors() + 1;
        executor = Executors.newFixedThreadPool(coreSize);
    }

    public void setListener(AttachmentListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when a new task was started and -1 when a task with the same key is still tracked.
     * Synchronized so two callers cannot both see no task and both add one.
     */
    public synchronized int enqueue(DownloadInfo attachment) {
        DownloadTask task = findTask(attachment.key);
        if (task == null) {
            final DownloadTask newTask = new DownloadTask(attachment, DownloadManager.this);
            tasks.add(newTask);
            executor.execute(newTask);
            return 0;
        }
        return -1;
    }

    public void cancel(DownloadInfo attachment) {
        final DownloadTask task = findTask(attachment.key);
        // Finished tasks are left alone. task.cancel() calls back onCancel on this manager, which
        // already updates the row, removes the task and notifies the listener before these lines
        // run.
        if (task != null && !task.isFinished()) {
            task.cancel();
            tasks.remove(task);
            repository.updateDownloadInfo(task.getAttachment());
        }
    }

    /**
     * Stops an unfinished download, queued or running, then deletes the stored row whether or not
     * a task existed; returns the repository's result.
     */
    public int remove(DownloadInfo attachment) {
        final DownloadTask task = findTask(attachment.key);
        if (task != null && !task.isFinished()) {
            task.cancel();
            tasks.remove(task);
        }
        return repository.deleteDownloadInfo(attachment);
    }

    /**
     * Linear scan that returns the first match. TextUtils.equals treats two null keys as equal.
     */
    public DownloadTask findTask(String key) {
        if (tasks.isEmpty()) {
            return null;
        }

        for (DownloadTask task : tasks) {
            if (TextUtils.equals(task.getKey(), key)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Same scan as findTask, reduced to a yes or no.
     */
    public boolean hasTask(String key) {
        if (tasks.isEmpty()) {
            return false;
        }

        for (DownloadTask task : tasks) {
            if (TextUtils.equals(task.getKey(), key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart(DownloadInfo info) {
        if (info.downloadedLength == 0) {
            repository.insertDownloadInfo(info);
        }
    }

    @Override
    public void onProgress(DownloadTask task) {
        // Called for every buffer read of up to 2048 bytes, on the task's pool thread rather than
        // the main thread.
        listener.onDownloadProgressChange(task.getAttachment());
    }

    @Override
    public void onComplete(DownloadTask task) {
        // The row only tracks unfinished downloads, so it is dropped on success.
        repository.deleteDownloadInfo(task.getAttachment());
        tasks.remove(task);
        if (listener != null) {
            listener.onDownloadSuccess(task.getAttachment());
        }
    }

    @Override
    public void onCancel(DownloadTask task) {
        repository.updateDownloadInfo(task.getAttachment());
        tasks.remove(task);
        listener.onDownloadProgressChange(task.getAttachment());
    }

    @Override
    public void onError(DownloadTask task) {
        // The row is kept with its downloadedLength, so a later enqueue with that info resumes via
        // Range.
        tasks.remove(task);
        listener.onDownloadFailed(task.getAttachment());
    }

}
