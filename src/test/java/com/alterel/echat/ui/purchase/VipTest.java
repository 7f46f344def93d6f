package com.alterel.echat.ui.purchase;

import static com.alterel.echat.Host.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * VIP: a member is offered the daily check-in on the main screen and gets the coins of the level
 * once a day; the subscription screen lists the plans and a subscription ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void checkInOnceADayAndSubscribeUnpaid() throws Exception {
        MainActivity main = Host.mainScreen("220002");
        Host.waitFor("the check-in offer", () -> shown(main, "VipCheckInDialog") != null);
        shown(main, "VipCheckInDialog").requireView().findViewById(R.id.btnCheckIn).performClick();
        Host.waitFor("the coins notice", () -> shown(main, "CoinNotifyDialog") != null);
        // The notice reports 20 coins, and the balance below reads 120 after the credit.
        assertEquals("You got 20 coins!", ((TextView) shown(main, "CoinNotifyDialog").requireView()
                .findViewById(R.id.tvCoins)).getText().toString());
        assertEquals(120, VideoApp.account().getCoin());
        assertNull(shown(main, "VipCheckInDialog"));
        shown(main, "CoinNotifyDialog").requireView().findViewById(R.id.btnGot).performClick();
        // Done for today: other writes of local values (here the bottle tab's) bring no new offer.
        AtomicInteger refreshes = new AtomicInteger();
        // LiveData hands an observer the current value when it starts observing. The first
        // increment therefore comes from that value, and "before" is read only after it so the tab
        // switch is measured alone.
        LocalValue.get().getLiveValue("vip_check_in").observe(main, value -> refreshes.incrementAndGet());
        Host.waitFor("the value", () -> refreshes.get() > 0);
        int before = refreshes.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_bottle);
        Host.waitFor("the values refreshed", () -> refreshes.get() > before);
        Host.nextStarted();
        assertNull(shown(main, "VipCheckInDialog"));

        // A second check-in the same day is refused: nothing credited, the offer stays open.
        main.showDialogSafe(new VipCheckInDialog());
        shown(main, "VipCheckInDialog").requireView().findViewById(R.id.btnCheckIn).performClick();
        // A count of 2 means the first check-in plus this one both reached membership/signIn. The
        // loading view being gone means the answer has been handled.
        Host.waitFor("the refusal", () -> Host.asked("membership/signIn") == 2 && shown(main, "LoadingView") == null);
        // Still 120: the refused check-in credits nothing, and the dialog stays open with no coin
        // notice.
        assertEquals(120, VideoApp.account().getCoin());
        assertTrue(shown(main, "VipCheckInDialog") != null && shown(main, "CoinNotifyDialog") == null);
        shown(main, "VipCheckInDialog").requireView().findViewById(R.id.ivDismiss).performClick();

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_profile);
        // The banner appears only once the profile tab has laid out, so it is polled for rather
        // than read at once.
        Host.waitFor("the VIP banner", () -> main.findViewById(R.id.ivBanner) != null);
        main.findViewById(R.id.ivBanner).performClick();
        PurchaseVipActivity vip = Host.started(PurchaseVipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.recyclerView);
        Host.waitFor("the plans", () -> plans.getChildCount() == 3);
        assertTrue(Host.texts(vip).containsAll(Arrays.asList("Monthly", "Half a year", "Yearly")));
        // Index 1 is the second plan. Waiting until it is selected makes sure the buy button acts
        // on that plan.
        plans.getChildAt(1).performClick();
        Host.waitFor("the choice", () -> plans.getChildAt(1).isSelected());
        vip.findViewById(R.id.buyVip).performClick();
        Host.waitFor("the unpaid answer", () -> "Error: 1".equals(ShadowToast.getTextOfLatestToast()));
        // Membership level stays "1" and no purchase is stored, so the unpaid subscription changed
        // nothing.
        assertEquals("1", VideoApp.account().getMembershipLevel());
        assertTrue(Host.server.stored("purchase").isEmpty());
    }
}
