package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.model.CallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The going check every 3 s of a call: the server's 8005 (the call is over) ends the call on the
 * screen at once; other answers end it only on the third failure in a row.
 */
@RunWith(RobolectricTestRunner.class)
public class CallGoingTest {

    @Test
    public void goingCheckEndsTheCall() throws Exception {
        Host.login("220001");
        CallPeer bella = new CallPeer("210102");
        bella.call("20001", "220001");
        IncomingCallActivity incoming = Host.started(IncomingCallActivity.class);
        // Bella joins the channels before the call is answered.
        bella.join();
        incoming.findViewById(R.id.btnAnswer).performClick();
        VideoChatActivity call = Host.started(VideoChatActivity.class);
        // A call message for the channel marks the call as started.
        Host.waitFor("call starts", () -> DatabaseApi.get().getMsgDao().getCallMessage(bella.channel) != null);

        // Bella's side reports the end; the next check hears 8005.
        bella.report("match/call/result/report", "duringSec", "1", "reason", "hangup");
        // The report alone does not end the call; only the next going check does.
        assertFalse(call.isFinishing());
        // Advances the main looper by one 3 s check interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.waitFor("8005 ends the call", call::isFinishing);
        Host.started(GradeCallActivity.class);

        // Tester is no party to Emma's call with VIP Tester: each check fails with 3003.
        CallPeer emma = new CallPeer("210105");
        emma.open("20002");
        // Counted from here, so only this model's checks are measured.
        long before = Host.asked("match/channel/going");
        CallViewModel model = new CallViewModel(RuntimeEnvironment.getApplication());
        model.notifyStart(emma.channel, System.currentTimeMillis());
        // Failures 1 and 2 must each leave the call going; the clock then advances to the next
        // check.
        for (int failures = 1; failures < 3; failures++) {
            int counted = failures;
            Host.waitFor("failure " + counted, () -> retries(model) == counted);
            assertNull(model.getGoingFinish().getValue());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        Host.waitFor("third failure ends", () -> Boolean.TRUE.equals(model.getGoingFinish().getValue()));
        // One check per failure, three in all.
        assertEquals(3, Host.asked("match/channel/going") - before);
        bella.close();
        emma.close();
    }

    /** The failures counted so far: the one sign that an answer was taken in. */
    private static int retries(CallViewModel model) {
        try {
            // The field name is read by reflection; renaming it fails the test with an
            // AssertionError.
            Field field = CallViewModel.class.getDeclaredField("retryGoing");
            field.setAccessible(true);
            return field.getInt(model);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
