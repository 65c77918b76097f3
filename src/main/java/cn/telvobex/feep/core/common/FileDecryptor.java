/*
 * Reverses the byte shift applied by FileEncryptor. When the path passes the inherited verify, the
 * file is copied on a new thread into the session decrypt directory with each byte lowered by one,
 * and its trailing signature bytes are left out. Progress, completion and failure are posted to
 * the listener through the inherited handler. A missing or unverified file instead makes the
 * caller's own thread call onStart at once.
 */
package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.FileCallbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDecryptor extends FileCallbacks.FileSignatureChecker {

    public void decryptFile(final String filePath, final FileCallbacks.DownloadListener listener){
        // The slice keeps the leading slash, so "/data/x/a.bin" yields "/a.bin", which is appended
        // to the decrypt path. A path with no slash gives lastIndexOf -1, and substring then
        // throws.
        String fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        final String decryptedPath = CoreConfig.getSessionProvider().getDecryptPath() + fileName;
        final File file = new File(filePath);
        if (file.exists() && verify(filePath)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File f = new File(decryptedPath);
                    // Creates the decrypt directory on demand so FileOutputStream can open the
                    // target.
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(decryptedPath)) {
                        byte[] inBuffer = new byte[1024];
                        byte b;
                        byte[] outBuffer = new byte[1024];
                        // The payload length excludes the signature string appended at encryption
                        // time, so those trailing bytes are never decoded.
                        long fileSize = file.length() - "FE<>*^dk%73h43@7643cww123".length();
                        int lastSize = (int) (fileSize % 1024);
                        int blockCount = (int) (fileSize >> 10);
                        // Counts 1024-byte blocks and rounds up. For 2500 payload bytes, lastSize
                        // is 452 and blockCount becomes 2 plus 1, so three reads are made. A
                        // payload of zero or less gives no blocks, so the loop never runs.
                        if (lastSize != 0) {
                            blockCount += 1;
                        }
                        long totalSize = 0;
                        int progress = 0;
                        int idx = 1;
                        while (idx <= blockCount){
                             int size = in.read(inBuffer);
                             if (size > 0) {
                                 // On the final partial block only lastSize bytes are kept. In the
                                 // 2500-byte example the third read also pulls in signature bytes,
                                 // and only its first 452 bytes are written.
                                 int realSize = lastSize != 0 && idx == blockCount ? lastSize : size;
                                for (int i = 0; i < realSize; i++) {
                                    // Inverse of the encryption step: 0x00 wraps back to 0xFF, and
                                    // 0x42 becomes 0x41.
                                    b = inBuffer[i];
                                    // 进行原理解密
                                    b = (b == 0x00) ? (byte) 0xFF : (byte) ((b) - 1);
                                    outBuffer[i] = b;
                                }
                                out.write(outBuffer, 0, realSize);
                                idx++;
                                totalSize += realSize;
                                // Whole-number percent. With 2500 payload bytes the first block
                                // gives 1024*100/2500 = 40, and a post is made only when the
                                // percent rises.
                                int curProgress = (int) (totalSize * 100 / fileSize);
                                if (curProgress > progress){
                                    progress = curProgress;
                                    if (listener != null) {
                                        // curProgress is effectively final, so the lambda captures
                                        // this block's value.
                                        handler.post(() -> listener.onProgress(curProgress));
                                    }
                                }
                                continue;
                            }
                            // A read returning zero, or -1 at end of stream, stops the loop before
                            // blockCount is reached.
                            break;
                        }

                        out.close();
                        in.close();
                    } catch (Exception e) {
                        // Removes the partly written output before reporting through
                        // FailureNotifier.
                        f.delete();
                        if (listener != null) {
                            handler.post(FailureNotifier.create(listener));
                        }
                        return;
                    } catch (Throwable t) {
                        if (listener != null) {
                            handler.post(() -> listener.onComplete(f));
                        }
                        throw t;
                    }
                    // Reached only after the streams closed normally; onComplete receives the
                    // decrypted file.
                    if (listener != null) {
                        handler.post(() -> listener.onComplete(f));
                    }
                }
            }).start();
        }else{
        // Runs on the caller's thread, not through the handler.
        if (listener != null) {
            listener.onStart();
        }
        }

    }
}
