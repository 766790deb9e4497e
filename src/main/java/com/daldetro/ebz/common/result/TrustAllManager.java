/*
 * Checks client and server certificate chains by passing every call to the platform's default X509
 * trust manager. That manager is found once per instance from a TrustManagerFactory initialised
 * with the system trust store. TrustAllSocketFactory creates one and installs it in its TLS
 * context, so a chain is accepted only when the platform's trust manager accepts it.
 */
package com.daldetro.ebz.common.result;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.SneakyThrows;

 class TrustAllManager implements X509TrustManager {

        final TrustAllSocketFactory outer;

        private final X509TrustManager platformTrustManager;

       TrustAllManager(TrustAllSocketFactory trustAllSocketFactory) {
           outer = trustAllSocketFactory;
           platformTrustManager = findPlatformTrustManager();
       }

        @SneakyThrows
        private static X509TrustManager findPlatformTrustManager() {
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        @SneakyThrows
        public void checkClientTrusted(
                X509Certificate[] cert, String authType) {
            platformTrustManager.checkClientTrusted(cert, authType);
        }

        @Override
        @SneakyThrows
        public void checkServerTrusted(
                X509Certificate[] cert, String authType) {
            platformTrustManager.checkServerTrusted(cert, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }

    }
