/*
 * File helpers for the app. They pick a type icon for a file, extract an extension, open a local
 * file in another app with a guessed MIME type, resolve a Uri to a filesystem path and format byte
 * counts for display. The icon and MIME choices both depend on getFileExtension, which returns the
 * suffix including its dot, or a localized unknown-type string when there is none. Directory paths
 * are computed as static strings under external storage when the class loads.
 */
package cn.renvetia.support.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.telvobex.feep.collaboration.utility.SupportsAttachments;
import cn.telvobex.feep.core.CoreConfig;

import com.renvetia.parksonline.R;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * Used as the per-user folder segment in the paths below. Those are built once at class load,
     * so later changes to this field do not update them.
     */
    private static String userName = "nobody";
    /**
     * Evaluated when FileUtils is first touched, using whatever external storage directory the
     * platform reports at that moment.
     */
    private static String rootDir = Environment.getExternalStorageDirectory().toString() + "/xiaoliapp";
    private static String tempFileDir = rootDir + "/" + userName + "/FILETEMP";
    private static String safeFileDir = rootDir + "/" + userName + "/SAFEFILE";
    private static String tempDir = rootDir + "/" + userName + "/TEMPDir";
    private static String portraitDir = rootDir + "/" + userName + "/portrait";
    private static String addressBookDir = rootDir + "/" + userName + "/addressbook";
    /**
     * Unlike the folders above, the keystore folder sits directly under the root with no user
     * segment.
     */
    private static String keystoreDir = rootDir + "/KEYSTORE";
    /**
     * Characters that are not allowed in file names, including both slash kinds, wildcard
     * characters, angle brackets, quote and pipe.
     */
    private static String[] illegalFileNameChars = new String[]{"/", "\\", "*", "?", "<", ">", "\"", "|"};

    /**
     * An empty or null path gives the unknown icon straight away. Otherwise the extension is
     * lowercased and matched against fixed groups, and unmatched types keep the unknown icon. For
     * example, "/sd/Report.PDF" gives ".PDF", then ".pdf", then the pdf icon.
     */
    public static Drawable getFileIcon(String filePath) {
        Drawable icon;
        if (StringUtils.isEmpty(filePath)) {
            icon = CoreConfig.getContext().getResources().getDrawable(R.drawable.file_type_unknown);
        } else {
            // With no dot, getFileExtension returns the localized unknown-type text. That text
            // matches no case below, so the path ends at the unknown icon.
            String type = getFileExtension(filePath).toLowerCase();
            int iconResId = R.drawable.file_type_unknown;
            // Logs every lookup at error level under the tag "Test".
            Log.e("Test", "type===" + type);
            switch (type) {
                case ".apk":
                    iconResId = R.drawable.file_type_apk;
                    break;
                case ".avi":
                case ".mp4":
                case ".3gp":
                    iconResId = R.drawable.file_type_mov;
                    break;
                case ".mp3":
                    iconResId = R.drawable.file_type_mp3;
                    break;
                case ".doc":
                case ".docx":
                case ".txt":
                    iconResId = R.drawable.file_type_doc;
                    break;
                case ".pdf":
                    iconResId = R.drawable.file_type_pdf;
                    break;
                case ".xls":
                case ".xlsx":
                    iconResId = R.drawable.file_type_xls;
                    break;
                case ".html":
                    iconResId = R.drawable.file_type_html;
                    break;
                case ".jpg":
                case ".bmp":
                case ".gif":
                case ".jpeg":
                case ".png":
                    iconResId = R.drawable.file_type_jpg;
                    break;
                case ".ppt":
                    iconResId = R.drawable.file_type_ppt;
                    break;
                case ".zip":
                    iconResId = R.drawable.file_type_zip;
                    break;
                case ".rar":
                    iconResId = R.drawable.file_type_rar;
                    break;
                default:
                    break;
            }

            icon = CoreConfig.getContext().getResources().getDrawable(iconResId);
        }

        return icon;
    }

    /**
     * Takes everything from the last dot to the end, dot included. For example, "a/b/photo.tar.gz"
     * gives ".gz". A null, empty or dotless path returns the localized unknown-type string rather
     * than null.
     */
    public static String getFileExtension(String filePath) {
        return StringUtils.isNotEmpty(filePath) && filePath.lastIndexOf(".") != -1 ? filePath.substring(filePath.lastIndexOf("."), filePath.length()) : CoreConfig.getContext().getString(R.string.util_unknow_type);
    }

    /**
     * Shows a short toast and returns if the path does not exist. Otherwise it sends an
     * ACTION_VIEW intent whose MIME type comes from the first extension group that matches, tested
     * in the order below. FLAG_ACTIVITY_NEW_TASK lets this start even when the context is not an
     * Activity.
     */
    public static void openFile(String fileName, Context context) {
        File file = new File(fileName);
        if (!file.exists()) {
            ToastUtils.showToast("文件不存在");
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Generic fallback type, kept when the extension is in none of the groups, so the
                // system offers any app that accepts arbitrary content.
                String type = "*/*";
                String end = getFileExtension(fileName);
                // containsIgnoreCase tests whole-string equality, so a group matches only when one
                // of its entries equals the extension including its leading dot, ignoring case.
                if (StringUtils.containsIgnoreCase(end, SupportsAttachments.imglastArray)) {
                    type = "image/*";
                } else if (StringUtils.containsIgnoreCase(end, SupportsAttachments.doclastArray)) {
                    type = "application/msword";
                } else if (StringUtils.containsIgnoreCase(end, SupportsAttachments.pdfTypeArray)) {
                    type = "application/pdf";
                } else if (StringUtils.containsIgnoreCase(end, SupportsAttachments.packageTypeArray)) {
                    type = "application/vnd.android.package-archive";
                } else if (StringUtils.containsIgnoreCase(end, SupportsAttachments.rarTypeArray)) {
                    type = "application/rar";
                } else if (StringUtils.containsIgnoreCase(end, SupportsAttachments.zipTypeArray)) {
                    type = "application/zip";
                } else if (StringUtils.containsIgnoreCase(end, SupportsAttachments.reclastArray)) {
                    type = "application/mp3";
                }

                intent.setDataAndType(Uri.fromFile(file), type);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, R.string.attachmentcontrolview_prompt_install_soft, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    /**
     * Only content and file schemes are handled, and any other scheme returns null. A content Uri
     * is resolved by reading its _data column.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String path = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = new String[]{"_data"};

            Cursor cursor = null;
            try {
                // If the query returns null or lacks a _data column, the exception is swallowed by
                // the empty catch and path stays null.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                // Closing in finally releases the cursor even when reading it threw.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Picks the largest binary unit below the value: B under 1024, K under 1048576, M under
     * 1073741824, otherwise G. The "#.00" pattern always prints two decimals and no leading zero,
     * so 1536 gives "1.50K", 512 gives "512.00B" and 0 gives ".00B".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        return size < 1024L ? format.format((double) size) + "B" : (size < 1048576L ? format.format((double) size / 1024.0D) + "K" : (size < 1073741824L ? format.format((double) size / 1048576.0D) + "M" : format.format((double) size / 1.073741824E9D) + "G"));
    }

    /**
     * True only when the extension, dot included, equals an entry of the image extension list,
     * ignoring case.
     */
    public static boolean isImageFile(String filePath) {
        return StringUtils.containsIgnoreCase(getFileExtension(filePath), SupportsAttachments.imglastArray);
    }
}
