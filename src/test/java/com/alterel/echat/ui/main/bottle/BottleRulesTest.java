package com.alterel.echat.ui.main.bottle;

import static com.alterel.echat.Host.open;
import static com.alterel.echat.ui.main.bottle.BottleSteps.passUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.model.DriftViewModel;
import com.alterel.echat.ui.purchase.CoinShopActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The rules the bottle screens rest on: the slots, the price of a throw, and the star's answer. */
@RunWith(RobolectricTestRunner.class)
public class BottleRulesTest {

    /**
     * The database outlives a test here: without a logout, the next test's login first clears this
     * account's token, and the app may see no account for a moment and go to the login screen.
     */
    @After
    public void logout() {
        // The wait is on RTM, so that the next test's login does not meet the connection of this
        // one.
        VideoApp.get().logout();
        Host.waitFor("logout", () -> !AgoraApi.get().isRtmConnected());
    }

    /**
     * A throw puts the server's 3 bottles in 3 of the 5 slots and keeps the other 2 as empty rows;
     * the next throw replaces them. Three throws a day are free, then each costs bottle_coin_per_turn.
     */
    @Test
    public void slotsAndPriceOfAThrow() throws Exception {
        Host.login("220001");
        DriftViewModel model = new DriftViewModel(RuntimeEnvironment.getApplication());
        // 5 slots: 3 take the server's bottles, 2 stay empty.
        model.setMaxBottleCount(5);
        List<Boolean> results = new ArrayList<>();
        // There is no lifecycle owner here, so observeForever is used; results gets every search
        // result in order.
        model.getSearchResult().observeForever(results::add);
        String lastDrift = null;
        // Four throws: three free, then one paid.
        for (int t = 1; t <= 4; t++) {
            throwBottle(model, results);
            List<BottleDetail> slots = DatabaseApi.get().getUserDao().getBottleDetailList();
            assertEquals(5, slots.size());
            String driftId = slots.get(0).getDriftId();
            // Every throw has a new drift id. The first one is compared with null.
            assertNotEquals(lastDrift, driftId);
            Map<String, Long> sent = new HashMap<>();
            // The same drift id is asked for again, to learn which bottles the server sent: user
            // id to seq.
            for (BottleDetail bottle : HttpApi.get().searchUser(driftId).execute().body().getData().bottles) {
                sent.put(bottle.getUserInfo().getUserId(), bottle.getSeq());
            }
            Map<String, Long> held = new HashMap<>();
            int empty = 0;
            for (BottleDetail slot : slots) {
                assertEquals(driftId, slot.getDriftId());
                if (slot.getUserInfo() == null) {
                    empty++;
                } else {
                    assertEquals("star", slot.getUserInfo().getType());
                    held.put(slot.getUserInfo().getUserId(), slot.getSeq());
                }
            }
            assertEquals(2, empty);
            assertEquals(3, sent.size());
            assertEquals(sent, held);
            // Free throws left are 3 - t, never below 0: t = 1 gives 2, t = 3 and t = 4 give 0.
            assertEquals(String.valueOf(Math.max(0, 3 - t)), LocalValue.get().getUserValue("my_remain_count", ""));
            // Coins stay 100 while throws are free; the fourth costs 2, leaving 98.
            assertEquals(t <= 3 ? 100 : 98, VideoApp.account().getCoin());
            lastDrift = driftId;
        }
        // no free throw left, but coins enough for one
        assertFalse(model.blockThrowIfNeed(null));
    }

    /**
     * With no free throw and too few coins the server refuses a throw, and the throw screen stops
     * before it: the no-free-bottles dialog the first time, whose button leads to the coin shop.
     */
    @Test
    public void noFreeThrowNoCoins() throws Exception {
        Host.login("220003");
        DriftViewModel model = new DriftViewModel(RuntimeEnvironment.getApplication());
        model.setMaxBottleCount(5);
        List<Boolean> results = new ArrayList<>();
        model.getSearchResult().observeForever(results::add);
        for (int t = 1; t <= 3; t++) {
            throwBottle(model, results);
        }
        // A further search with a new drift id is refused for lack of coins; it neither throws nor
        // changes the count.
        assertEquals(HttpCode.ERROR_COIN_NO, HttpApi.get().searchUser(UUID.randomUUID().toString()).execute().body().status);
        assertEquals("0", LocalValue.get().getUserValue("my_remain_count", ""));

        ActivityController<DriftBottleActivity> drift = Robolectric.buildActivity(DriftBottleActivity.class).setup();
        // The throw screen shows the dialog by itself on opening, with no throw asked for.
        passUntil("the dialog", () -> Host.shown(drift.get(), "NoFreeBottlesDialog") != null);
        Host.shown(drift.get(), "NoFreeBottlesDialog").requireView().findViewById(R.id.btnGot).performClick();
        Intent shop = Host.nextStarted();
        assertEquals(CoinShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop is told where it came from: "drift_3".
        assertEquals("drift_3", shop.getStringExtra("extra_value"));
        // No slots are held: the earlier throws' rows are gone and no new throw was stored.
        assertEquals(0, DatabaseApi.get().getUserDao().getBottleDetailList().size());
        // The dialog's button starts only the shop.
        assertNull(Host.nextStarted());
    }

    /** A throw through the view model; results holds what its search result told so far. */
    private static void throwBottle(DriftViewModel model, List<Boolean> results) {
        // Index of the result this throw will add; it must be true, a found throw.
        int before = results.size();
        model.loadUser();
        Host.waitFor("the bottles", () -> results.size() > before);
        assertTrue(results.get(before));
    }

    /**
     * A star whose autoLike is off passes on the bottle: a like then makes no match, the screen
     * stays with its exit, and leaving asks first, then shows the like without a match.
     */
    @Test
    public void starWhoPasses() throws Exception {
        Host.login("220002");
        Application app = RuntimeEnvironment.getApplication();
        DriftBottleActivity drift = Robolectric.buildActivity(DriftBottleActivity.class).setup().get();
        // Throws until a bottle from a star whose autoLike is off. The index is the slot's child
        // index.
        int slot = BottleSteps.throwUntil(drift, bottle -> !bottle.isAutoLike());
        ((ViewGroup) drift.findViewById(R.id.bottleLayout)).getChildAt(slot).performClick();
        ActivityController<BottleLikeActivity> like = open(BottleLikeActivity.class);
        TextView tip = like.get().findViewById(R.id.tvViewInfo);
        // The star's answer comes later, by the app's clock, so the clock is run until it shows.
        passUntil("the star's answer", () -> app.getString(R.string.bottle_dont_like_tip).contentEquals(tip.getText()));
        like.get().findViewById(R.id.btnLike).performClick();
        // Without a match, the like screen stays: exit appears, like is disabled, dislike is
        // hidden.
        passUntil("the like", () -> like.get().findViewById(R.id.btnExit).getVisibility() == View.VISIBLE);
        assertFalse(like.get().isFinishing());
        assertFalse(like.get().findViewById(R.id.btnLike).isEnabled());
        assertEquals(View.GONE, like.get().findViewById(R.id.btnDisLike).getVisibility());
        like.get().findViewById(R.id.btnExit).performClick();
        assertTrue(like.get().isFinishing());
        // The like screen is torn down, so nothing of it lingers into the next steps.
        like.pause().stop().destroy();
        assertNull(Host.nextStarted());

        // Bottles still waiting: held and not passed on. The exit dialog quotes this number.
        int waiting = 0;
        for (BottleDetail bottle : DatabaseApi.get().getUserDao().getBottleDetailList()) {
            if (bottle.getUserInfo() != null && !"dislike".equals(bottle.getAction())) {
                waiting++;
            }
        }
        drift.findViewById(R.id.btnExit).performClick();
        DialogFragment confirm = (DialogFragment) drift.getSupportFragmentManager().findFragmentByTag("ExitConfirmDialog");
        TextView message = confirm.getView().findViewById(R.id.tvMsg);
        assertEquals(app.getString(R.string.exit_confirm_msg, waiting), message.getText().toString());
        confirm.getView().findViewById(R.id.btnGiveUp).performClick();
        assertTrue(drift.isFinishing());
        DriftResultActivity result = open(DriftResultActivity.class).get();
        // One like, no match.
        assertEquals("1", ((TextView) result.findViewById(R.id.tvLikeCount)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tvMatchCount)).getText().toString());
    }
}
