package cn.telvobex.feep.media.attachments.repository;

import android.text.TextUtils;

import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadInfo;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.AttachmentUtils;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentConverter {

    public static Attachment fromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        Attachment attachment = new Attachment();
        attachment.downloadUrl = path;
        attachment.fileName = file.getName();
        attachment.contentType = ThumbnailIcons.getTypeCode(file.getName().toLowerCase());
        attachment.contentLength = file.length();
        return attachment;
    }

    public static List<Attachment> fromPaths(List<String> paths) {
        List<Attachment> attachments = new ArrayList<>();
        for (String path : paths) {
            Attachment attachment = fromPath(path);
            if (attachment != null) {
                attachments.add(attachment);
            }
        }
        return attachments;
    }

    public static DownloadInfo convert(NetworkAttachment attachment, DownloadRequest request) {
        DownloadInfo info = new DownloadInfo();
        info.name = request.getName();
        info.key = attachment.getCode();
        info.type = attachment.fileName;
        info.url = attachment.downloadUrl;
        info.path = request.getPath() + File.separator + AttachmentUtils.buildFileName(attachment.getCode(), attachment.fileName);
        return info;
    }

    public static Attachment convert(DownloadInfo info) {
        NetworkAttachment attachment = new NetworkAttachment();
        attachment.setCode(info.key);
        attachment.fileName = info.type;
        attachment.downloadUrl = info.url;
        attachment.contentType = ThumbnailIcons.getTypeCode(info.type == null ? "" : info.type.toLowerCase());
        attachment.contentLength = info.totalLength;
        return attachment;
    }
}
