/*
 * Builds a TLS socket factory and its trust manager for an HTTP client: the trust store holds only
 * the supplied X.509 certificates, and an optional BKS keystore adds a client key. Any failure
 * while reading certificates or keys is rethrown as IllegalStateException.
 */
package com.garleza.model.api;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 证书：只信任给定的证书，可选 BKS 客户端证书
 */
public class HttpsUtils {

    /**
     * Pairs the socket factory with the trust manager it was built from, as clients such as OkHttp
     * take both together.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates 信任的证书（X.509，PEM 或 DER）
     * @param bksFile      客户端证书（BKS），可为 null
     * @param password     客户端证书密码
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, so the system's default trust anchors are
            // not included.
            trustStore.load(null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // certificates must not be null; an empty array leaves the trust store empty.
            for (int i = 0; i < certificates.length; i++) {
                Certificate certificate = factory.generateCertificate(certificates[i]);
                // Each stream is closed once read, so callers must not reuse them; aliases follow
                // the array index, e.g. two inputs become cert0 and cert1.
                certificates[i].close();
                trustStore.setCertificateEntry("cert" + i, certificate);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            X509TrustManager trustManager = null;
            // If several X509 trust managers are returned, the last one found is kept.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                }
            }
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                // password must be non-null whenever bksFile is given, since toCharArray is called
                // on it; the same password opens the store and its keys.
                clientStore.load(bksFile, password.toCharArray());
                bksFile.close();
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom uses
            // the default source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("https 证书加载失败", e);
        }
    }
}
