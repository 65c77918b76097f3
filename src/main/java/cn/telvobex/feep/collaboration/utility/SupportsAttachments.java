package cn.telvobex.feep.collaboration.utility;

/**
 * File extensions (with the dot) of the attachment kinds the app can open.
 */
public class SupportsAttachments {
    public static final String[] imglastArray = {".jpg", ".jpeg", ".png", ".gif", ".bmp"};
    public static final String[] doclastArray = {".doc", ".docx", ".wps"};
    public static final String[] pdfTypeArray = {".pdf"};
    public static final String[] packageTypeArray = {".apk"};
    public static final String[] rarTypeArray = {".rar"};
    public static final String[] zipTypeArray = {".zip"};
    public static final String[] reclastArray = {".mp3", ".amr", ".wav", ".aac", ".m4a"};
}
