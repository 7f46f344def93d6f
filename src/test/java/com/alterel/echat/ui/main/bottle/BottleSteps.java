package com.alterel.echat.ui.main.bottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.BottleDetail;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Steps the bottle tests share: the app's clock, a throw until a wanted bottle, a pass on a bottle. */
final class BottleSteps {

    private BottleSteps() {
    }

    /**
     * Lets the app's clock run in 250 ms steps, with real time for the server and Room, until the
     * condition holds.
     */
    static void passUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // frames every 100 ms of the clock keep the endless bottle animations cheap
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        // At most 1200 steps: 300 s of the app's clock. Each 5 ms sleep gives the server and Room
        // threads real time to answer.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(5);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Waits for the bottles on the throw screen and returns the first slot whose bottle passes the
     * test; when none does, passes on every bottle and throws again.
     */
    static int throwUntil(DriftBottleActivity drift, Predicate<BottleDetail> wanted) throws InterruptedException {
        View results = drift.findViewById(R.id.searchSuccess);
        ViewGroup slots = drift.findViewById(R.id.bottleLayout);
        // Each round is one throw. A round with no wanted bottle passes on all of them and throws
        // again.
        while (true) {
            passUntil("bottles", () -> results.getVisibility() == View.VISIBLE && shown(slots));
            List<BottleDetail> found = DatabaseApi.get().getUserDao().getBottleDetailList();
            for (int i = 0; i < found.size(); i++) {
                // An empty slot has no user info and is never returned or passed on.
                if (found.get(i).getUserInfo() != null && wanted.test(found.get(i))) {
                    // Slot i shows stored row i, so the row index is the child index to click.
                    return i;
                }
            }
            for (int i = 0; i < found.size(); i++) {
                if (found.get(i).getUserInfo() != null) {
                    dislike(slots, i);
                }
            }
            // every bottle passed: the notice offers another throw
            assertEquals(View.VISIBLE, drift.findViewById(R.id.allDisliked).getVisibility());
            drift.findViewById(R.id.btnThrowAgain).performClick();
        }
    }

    /** The slots show the stored throw: Room reports it to them after the results panel opens. */
    private static boolean shown(ViewGroup slots) {
        List<BottleDetail> stored = DatabaseApi.get().getUserDao().getBottleDetailList();
        // Each slot's tag holds its bottle. Comparing drift ids makes sure the slots show this
        // throw, not the one before.
        Object first = slots.getChildAt(0).getTag();
        return !stored.isEmpty() && first instanceof BottleDetail
                && stored.get(0).getDriftId().equals(((BottleDetail) first).getDriftId());
    }

    /** Opens the slot's bottle and passes on it; the slot empties. */
    static void dislike(ViewGroup slots, int slot) throws InterruptedException {
        slots.getChildAt(slot).performClick();
        ActivityController<BottleLikeActivity> like = Host.open(BottleLikeActivity.class);
        like.get().findViewById(R.id.btnDisLike).performClick();
        assertTrue(like.get().isFinishing());
        // The like screen is torn down before the slot is checked.
        like.pause().stop().destroy();
        // A passed slot turns INVISIBLE. It keeps its place, so the other slots' indices stay
        // valid.
        passUntil("the slot hidden", () -> slots.getChildAt(slot).getVisibility() == View.INVISIBLE);
    }
}
