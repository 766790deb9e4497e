/*
 * Apache HttpClient SSL socket factory that takes its sockets from its own TLS context, set up
 * with a TrustAllManager, instead of from the superclass's context. Both createSocket overrides
 * use that context, and the layered one also checks the host name with the inherited verifier.
 */
package com.daldetro.ebz.common.result;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {

	  /**
	   * This initializer runs right after super(keyStore) and before the rest of the constructor,
	   * so the context exists when init is called; getInstance's NoSuchAlgorithmException is why
	   * the constructor declares it.
	   */
	  SSLContext sslContext = SSLContext.getInstance("TLS");

	  public TrustAllSocketFactory(KeyStore keyStore)
	          throws NoSuchAlgorithmException, KeyManagementException,
	          KeyStoreException, UnrecoverableKeyException {
	      super(keyStore);

	      TrustManager tm = new TrustAllManager(this);

	      // With no key managers, no client certificate is offered; a null SecureRandom uses the
	      // default source.
	      sslContext.init(null, new TrustManager[]{tm}, null);
	  }

	  @Override
	  public Socket createSocket(Socket socket, String host, int port,
	          boolean autoClose) throws IOException {
	      SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
	              .createSocket(socket, host, port, autoClose);
	      // verify throws an IOException on a mismatch, so a socket whose certificate does not
	      // match host is never returned.
	      getHostnameVerifier().verify(host, sslSocket);
	      return sslSocket;
	  }

	  @Override
	  public Socket createSocket() throws IOException {
	      // Returns an unconnected socket from the same TLS context; connecting it is left to the
	      // caller.
	      return sslContext.getSocketFactory().createSocket();
	  }

}
