package com.alterel.echat.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.ui.main.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Coin shop: from the profile tab the user opens the shop, sees the balance and the products and
 * taps one. The store answers unpaid, and a purchase handed in with a signature that is not the
 * app's is refused: nothing is credited and the server is never asked to confirm it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinShopTest {

    @Test
    public void shopListsProductsAndCreditsNothingUnpaid() throws Exception {
        MainActivity main = Host.mainScreen("220001");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_profile);
        Host.waitFor("profile tab", () -> main.findViewById(R.id.itemBuyCoins) != null);
        main.findViewById(R.id.itemBuyCoins).performClick();

        CoinShopActivity shop = Host.started(CoinShopActivity.class);
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        Host.waitFor("products", () -> list.getChildCount() > 0);
        assertEquals("100", ((android.widget.TextView) shop.findViewById(R.id.tvCoins)).getText().toString());
        assertTrue(Host.texts(shop).contains("$ 0.99"));
        list.getChildAt(0).performClick();
        Host.waitFor("the unpaid answer", () -> "Error: 1".equals(ShadowToast.getTextOfLatestToast()));

        ShadowLog.clear();
        BillingClient.deliverPurchaseForTest("{\"orderId\":\"GPA.1\",\"productId\":\"echat.coins.100\","
                + "\"purchaseToken\":\"token-1\"}", "c2lnbmF0dXJl");
        Host.waitFor("the signature check", () -> ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(l -> l.type == Log.INFO && l.msg.contains("signature is bad")));
        assertEquals(100, VideoApp.account().getCoin());
        assertTrue(Host.server.stored("purchase").isEmpty());
        assertEquals(0, Host.asked("recharge"));
    }
}
