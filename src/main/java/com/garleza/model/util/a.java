/*
 * Loads the native library "JniHelper" when the class is first used and declares two native
 * methods. It also offers string helpers that pass data to EncryptUtil with a public key.
 */
package com.garleza.model.util;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 加密解密工具类
 */
public class a {

    static {
        System.loadLibrary("JniHelper");
    }

    public static native String e(String keyStr);

    public static native String f(String keyStr);

    public static String encrypt(String publicKey, String data) {
        String base64EncodePwd = null;
        try {
            byte[] encrypt = EncryptUtil.encryptByPublicKey(data.getBytes(), publicKey);
            // The result is Base64-encoded and then URL-encoded as UTF-8; on any exception the
            // stack trace is printed and null is returned.
            base64EncodePwd = URLEncoder.encode(new String(Base64.encode(encrypt, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64EncodePwd;
    }

    public static String decrypt(String publicKey, String encyptData) {
        String base64DecodePwd = "";
        try {
            // Reverses encrypt's steps in the opposite order, URL-decoding before Base64-decoding;
            // on any exception it returns an empty string rather than null.
            byte[] decode = Base64.decode(URLDecoder.decode(encyptData, "UTF-8"), Base64.DEFAULT);
            base64DecodePwd = new String(EncryptUtil.decryptByPublicKey(decode, publicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64DecodePwd;
    }

}
