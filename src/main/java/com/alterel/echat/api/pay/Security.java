/*
 * Verifies a purchase: the Base64 key is decoded and parsed as an X.509 RSA public key, the Base64
 * signature is decoded, and the UTF-8 bytes of the signed data are checked against it with
 * SHA1withRSA. Each failure is logged under the billing tag and turned into false; nothing is
 * thrown to the caller.
 */
package com.alterel.echat.api.pay;

import android.text.TextUtils;
import android.util.Base64;

import com.alterel.echat.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks purchase signatures against the app's Play public key.
 */
public class Security {
    private static final String TAG = "BillingSecurity";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * True only when signature (Base64) is a valid SHA1withRSA signature of signedData under the
     * Base64 X.509 public key; any missing part, bad encoding or mismatch gives false.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Null or empty inputs are turned away before any decoding, so the key factory and
        // verifier only ever see non-empty strings.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(signature)) {
            LogUtils.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            // The data is hashed as its UTF-8 bytes, so it must arrive exactly as it was signed;
            // any change in whitespace or encoding makes verify return false.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signatureBytes)) {
                LogUtils.e(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            LogUtils.e(TAG, "Signature verification failed: " + e);
            return false;
        }
    }
}
