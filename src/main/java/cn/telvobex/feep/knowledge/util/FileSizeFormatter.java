/*
 * Turns a numeric size string into two-decimal text ending in K or M.
 */
package cn.telvobex.feep.knowledge.util;

public class FileSizeFormatter {

    public static String formatFileSize(String fileSize) {
        String unitString = "";
        // Input that is not numeric makes parseFloat throw NumberFormatException.
        float size = Float.parseFloat(fileSize);
        // Values under 1000 print unchanged with K; larger ones are divided by 1024, so "2048"
        // gives "2.00M".
        if (size < 1000F) {
            unitString = String.format("%.2fK", size);
        } else if (size >= 1000F) {
            unitString = String.format("%.2fM", size / 1024F);
        }
        return unitString;
    }
}
