package cn.telvobex.feep.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentUtils {

    public static List<Attachment> formatAttachments(List<AttachmentBean> beans) {
        List<Attachment> attachments = new ArrayList<>();
        if (beans == null) return attachments;
        for (AttachmentBean bean : beans) {
            NetworkAttachment attachment = new NetworkAttachment();
            attachment.setCode(bean.getId());
            attachment.fileName = bean.getName();
            String href = bean.getHref() == null ? "" : bean.getHref().replace("\\", "/");
            attachment.downloadUrl = href.startsWith("http") || CoreConfig.getUserSession() == null
                    ? href : CoreConfig.getUserSession().getServerAddress() + href;
            attachment.contentLength = MiscUtils.parseIntSafe(bean.getSize());
            String extension = MimeTypeMap.getFileExtensionFromUrl(bean.getName());
            String type = TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            attachment.contentType = type == null ? "*/*" : type;
            attachments.add(attachment);
        }
        return attachments;
    }
}
