package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.alterel.echat.ui.splash.SplashActivity;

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
        Host.waitFor("price dialog", () -> dialog(daisy, "PriceOfCallDialog") != null);
        assertNull(Host.nextStarted());
        TextView price = dialog(daisy, "PriceOfCallDialog").getView().findViewById(R.id.tvSubTitle);
        assertTrue(price.getText().toString(), price.getText().toString().contains(" 30 "));
        dialog(daisy, "PriceOfCallDialog").getView().findViewById(R.id.btnPurchase).performClick();
        assertEquals(CoinShopActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        Host.login("220001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.waitFor("splash to route", splash::isFinishing);
        Host.started(MainActivity.class);
        // Spent on another phone: the server has 0 coins left, this phone still shows 100.
        assertEquals(2000, HttpApi.get().sendGift(3, "10101", "chat", "gift_panel").execute().body().status);
        ProfileActivity chloe = profile("10103", "Chloe");
        chloe.findViewById(R.id.btnCall).performClick();
        OutgoingActivity outgoing = Host.started(OutgoingActivity.class);
        Host.waitFor("insufficient dialog", () -> dialog(outgoing, "InsufficientDialog") != null
                && dialog(outgoing, "InsufficientDialog").getView() != null);
        DialogFragment offer = dialog(outgoing, "InsufficientDialog");
        assertEquals("100", ((TextView) offer.getView().findViewById(R.id.tvCoin1)).getText().toString());
        assertEquals("1200", ((TextView) offer.getView().findViewById(R.id.tvCoin3)).getText().toString());
        offer.getView().findViewById(R.id.ivDismiss).performClick();
        Host.waitFor("call screen closes", outgoing::isFinishing);
    }

    private static ProfileActivity profile(String userId, String name) {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(Intent.EXTRA_USER, userId)).setup().get();
        Host.waitFor("profile", () -> Host.texts(profile).contains(name));
        return profile;
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
