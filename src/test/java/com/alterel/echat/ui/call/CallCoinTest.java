/*
 * Drives two ways a call can fail on coins, through Robolectric activities. First, logged in as
 * 220003, tapping Call on Daisy's profile shows the price dialog and starts no screen, and its
 * Purchase button opens the coin shop. Then, as 220001 on the main screen, a gift sent straight
 * through the HTTP API spends coins on the server while the phone's balance stays stale. Tapping
 * Call on Chloe's profile therefore does start the outgoing screen, which then shows the
 * insufficient-coins offer, and dismissing that offer finishes the screen. The profile helper
 * builds each profile and waits for its name to load.
 */
package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.alterel.echat.ui.purchase.CoinShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Too few coins for a call: known on the phone, the price dialog comes instead of the call; known
 * only on the server (7001), the call screen offers the three coin products.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCoinTest {

    @Test
    public void coinsShortOfThePrice() throws Exception {
        Host.login("220003");
        ProfileActivity daisy = profile("10104", "Daisy");
        daisy.findViewById(R.id.btnCall).performClick();
        Host.waitFor("price dialog", () -> Host.shown(daisy, "PriceOfCallDialog") != null);
        // The started-activity check comes after the dialog is shown, so it proves that the click
        // produced the dialog and no call screen.
        assertNull(Host.nextStarted());
        View price = Host.shown(daisy, "PriceOfCallDialog").requireView();
        String text = ((TextView) price.findViewById(R.id.tvSubTitle)).getText().toString();
        // The spaces around the number make " 30 " match the whole price, and not a longer number
        // such as 300 or 130.
        assertTrue(text, text.contains(" 30 "));
        price.findViewById(R.id.btnPurchase).performClick();
        // The component class name of the next started intent identifies the coin shop.
        assertEquals(CoinShopActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.mainScreen("220001");
        // Spent on another phone: the server has 0 coins left, this phone still shows 100.
        assertEquals(HttpCode.SUCCESS, HttpApi.get().sendGift(3, "10101", "chat", "gift_panel").execute().body().status);
        ProfileActivity chloe = profile("10103", "Chloe");
        chloe.findViewById(R.id.btnCall).performClick();
        // The phone's own check passes here because it still sees 100 coins, so the outgoing
        // screen starts and the shortage shows up only afterwards.
        OutgoingActivity outgoing = Host.started(OutgoingActivity.class);
        Host.waitFor("insufficient dialog", () -> Host.shown(outgoing, "InsufficientDialog") != null);
        DialogFragment offer = Host.shown(outgoing, "InsufficientDialog");
        // The first and third coin products are checked by their amounts, 100 and 1200.
        assertEquals("100", ((TextView) offer.getView().findViewById(R.id.tvCoin1)).getText().toString());
        assertEquals("1200", ((TextView) offer.getView().findViewById(R.id.tvCoin3)).getText().toString());
        offer.getView().findViewById(R.id.ivDismiss).performClick();
        Host.waitFor("call screen closes", outgoing::isFinishing);
    }

    /**
     * Builds the profile for the user id passed as EXTRA_USER and runs it through setup. It
     * returns only once the name appears among the screen's texts, so a click on btnCall reaches a
     * loaded profile.
     */
    private static ProfileActivity profile(String userId, String name) {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(Intent.EXTRA_USER, userId)).setup().get();
        Host.waitFor("profile", () -> Host.texts(profile).contains(name));
        return profile;
    }
}
