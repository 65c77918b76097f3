package cn.telvobex.feep.addressbook.sync;

import cn.telvobex.feep.addressbook.processor.AddressBookDownloadResponse;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.services.FileCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The address-book file: the server's address book as JSON, kept under the address-book folder,
 * encoded (each byte plus one, then the signature) when module 31 asks for it. sync reads the file
 * back into the local database.
 */
public class AddressBookSync {

    private static final String SIGNATURE = "FE<>*^dk%73h43@7643cww123";

    public static void write(String dir, String name, String json, boolean encrypt) throws IOException {
        File file = new File(dir, name);
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(file)) {
            if (encrypt) {
                for (int i = 0; i < data.length; i++) {
                    data[i] = data[i] == (byte) 0xFF ? (byte) 0x00 : (byte) (data[i] + 1);
                }
                out.write(data);
                out.write(SIGNATURE.getBytes(StandardCharsets.US_ASCII));
            } else {
                out.write(data);
            }
        }
    }

    public static String read(String dir, String name) throws IOException {
        File file = new File(dir, name);
        byte[] data = Files.readAllBytes(file.toPath());
        if (!FileCallbacks.FileSignatureChecker.verify(file)) {
            return new String(data, StandardCharsets.UTF_8);
        }
        int length = data.length - SIGNATURE.length();
        for (int i = 0; i < length; i++) {
            data[i] = data[i] == 0x00 ? (byte) 0xFF : (byte) (data[i] - 1);
        }
        return new String(data, 0, length, StandardCharsets.UTF_8);
    }

    /**
     * Loads the address-book file into the database; false when there is no readable file.
     */
    public static boolean sync(String dir, String name) {
        if (!new File(dir, name).exists()) {
            return false;
        }
        try {
            AddressBookDownloadResponse book = JsonHelper.getInstance().fromJson(read(dir, name), AddressBookDownloadResponse.class);
            if (book == null) {
                return false;
            }
            AddressBookManager.getInstance().replaceAll(book);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
