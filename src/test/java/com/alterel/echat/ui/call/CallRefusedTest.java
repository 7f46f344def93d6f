/*
 * Calls Alice three times from one profile screen while logged in as 220001. Alice's peer first
 * refuses, then refuses as busy, then is logged out. After each call the outgoing screen must
 * finish and the latest toast must give the expected word. The stored call message must hold the
 * status: 2 after a decline and 3 after a busy refusal. The last step polls the server's call
 * history until the list is exactly 3, 3, 2.
 */
package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.CallRecord;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How an outgoing call ends unanswered: declined, refused as busy, or the peer offline; each
 * closes the calling screen with its word and keeps the call's status, here and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRefusedTest {

    @Test
    public void unansweredCalls() throws Exception {
        Host.login("220001");
        CallPeer alice = new CallPeer("210101");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(Intent.EXTRA_USER, "10101")).setup().get();
        Host.waitFor("profile", () -> Host.texts(profile).contains("Alice"));

        alice.answer = "refuse";
        call(profile);
        assertEquals("Declined", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DatabaseApi.get().getMsgDao().getCallMessage(alice.channel).getCallStatus());

        alice.answer = "busy";
        call(profile);
        assertEquals("Not connected", ShadowToast.getTextOfLatestToast());
        assertEquals(3, DatabaseApi.get().getMsgDao().getCallMessage(alice.channel).getCallStatus());

        alice.close();
        // The previous toast also read "Not connected", so the reset makes the check below see
        // only this call's toast.
        ShadowToast.reset();
        call(profile);
        assertEquals("Not connected", ShadowToast.getTextOfLatestToast());
        // The server's history, newest first, agrees.
        Host.waitFor("history", () -> statuses().equals(Arrays.asList(3, 3, 2)));
    }

    /**
     * Reads page 1 of the server's call records, at most 20 of them, and keeps each record's
     * status. An IOException fails the test.
     */
    private static List<Integer> statuses() {
        List<Integer> statuses = new ArrayList<>();
        try {
            for (CallRecord record : HttpApi.get().getCallRecordList(1, 20).execute().body().getData()) {
                statuses.add(record.getStatus1());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return statuses;
    }

    /**
     * An unanswered call ends when the outgoing screen finishes, so this helper clicks Call and
     * waits for that.
     */
    private static void call(ProfileActivity profile) {
        profile.findViewById(R.id.btnCall).performClick();
        OutgoingActivity outgoing = Host.started(OutgoingActivity.class);
        Host.waitFor("the call screen closes", outgoing::isFinishing);
    }
}
