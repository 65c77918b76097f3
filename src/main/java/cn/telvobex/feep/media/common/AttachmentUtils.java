/*
 * Static helpers for attachments: they classify an Attachment by its string contentType code,
 * clean and build local cache file names, look up a downloaded copy of a network attachment, and
 * map numeric type codes to MIME types. buildFileName and findLocalFile share one naming scheme,
 * "(key)" followed by an md5 hex of the file name, which parseNameAndExtension splits back apart.
 */
package cn.telvobex.feep.media.common;

import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AttachmentUtils {


	/**
	 * 解析以(filename)exp格式的文件名 分别得到filename和exp
	 */
	public static String[] parseNameAndExtension(String filename) {
		// Needs a leading "(" and at least one ")". The last ")" ends the name, so "(a)b)c" gives
		// name "a)b" and rest "c". Any other input, such as "x(a)b", returns null.
		if (filename.startsWith("(") && filename.contains(")")) {
			String[] res = new String[2];
			int pos = filename.lastIndexOf(')');
			res[0] = filename.substring(1, pos);
			res[1] = filename.substring(pos + 1, filename.length());
			return res;
		}
		return null;
	}

	/**
	 * 判断附件是否是图片
	 */
	public static boolean isImage(Attachment attachment) {
		if (attachment == null) return false;
		return TextUtils.equals(attachment.contentType, "1");
	}

	public static boolean isAudio(Attachment attachment) {
		if (attachment == null) return false;
		return TextUtils.equals(attachment.contentType, "2");
	}

	public static boolean isMediaType(Attachment attachment) {
		// Codes "1", "2" and "3" count as media, and a null attachment gives false.
		return isImage(attachment) || isAudio(attachment) || (attachment != null && TextUtils.equals(attachment.contentType, "3"));
	}

	public static boolean isPreviewable(Attachment attachment) {
		// Unlike isMediaType, code "3" is not previewable.
		return isImage(attachment) || isAudio(attachment);
	}

	public static boolean isLink(Attachment attachment) {
		// Codes "7" and "8" are both links, and ThumbnailIcons gives both the link icon.
		return attachment != null && (TextUtils.equals(attachment.contentType, "7") || TextUtils.equals(attachment.contentType, "8"));
	}

	/**
	 * 去除文件名中的非法字符
	 */
	public static String stripIllegalChars(String filename) {
		// Removes every "/", "\", "*", "?", "<", ">" and "|", so "a/b*c?" becomes "abc". Null and
		// empty input come back unchanged.
		if (!TextUtils.isEmpty(filename)) {
			String regEx = "/|\\\\|\\*|\\?|<|>|\\\\d|\\|";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(filename);

			return m.replaceAll("");
		}
		return filename;
	}

	public static String buildFileName(String key, String fileName) {
		key = stripIllegalChars(key);
		// Builds the "(name)hash" form that parseNameAndExtension splits. For example, key "a/b"
		// with file name f becomes "(ab)" followed by the md5 hex of f.
		return ("(" + key + ")") + MiscUtils.md5Hex(fileName);
	}

	/**
	 * 判断本地文件是否存在 ，存在则返回该文件，不存在则返回null
	 */
	public static File findLocalFile(Attachment attachment) {
		File file = null;
		if (attachment instanceof NetworkAttachment) {
			// Only network attachments are looked up. The path must match the download directory
			// plus buildFileName(code, fileName), or a saved file is not found.
			String file_url = CoreConfig.getSessionProvider().getDownloadPath() + File.separator + buildFileName(attachment.getCode(), attachment.fileName);
			File local_file = new File(file_url);
			if (local_file.exists())
				file = local_file;
		}
		return file;
	}

	public static String mimeTypeOf(int typeCode) {
		String mimeType = null;
		// Codes follow ThumbnailIcons.getTypeCode. Codes 4, 5, 9 and 10 all give
		// application/msword, while 0, 2, 3, 7, 8 and any unlisted code return null.
		switch (typeCode) {
			case 1:
				mimeType = "image/*";
				break;
			case 4:
			case 5:
				mimeType = "application/msword";
				break;
			case 6:
				mimeType = "application/pdf";
				break;
			case 9:
				mimeType = "application/msword";
				break;
			case 10:
				mimeType = "application/msword";
				break;
			case 11:
				mimeType = "application/zip";
				break;
			case 0:
			case 2:
			case 3:
			case 7:
			case 8:
				break;
		}
		return mimeType;
	}
}
