/*
 * Runs one outgoing video call from start to end as 220001, with Alice's peer set to accept.
 * Accepting finishes the outgoing screen and starts the call screen on her channel. Once she
 * joins, each side sees the other, status 100 is stored, and the balance drops from 100 to 40. A
 * Heart from the gift panel takes it to 10, and the first report reason reaches the server's
 * store. Leaving makes the server answer that the call is not going, and the choices made on the
 * grade screen reach the server as callFeedback.
 */
package com.alterel.echat.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Tester calls Alice from her profile: ringing, accepted, the call with its first minute charged and
 * the new balance told by the server, a gift and a report from the call screen, hang up, and the
 * grade reaching the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {

    @Test
    public void callFromProfile() throws Exception {
        Host.login("220001");
        // The gifts, as the splash stores them.
        DatabaseApi.get().getGiftDao().saveGiftList(HttpApi.get().getGiftList().execute().body().getData());
        CallPeer alice = new CallPeer("210101");
        alice.answer = "accept";

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(Intent.EXTRA_USER, "10101")).setup().get();
        Host.waitFor("profile", () -> Host.texts(profile).contains("Alice"));
        profile.findViewById(R.id.btnCall).performClick();
        OutgoingActivity outgoing = Host.started(OutgoingActivity.class);
        assertTrue(Host.texts(outgoing).contains("Alice"));
        // The outgoing screen finishes when Alice accepts, which she does because answer was set
        // to accept before the click.
        Host.waitFor("accepted", () -> outgoing.isFinishing());
        VideoChatActivity call = Host.started(VideoChatActivity.class);
        assertEquals(alice.channel, call.getIntent().getStringExtra("extra_channel"));

        alice.join();
        // A single child in peerContainer means that Alice's video view was added after she
        // joined.
        Host.waitFor("peer seen", () -> ((ViewGroup) call.findViewById(R.id.peerContainer)).getChildCount() == 1);
        // The tester appears to Alice by its account number, 220001.
        Host.waitFor("peer sees me", () -> alice.rtc.equals("joined 220001"));
        Host.waitFor("call starts", () -> DatabaseApi.get().getMsgDao().getCallMessage(alice.channel) != null);
        assertEquals(100, DatabaseApi.get().getMsgDao().getCallMessage(alice.channel).getCallStatus());
        // The server bills the first minute (Alice's 60 coins) alone and tells the app over RTM.
        Host.waitFor("balance told", () -> VideoApp.account().getCoin() == 40);
        // The server agrees with the app's copy of the account: 100 minus the first minute of 60
        // leaves 40.
        assertEquals(40, HttpApi.get().getUserInfo("20001").execute().body().getData().getCoin());

        // A Heart (30 coins) from the call's gift panel, after the first minute (60) was charged.
        call.findViewById(R.id.btnSendGift).performClick();
        // The view pager's first child is the RecyclerView of pages, and each page is itself a
        // grid. The wait below needs more than one cell, because child 1 of the first page, the
        // Heart, is clicked.
        RecyclerView pages = (RecyclerView) ((ViewGroup) call.findViewById(R.id.viewPager)).getChildAt(0);
        Host.waitFor("gifts", () -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() > 1);
        ((RecyclerView) pages.getChildAt(0)).getChildAt(1).performClick();
        Host.waitFor("gift message", () -> alice.message != null && alice.message.contains("gift"));
        // 40 minus the Heart's 30 leaves 10. This is checked once Alice has received the gift
        // message.
        assertEquals(10, VideoApp.account().getCoin());

        call.findViewById(R.id.btnReport).performClick();
        // Running the main looper shows the report dialog before ShadowDialog looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog report = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The first item is chosen, so the stored desc must equal report_reason[0].
        report.getListView().performItemClick(null, 0, 0);
        Host.waitFor("report", () -> Host.server.stored("report").size() == 1);
        String reason = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.report_reason)[0];
        assertEquals(reason, Host.server.stored("report").get(0).get("desc").getAsString());
        assertEquals("10101", Host.server.stored("report").get(0).get("toUserId").getAsString());

        call.findViewById(R.id.btnLeave).performClick();
        // Leaving finishes the screen at once, before Alice sees the tester go offline.
        assertTrue(call.isFinishing());
        Host.waitFor("peer sees me go", () -> alice.rtc.equals("offline 220001"));
        // The server answers ERROR_CALL_NOT_GOING only after the end has been reported, so this
        // polls until it does.
        Host.waitFor("end reported", () -> going(alice.channel) == HttpCode.ERROR_CALL_NOT_GOING);
        GradeCallActivity grade = Host.started(GradeCallActivity.class);
        grade.findViewById(R.id.video_quality_b).performClick();
        ((ViewGroup) grade.findViewById(R.id.video_quality_fl)).getChildAt(1).performClick();
        grade.findViewById(R.id.interactive_evaluation_g).performClick();
        grade.findViewById(R.id.b_submit).performClick();
        Host.waitFor("graded", () -> Host.texts(grade).contains(grade.getString(R.string.grade_success_tip)));
        List<JsonObject> feedback = Host.server.stored("callFeedback");
        assertEquals(1, feedback.size());
        // Index 1 of video_quality matches the second child clicked in video_quality_fl.
        String tag = grade.getResources().getStringArray(R.array.video_quality)[1];
        assertEquals(alice.channel, feedback.get(0).get("channelId").getAsString());
        assertEquals(1.0f, feedback.get(0).get("anchorStar").getAsFloat(), 0);
        assertEquals(tag, feedback.get(0).get("anchorTag").getAsString());
        assertEquals(5.0f, feedback.get(0).get("callStar").getAsFloat(), 0);
        alice.close();
    }

    /** The server's answer to a going check of the channel: 8005 once the call is over. */
    private static int going(String channel) {
        // An IOException becomes an AssertionError, which fails the test.
        try {
            return HttpApi.get().channelGoing(channel).execute().body().status;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
