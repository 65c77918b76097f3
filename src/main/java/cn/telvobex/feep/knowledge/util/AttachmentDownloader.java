/*
 * Registers an attachment for download unless a copy is already on disk, writing two records to an
 * AttachmentRepository. One is a DownloadInfo keyed by the storage name and file id; the other is
 * a FileInfo2 keyed by the cleaned file id and an MD5 of the file name. Each record is added only
 * when its lookup finds none, so repeated calls for one file leave a single pair.
 */
package cn.telvobex.feep.knowledge.util;

import java.io.File;

import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.FileInfo2;
import cn.telvobex.feep.media.attachments.download.StorageConfig;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentUtils;

public class AttachmentDownloader {

    private final AttachmentRepository downloadRepository;

    private final StorageConfig storageConfig;

    public AttachmentDownloader(AttachmentRepository downloadRepository, StorageConfig storageConfig) {
        this.downloadRepository = downloadRepository;
        this.storageConfig = storageConfig;
    }

    // Returns false when the file already exists locally, otherwise queues it and returns true.
    public boolean enqueueDownload(String url, String fileId, String fileName) {
        // The existence check and the stored download path use the same name, so once a download
        // lands at that path, later calls return false.
        String expectedFileName = AttachmentUtils.buildFileName(fileId, fileName);
        if (new File(storageConfig.getPath() + File.separator + expectedFileName).exists() ||
            new File(storageConfig.getType() + File.separator + expectedFileName).exists()) {
            return false;
        }

        // An existing record is reused unchanged, so the url and fileName passed now are ignored
        // for a file that is already registered.
        DownloadInfo downloadInfo = downloadRepository.findDownloadInfo(storageConfig.getName(), fileId);
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
            downloadInfo.url = url;
            downloadInfo.name = storageConfig.getName();
            downloadInfo.key = fileId;
            downloadInfo.type = fileName;
            downloadInfo.path = storageConfig.getPath() + File.separator + expectedFileName;
            Logger.logVerbose("enqueue : " + downloadRepository.addDownloadInfo(downloadInfo).toString());
        }

        // Hashes downloadInfo.type, which holds the file name from whichever call first created
        // the record.
        String key = MiscUtils.md5Hex(downloadInfo.type);
        if (downloadRepository.findFileInfo(AttachmentUtils.stripIllegalChars(fileId), key) == null) {
            FileInfo2 fileInfo = new FileInfo2();
            fileInfo.name = AttachmentUtils.stripIllegalChars(fileId);
            fileInfo.path = key;
            fileInfo.url = downloadInfo.type;
            downloadRepository.addFileInfo(fileInfo);
        }

        return true;
    }
}
