package cn.veltanix.sign.android.api.sign.security.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import cn.veltanix.sign.android.api.sign.SignDialog;

public final class SignCodec {

    private static MessageDigest digest;
    private static PublicKey publicKey;
    private static SecureRandom random;

    public static synchronized void init() {
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            random = new SecureRandom();
        }
    }

    public static synchronized String digest(byte[] data) {
        digest.reset();
        return SignDialog.bytesToHex(digest.digest(data));
    }

    public static synchronized PublicKey decodePublicKey(byte[] encoded) throws GeneralSecurityException {
        PublicKey key;
        try {
            key = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(encoded)).getPublicKey();
        } catch (GeneralSecurityException e) {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        }
        // A key that encrypt's RSA cipher can't take (an EC certificate's) is refused here.
        Cipher.getInstance("RSA/ECB/PKCS1Padding").init(Cipher.ENCRYPT_MODE, key);
        publicKey = key;
        return key;
    }

    public static synchronized byte[] encrypt(byte[] data) {
        if (publicKey == null) {
            throw new IllegalStateException("no certificate: call SignManager.verify first");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128, random);
            SecretKey key = generator.generateKey();
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = aes.doFinal(data);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] wrapped = rsa.doFinal(key.getEncoded());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(ByteBuffer.allocate(4).putInt(wrapped.length).array());
            out.write(wrapped);
            out.write(iv);
            out.write(body);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
