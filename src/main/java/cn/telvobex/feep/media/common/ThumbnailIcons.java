/*
 * Maps file types to thumbnail drawable ids. ICON_MAP is filled once in a static block and is
 * keyed by extensions such as "pdf", by numeric type codes "1" to "11", and by "dir" for folders.
 * getTypeCode turns an extension into one of those codes, so for the listed extensions
 * getIconRes(getTypeCode(ext)) and getIconRes(ext) land on the same icon.
 */
package cn.telvobex.feep.media.common;

import cn.telvobex.feep.media.R;

import java.util.HashMap;

public class ThumbnailIcons {
    /**
     * Written only in the static block. Both methods only read it afterwards.
     */
    private static final HashMap<String, Integer> ICON_MAP = new HashMap<>();

    static {
        // 文件夹
        ICON_MAP.put("dir", R.mipmap.ms_icon_thumbnail_dir);

        // image icon
        ICON_MAP.put("1",
                R.mipmap.ms_icon_thumbnail_img);
        // Extension keys carry no leading dot, which matches the text after the last "." that
        // FileItem.fromFile passes to getIconRes.
        ICON_MAP.put("jpg", R.mipmap.ms_icon_thumbnail_img);
        ICON_MAP.put("png", R.mipmap.ms_icon_thumbnail_img);
        ICON_MAP.put("gif", R.mipmap.ms_icon_thumbnail_img);
        ICON_MAP.put("jpeg", R.mipmap.ms_icon_thumbnail_img);
        ICON_MAP.put("bmp", R.mipmap.ms_icon_thumbnail_img);

        // music icon
        ICON_MAP.put("2",
                R.mipmap.ms_icon_thumbnail_music);
        ICON_MAP.put("mp3", R.mipmap.ms_icon_thumbnail_music);
        ICON_MAP.put("amr", R.mipmap.ms_icon_thumbnail_music);
        ICON_MAP.put("wav", R.mipmap.ms_icon_thumbnail_music);

        // video icon
        ICON_MAP.put("3",
                R.mipmap.ms_icon_thumbnail_video);
        ICON_MAP.put("flv", R.mipmap.ms_icon_thumbnail_video);
        ICON_MAP.put("rmvb", R.mipmap.ms_icon_thumbnail_video);
        ICON_MAP.put("wmv", R.mipmap.ms_icon_thumbnail_video);
        ICON_MAP.put("mp4", R.mipmap.ms_icon_thumbnail_video);
        // word icon
        ICON_MAP.put("4",
                R.mipmap.ms_icon_thumbnail_word);
        ICON_MAP.put("doc", R.mipmap.ms_icon_thumbnail_word);
        ICON_MAP.put("docx", R.mipmap.ms_icon_thumbnail_word);
        ICON_MAP.put("wpd", R.mipmap.ms_icon_thumbnail_word);
        // excel icon
        ICON_MAP.put("5",
                R.mipmap.ms_icon_thumbnail_excel);
        ICON_MAP.put("xls", R.mipmap.ms_icon_thumbnail_excel);
        ICON_MAP.put("xlsx", R.mipmap.ms_icon_thumbnail_excel);
        ICON_MAP.put("et", R.mipmap.ms_icon_thumbnail_excel);
        // pdf icon
        ICON_MAP.put("6",
                R.mipmap.ms_icon_thumbnail_pdf);
        ICON_MAP.put("pdf", R.mipmap.ms_icon_thumbnail_pdf);

        // link
        ICON_MAP.put("7",
                R.mipmap.ms_icon_thumbnail_link);
        ICON_MAP.put("8",
                R.mipmap.ms_icon_thumbnail_link);

        // ppt icon
        ICON_MAP.put("9",
                R.mipmap.ms_icon_thumbnail_ppt);
        ICON_MAP.put("ppt", R.mipmap.ms_icon_thumbnail_ppt);
        ICON_MAP.put("pptx",R.mipmap.ms_icon_thumbnail_ppt);
        ICON_MAP.put("dps", R.mipmap.ms_icon_thumbnail_ppt);
        // txt icon
        ICON_MAP.put("10",
                R.mipmap.ms_icon_thumbnail_txt);
        ICON_MAP.put("txt", R.mipmap.ms_icon_thumbnail_txt);
        ICON_MAP.put("log",R.mipmap.ms_icon_thumbnail_txt);
        // zip icon
        ICON_MAP.put("11",
                R.mipmap.ms_icon_thumbnail_zip);
        ICON_MAP.put("zip", R.mipmap.ms_icon_thumbnail_zip);
        ICON_MAP.put("rar", R.mipmap.ms_icon_thumbnail_zip);
        ICON_MAP.put("7z", R.mipmap.ms_icon_thumbnail_zip);
    }

    public static int getIconRes(String extension) {
        // The lookup is exact and case-sensitive. "JPG", a null extension and code "0" all miss
        // and get the unknown icon.
        if (ICON_MAP.containsKey(extension)) {
            // Unboxes the stored Integer. Every stored value comes from an int resource constant,
            // so a present key never yields null.
            return ICON_MAP.get(extension);
        }

        return R.mipmap.ms_icon_thumbnail_unknow;
    }

    /**
     * Tests suffixes in a fixed order and returns the first match, so the input may hold more than
     * the bare extension: "photo.jpg" gives "1" and "report.docx" gives "4". Anything unmatched
     * gives "0", which has no ICON_MAP entry. The argument must not be null.
     */
    public static String getTypeCode(String extension) {
        if (extension.endsWith("jpg")||extension.endsWith("png")||extension.endsWith("gif")||extension.endsWith("jpeg")||extension.endsWith("bmp")) {
            return Integer.toString(1);
        } else if (extension.endsWith("mp3")||extension.endsWith("amr")||extension.endsWith("wav")) {
            return Integer.toString(2);
        } else if (extension.endsWith("flv")||extension.endsWith("rmvb")||extension.endsWith("wmv")||extension.endsWith("mp4")) {
            return Integer.toString(3);
        } else if (extension.endsWith("doc")||extension.endsWith("docx")||extension.endsWith("wpd")) {
            return Integer.toString(4);
        } else if (extension.endsWith("xls")||extension.endsWith("xlsx")||extension.endsWith("et")) {
            return Integer.toString(5);
        } else if (extension.endsWith("pdf")) {
            return Integer.toString(6);
        } else if (extension.endsWith("ppt")||extension.endsWith("pptx")||extension.endsWith("dps")) {
            return Integer.toString(9);
        } else if (extension.endsWith("txt")||extension.endsWith("log")) {
            return Integer.toString(10);
        } else if (extension.endsWith("zip")||extension.endsWith("rar")||extension.endsWith("7z")) {
            return Integer.toString(11);
        } else {
            return Integer.toString(0);
        }
    }

}
