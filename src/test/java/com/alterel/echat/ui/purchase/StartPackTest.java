package com.alterel.echat.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.bean.StartPackBean;
import com.alterel.echat.ui.main.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Start-pack offer: once its picture has loaded the pack is offered on the main screen (dialog and
 * floating button); buying it ends unpaid. Cleared, the offer goes away, and a pack whose picture
 * does not load is never offered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPackTest {

    @Test
    public void offerShownAfterItsPictureLoads() throws Exception {
        MainActivity main = Host.mainScreen("220001");
        View button = main.findViewById(R.id.lottieView);
        Host.waitFor("the offer", () -> dialog(main) != null);
        assertEquals(View.VISIBLE, button.getVisibility());

        dialog(main).requireView().findViewById(R.id.btnPurchase).performClick();
        Host.waitFor("the unpaid answer", () -> "Error: 1".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is unchanged and the server stores no purchase, so nothing is credited for
        // an unpaid flow.
        assertEquals(100, VideoApp.account().getCoin());
        assertTrue(Host.server.stored("purchase").isEmpty());

        dialog(main).requireView().findViewById(R.id.ivDismiss).performClick();
        Host.waitFor("the offer closed", () -> main.getSupportFragmentManager().findFragmentByTag("StartPackerDialog") == null);
        // Tapping the button after the dialog is gone must bring the offer back.
        button.performClick();
        Host.waitFor("the offer again", () -> dialog(main) != null);

        // As when the server answers that there is no pack.
        VideoApp.get().setStartPackBean(null);
        // Clearing the pack must hide the button as well as end the offer.
        Host.waitFor("the button hidden", () -> button.getVisibility() == View.GONE);

        StartPackBean broken = new Gson().fromJson("{\"googleProductId\":\"echat.starter.pack\","
                + "\"bag\":{\"displayPic\":\"" + System.getProperty("echat.host") + "files/none.png\"}}", StartPackBean.class);
        VideoApp.get().setStartPackBean(broken);
        // A second Glide load of the same missing file is the measure: once it is done, the app's
        // load of that picture has had the same chance to fail.
        FutureTarget<?> sameLoad = Glide.with(main).load(broken.getBag().getDisplayPic()).submit();
        Host.waitFor("the picture failing", sameLoad::isDone);
        // The condition is already true; it only lets waitFor run once more so work posted after
        // the failure gets its turn.
        Host.waitFor("idle", () -> true);
        assertNull(VideoApp.get().getStartPackData().getValue());
        assertEquals(View.GONE, button.getVisibility());
    }

    /**
     * Looks the dialog up by the tag StartPackerDialog, the same tag the close check polls for.
     */
    private static StartPackerDialog dialog(MainActivity main) {
        return Host.shown(main, "StartPackerDialog");
    }
}
