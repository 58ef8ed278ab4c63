/*
 * Signs text with HMAC-SHA1 using a secret key, both encoded as UTF-8, and returns the Base64
 * result on one line. Key or algorithm errors are thrown to the caller.
 */
package com.garleza.mq;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述: mq 连接签名，HmacSHA1 后 Base64
 */
class MacSignature {

    private static final String HMAC_SHA1 = "HmacSHA1";

    static String macSignature(String text, String secretKey) throws Exception {
        Charset charset = Charset.forName("UTF-8");
        Mac mac = Mac.getInstance(HMAC_SHA1);
        mac.init(new SecretKeySpec(secretKey.getBytes(charset), HMAC_SHA1));
        // NO_WRAP keeps the signature on one line. The 20-byte HMAC-SHA1 output becomes 28 Base64
        // characters.
        return Base64.encodeToString(mac.doFinal(text.getBytes(charset)), Base64.NO_WRAP);
    }
}
