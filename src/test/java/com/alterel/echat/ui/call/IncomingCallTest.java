package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.http.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.agora.rtm.LocalInvitation;

/**
 * Chloe's invitation without content is refused and rings nothing. Bella calls Tester: refused
 * first, then given up while ringing, then answered; while they talk Chloe's call is refused as
 * busy; Bella hangs up and the grade screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Test
    public void refuseThenAnswer() throws Exception {
        Host.login("220001");
        CallPeer bella = new CallPeer("210102");
        CallPeer chloe = new CallPeer("210103");

        // An invitation with no content names no caller: refused, and nothing rings.
        chloe.open("20001");
        // Built by hand so its content can be set empty.
        LocalInvitation empty = chloe.calls.createLocalInvitation("220001");
        empty.setChannelId(chloe.channel);
        empty.setContent("");
        chloe.calls.sendLocalInvitation(empty, null);
        // Nothing after the colon: the refusal carries no reason.
        CallPeer.waitState(chloe, "refused:");
        // No screen was started for it.
        assertNull(Host.nextStarted());

        bella.call("20001", "220001");
        IncomingCallActivity refused = Host.started(IncomingCallActivity.class);
        assertTrue(Host.texts(refused).contains("Bella"));
        refused.findViewById(R.id.btnRefuse).performClick();
        CallPeer.waitState(bella, "refused:");
        Host.waitFor("refused closes", refused::isFinishing);
        // A refused incoming call is stored with status 2, as on the calling side.
        assertEquals(2, DatabaseApi.get().getMsgDao().getCallMessage(bella.channel).getCallStatus());

        // Bella gives up while it rings: a missed call.
        LocalInvitation missed = bella.call("20001", "220001");
        IncomingCallActivity ringing = Host.started(IncomingCallActivity.class);
        // Cancelled while ringing, the screen closes without any tap and the call is kept as
        // missed (1).
        bella.calls.cancelLocalInvitation(missed, null);
        Host.waitFor("caller gave up", ringing::isFinishing);
        assertEquals(1, DatabaseApi.get().getMsgDao().getCallMessage(bella.channel).getCallStatus());

        bella.call("20001", "220001");
        IncomingCallActivity incoming = Host.started(IncomingCallActivity.class);
        // Bella joins the call's channel before the tester answers.
        bella.join();
        incoming.findViewById(R.id.btnAnswer).performClick();
        CallPeer.waitState(bella, "accepted");
        Host.waitFor("answered", incoming::isFinishing);
        VideoChatActivity call = Host.started(VideoChatActivity.class);
        assertTrue(Host.texts(call).contains("Bella"));
        // The call message is stored only once the call has started.
        Host.waitFor("call starts", () -> DatabaseApi.get().getMsgDao().getCallMessage(bella.channel) != null);
        Host.waitFor("in the RTM channel", () -> bella.member.contains("220001"));

        chloe.call("20001", "220001");
        // A second caller during a call is refused with reason "busy", and no screen opens for it.
        CallPeer.waitState(chloe, "refused:busy");

        // The peer leaving the channel ends the call on the tester's side too.
        bella.engine.leaveChannel();
        Host.waitFor("call ends", call::isFinishing);
        GradeCallActivity grade = Host.started(GradeCallActivity.class);
        // The grade screen is given the call's channel as "extra_from".
        assertEquals(bella.channel, grade.getIntent().getStringExtra("extra_from"));
        // A star's call is paid by the user: Bella's first minute, 40 coins.
        assertEquals(60, HttpApi.get().getUserInfo("20001").execute().body().getData().getCoin());
        bella.close();
        chloe.close();
    }
}
