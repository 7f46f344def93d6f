/*
 * Drives the system-call screen from the main screen as 220001. The test waits for the start-pack
 * data, clears the activities the main screen started, and then has account 210001 send a fakeCall
 * RTM message twice. The first ring is answered, and dismissing the start-pack offer it brings up
 * must finish the screen. The second ring is refused, which finishes the screen at once.
 */
package com.alterel.echat.ui.call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * The system call: a fakeCall message from the system-call account rings with the caller it
 * names; answering offers the start pack, and closing the offer ends the screen; refusing ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemCallTest {

    @Test
    public void fakeCallOffersStartPack() throws Exception {
        Host.mainScreen("220001");
        // The start pack must be loaded first, because answering the call shows its offer.
        Host.waitFor("start pack", () -> VideoApp.get().getStartPackData().getValue() != null);
        // The main screen's permission request is no concern here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CallPeer system = new CallPeer("210001");

        ring(system);
        SystemCallActivity answered = Host.started(SystemCallActivity.class);
        assertTrue(Host.texts(answered).contains("Mia"));
        answered.findViewById(R.id.btnAnswer).performClick();
        Host.waitFor("start pack offer", () -> Host.shown(answered, "StartPackerDialog") != null);
        Host.shown(answered, "StartPackerDialog").requireView().findViewById(R.id.ivDismiss).performClick();
        Host.waitFor("screen closes", answered::isFinishing);

        ring(system);
        SystemCallActivity refused = Host.started(SystemCallActivity.class);
        refused.findViewById(R.id.btnRefuse).performClick();
        // There is no wait here: refusing finishes the screen during the click itself.
        assertTrue(refused.isFinishing());
        system.close();
    }

    /**
     * Sends a fakeCall message to account 220001 with default options and no result callback. The
     * ringing screen takes the caller's name, Mia, from its data.
     */
    private static void ring(CallPeer system) {
        RtmMessage message = system.rtm.createMessage();
        message.setText("{\"type\":\"system\",\"subType\":\"fakeCall\",\"msgId\":\"f1\",\"data\":{\"nickName\":\"Mia\","
                + "\"gender\":2,\"region\":\"US\",\"birthDate\":\"1999-01-01\",\"coinPerMin\":40}}");
        system.rtm.sendMessageToPeer("220001", message, new SendMessageOptions(), null);
    }
}
