package com.alterel.echat.api.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.alterel.echat.Host;
import com.alterel.echat.api.jni.NativeConfig;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

/**
 * The purchase signature check: only data signed for the given key passes; the app checks every
 * purchase against its billing key, so a purchase signed by any other key or with its data changed
 * after signing never reaches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseSignatureTest {

    private static final String DATA = "{\"orderId\":\"GPA.7\",\"productId\":\"echat.coins.500\",\"purchaseToken\":\"token-7\"}";

    @Test
    public void onlyPurchasesSignedWithTheBillingKeyPass() throws Exception {
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String otherKey = Base64.encodeToString(other.getPublic().getEncoded(), Base64.NO_WRAP);
        String signature = sign(other, DATA);
        String tampered = DATA.replace("500", "6500");

        assertTrue(Security.verifyPurchase(otherKey, DATA, signature));
        assertFalse(Security.verifyPurchase(otherKey, tampered, signature));
        assertFalse(Security.verifyPurchase(NativeConfig.getBillingKey(), DATA, signature));
        assertFalse(Security.verifyPurchase(otherKey, DATA, "not base64 !"));
        assertFalse(Security.verifyPurchase(otherKey, DATA, ""));

        List<List<Purchase>> delivered = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new BillingManager(activity, new BillingManager.BillingUpdatesListener() {
            public void onBillingClientSetupFinished() {
            }

            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                delivered.add(purchases);
            }

            public void onQueryFinish(List<Purchase> purchases) {
            }
        });
        BillingClient.deliverPurchaseForTest(DATA, signature);
        BillingClient.deliverPurchaseForTest(tampered, signature);
        Host.waitFor("the two purchases", () -> delivered.size() == 2);
        for (List<Purchase> purchases : delivered) {
            assertEquals(0, purchases.size());
        }
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }
}
