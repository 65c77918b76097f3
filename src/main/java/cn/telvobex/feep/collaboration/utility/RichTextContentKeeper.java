package cn.telvobex.feep.collaboration.utility;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the HTML written in RichTextEditActivity for the screen that opened it, with the local
 * image names in it and the attachment key each image got when uploaded.
 */
public class RichTextContentKeeper {
    private static final RichTextContentKeeper INSTANCE = new RichTextContentKeeper();

    private String content;
    private final List<String> imageNames = new ArrayList<>();
    private final Map<String, String> attachmentPKs = new HashMap<>();

    public static RichTextContentKeeper getInstance() {
        return INSTANCE;
    }

    public boolean hasContent() {
        return !TextUtils.isEmpty(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void clearContent() {
        content = null;
    }

    public List<String> getImageNames() {
        return imageNames;
    }

    public void addImage(String imageName, String attachmentPK) {
        imageNames.add(imageName);
        attachmentPKs.put(imageName, attachmentPK);
    }

    public String getAttachmentPK(String imageName) {
        return attachmentPKs.get(imageName);
    }

    public void clearCache() {
        imageNames.clear();
        attachmentPKs.clear();
    }
}
