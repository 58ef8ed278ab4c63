/*
 * Provides RSA operations that use only a Base64 public key, in both directions, together with MD5
 * digests of strings, files and the app's signing certificate. Every digest goes through toHex,
 * which gives 32 lowercase hex characters. RSA errors are thrown to the caller. Digest failures
 * become an IllegalStateException for in-memory input and a null result for files.
 */
package com.garleza.model.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 加密工具类：RSA 公钥加解密、md5
 */
public class EncryptUtil {

    /**
     * PKCS#1 v1.5 padding limits each encrypt call to the key size in bytes minus 11. For a
     * 2048-bit key that is 256 - 11 = 245 bytes, and longer input makes doFinal throw.
     */
    private static final String RSA = "RSA/ECB/PKCS1Padding";

    private EncryptUtil() {
    }

    /**
     * 公钥加密
     *
     * @param publicKey Base64 编码的 X.509 公钥
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        return doRsa(Cipher.ENCRYPT_MODE, data, publicKey);
    }

    /**
     * 公钥解密（私钥加密的数据）
     *
     * @param publicKey Base64 编码的 X.509 公钥
     */
    public static byte[] decryptByPublicKey(byte[] data, String publicKey) throws Exception {
        // Recovers data produced with the matching private key. The result has its padding
        // removed.
        return doRsa(Cipher.DECRYPT_MODE, data, publicKey);
    }

    private static byte[] doRsa(int mode, byte[] data, String publicKey) throws Exception {
        // The key string is Base64 of an X.509 SubjectPublicKeyInfo and is parsed again on each
        // call. A malformed key throws out to the caller.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    /**
     * 字符串的 md5（32 位小写）
     */
    public static String md5(String str) {
        // Fixing UTF-8 makes the same string give the same digest whatever the device's default
        // charset is.
        return md5(str.getBytes(Charset.forName("UTF-8")));
    }

    private static String md5(byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            // Every Java platform must provide MD5, so a failure here is wrapped as unchecked
            // rather than declared.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文件的 md5（32 位小写），读取失败返回 null
     */
    public static String fileMd5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is read in 8 KB chunks, so large files are never held in memory at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Any open or read failure is caught below and returns null. The finally block closes
            // the stream in both cases.
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 应用签名证书的 md5；没有签名时取包名的 md5
     */
    public static String getSignMd5Str(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // GET_SIGNATURES fills this array, and only the first certificate is hashed.
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return md5(signatures[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when there are no signatures or the package lookup failed, so the result is
        // never null.
        return md5(context.getPackageName());
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a signed byte into 0 to 255, so byte -1 prints as ff. %02x
            // pads to two characters, so 10 prints as 0a, and a 16-byte MD5 becomes 32 characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
