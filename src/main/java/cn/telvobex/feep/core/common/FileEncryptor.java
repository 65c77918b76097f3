/*
 * Encrypts a file by raising every byte by one (0xFF wraps to 0x00) and appending a fixed
 * signature string, writing the result under the session encrypt path on a new thread. The
 * inherited verify decides whether any work is needed: a missing file, or one that verify accepts,
 * goes straight to onSuccess on the caller's thread. Results reach the listener through the
 * inherited handler, and a failed run deletes its partial output.
 */
package cn.telvobex.feep.core.common;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.FileCallbacks;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileEncryptor extends FileCallbacks.FileSignatureChecker {

    public void encryptFile(final String filePath, final FileCallbacks.StatusListener listener){

        // Same slicing as the decryptor: the name keeps its leading slash, and a path without '/'
        // makes substring(-1) throw.
        String fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
        final String encryptedPath = CoreConfig.getSessionProvider().getEncryptPath() + fileName;
        File file = new File(filePath);
        if (file.exists() && !verify(filePath)){

            new Thread(new Runnable() {
                @Override
                public void run() {

                    File f = new File(encryptedPath);
                    File parent = f.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    // An output that already exists counts as done: the source is not encrypted
                    // again, and success is reported.
                    if (f.exists()) {
                        if (listener != null) {
                            handler.post(() -> listener.onSuccess(filePath));
                        }
                        return;
                    }

                    InputStream in = null;
                    OutputStream out = null;
                    // Set only after both streams close normally; the finally block uses it to
                    // delete a half-written output.
                    boolean done = false;
                    try {
                        f.createNewFile();
                        in = new FileInputStream(filePath);
                        out = new FileOutputStream(f);
                        byte[] inBuffer = new byte[1024];
                        byte b;
                        byte[] outBuffer = new byte[1024];
                        int size;

                        // read returns -1 at end of stream, which ends the loop. Only the first
                        // size bytes of each buffer are transformed and written.
                        while ((size = in.read(inBuffer)) > 0) {

                            for (int i = 0; i < size; ++i) {
                                // Example: 0x41 becomes 0x42 and 0xFF becomes 0x00, so
                                // FileDecryptor can undo the change byte by byte.
                                b = inBuffer[i];
                                // 进行原理运算加密
                                b = (b == ((byte) 0xFF)) ? (byte) 0x00 : (byte) ((b) + 1);
                                outBuffer[i] = b;
                            }
                            out.write(outBuffer, 0, size);

                        }

                        // 在文件末尾添加签名
                        out.write("FE<>*^dk%73h43@7643cww123".getBytes());
                        // Flushes after the signature is appended. FileDecryptor later skips as
                        // many trailing bytes as the signature has characters.
                        out.flush();
                        in.close();
                        out.close();
                        done = true;
                    } catch (Exception e) {
                        if (listener != null) {
                            handler.post(() -> listener.onFailure(filePath));
                        }
                        return;
                    } catch (Throwable t) {
                        if (listener != null) {
                            handler.post(() -> listener.onSuccess(filePath));
                        }
                        throw t;
                    } finally {
                        // Closing again after the normal path does nothing further; on failure
                        // this releases whichever streams were opened.
                        closeQuietly(in);
                        closeQuietly(out);
                        if (!done) {
                            f.delete();
                        }
                    }
                    if (listener != null) {
                        handler.post(() -> listener.onSuccess(filePath));
                    }
                }
            }).start();
        }else{
            // Runs synchronously on the caller's thread.
            if (listener != null) {
                listener.onSuccess(filePath);
            }
        }
    }

    /**
     * Closes c if it is non-null and swallows any exception, so cleanup in finally cannot replace
     * the outcome already reached.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
