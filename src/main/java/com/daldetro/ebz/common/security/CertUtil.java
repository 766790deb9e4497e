/*
 * Fills the two public statics from the keystore's first alias; both stay null until initCert
 * runs. A failure while reading the key leaves certificates already replaced and privateKey
 * unchanged.
 */
package com.daldetro.ebz.common.security;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * 客户端证书：从资源文件 client.p12 载入证书链与私钥，供网页的证书请求使用
 */
public class CertUtil {
	public static X509Certificate[] certificates;
	public static PrivateKey privateKey;

	public static void initCert(Context context) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		InputStream in = context.getAssets().open("client.p12");
		try {
			store.load(in, new char[0]);
		} finally {
			in.close();
		}
		// An empty keystore makes nextElement throw NoSuchElementException; any other aliases are
		// ignored.
		String alias = store.aliases().nextElement();
		Certificate[] chain = store.getCertificateChain(alias);
		// Throws ArrayStoreException if the chain holds a certificate that is not X.509.
		certificates = Arrays.copyOf(chain, chain.length, X509Certificate[].class);
		privateKey = (PrivateKey) store.getKey(alias, new char[0]);
	}
}
