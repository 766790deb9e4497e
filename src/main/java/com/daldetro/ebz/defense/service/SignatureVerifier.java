/*
 * Confirms that the installed package is signed with an expected key. It reads the package's first
 * signing certificate, parses it as X.509 and hashes its encoded public key with SHA-1. The
 * lowercase hex of that hash is compared with a fixed digest. On a mismatch it shows a two-button
 * warning on the first activity in StartingActivity's stack and returns false. It returns true
 * only on an exact match.
 */
package com.daldetro.ebz.defense.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;

import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.welcome.StartingActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerifier {

    /**
     * 签名验证
     * 
     * @param context
     *            the context
     * @return true, 正确
     */
    public static boolean verifySignature(final Context context) {

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(packageName, flags);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        // Only the first signer is examined; any additional signatures are ignored.
        byte[] cert = signatures[0].toByteArray();

        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // Hashing the public key instead of the whole certificate means any certificate
            // carrying the same key yields the same 20-byte digest.
            byte[] publicKey = md.digest(c.getPublicKey().getEncoded());
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps the signed byte to 0..255, and single digits get a
                // leading zero, e.g. 0x0A becomes "0a" and -1 becomes "ff", so the result is
                // always 40 lowercase characters.
                String appendString = Integer.toHexString(0xFF & publicKey[i]);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
            }
            // The comparison is case-sensitive, which works because toHexString produces lowercase
            // digits.
            if (!"5df5a8fc115fcecb0ab03f7b624f18f171f60720".equals(hexString.toString())) {
                DialogUtils.showTwoButtonDialog(StartingActivity.activityStack.get(0), "您安装的程序不正确，请尽快卸载，并到官方下载正确的apk", new DialogCloseListener(),
                        new DialogIgnoreListener());

                return false;
            } else {
                return true;
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if SHA-1 is unavailable, in which case verification counts as failed.
        return false;
    }

}
