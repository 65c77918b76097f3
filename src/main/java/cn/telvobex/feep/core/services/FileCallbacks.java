/*
 * Groups the callback types used around file work. These are a download listener with start,
 * progress and completion events, a do-nothing implementation of it, and a success or failure
 * status listener. A checker then tests whether a file ends with a fixed marker string by reading
 * the file's trailing bytes and comparing them with that marker.
 */
package cn.telvobex.feep.core.services;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public interface FileCallbacks {

    interface DownloadListener {
        void onStart();

        void onComplete(File file);

        void onProgress(int progress);
    }

    /**
     * Lets callers pass a listener when they need none of the events; subclasses override only the
     * methods they care about.
     */
    class EmptyDownloadListener implements DownloadListener {

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete(File file) {
        }

        @Override
        public void onProgress(int progress) {
        }
    }

    interface StatusListener {
        void onSuccess(String absolutePath);

        void onFailure(String msg);
    }

    class FileSignatureChecker {

        protected final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * 签名校验
         *
         * @param filePath 文件路径
         * @return 签名对返回true, 否则返回false
         */
        public static boolean verify(String filePath) {
            return verify(new File(filePath));
        }

        /**
         * 签名校验
         *
         * @param file 校验文件
         * @return 签名对返回true, 否则返回false
         */
        public static boolean verify(File file) {
            // A missing, too short or unreadable file yields an empty string, so it never matches.
            return TextUtils.equals("FE<>*^dk%73h43@7643cww123", readSignature(file));
        }

        /**
         * 读取文件最后指定位数字符串
         *
         * @param file 文件
         * @return 最后指定位字符串
         */
        private static String readSignature(File file) {
            // Returned as an empty string whenever the file is absent or reading fails.
            String truth = "";
            if (!file.exists()) {
                return truth;
            }

            StringBuilder builder = new StringBuilder();
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(file, "r");
                long fileLength = raf.length();
                // Counting down from the marker's length n, the loop seeks to length minus n, then
                // length minus n plus 1, up to length minus 1. This collects the last n bytes in
                // file order.
                int position = "FE<>*^dk%73h43@7643cww123".length();
                while (position >= 1) {
                    // A file shorter than the marker makes this offset negative, so seek throws
                    // IOException and the empty string is returned.
                    raf.seek(fileLength - position);
                    // Each byte becomes one char, so only a single-byte encoding of the marker can
                    // match.
                    builder.append((char) raf.read());
                    position--;
                }
                raf.close();
                truth = builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return truth;
        }
    }

}
