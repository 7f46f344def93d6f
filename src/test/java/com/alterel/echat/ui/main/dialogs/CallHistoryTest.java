/*
 * Builds a call history on the test server from several peers (a ring the app cancels, missed,
 * declined, answered and outgoing calls), then pulls it into the calls page of the messages tab
 * and checks the rows and their status texts. Bella's two missed calls share one row, so six calls
 * give five rows. Later pulls must add only new calls, at the top. A tap on a row calls the peer
 * back. For a peer the app has not stored, the tap first waits for a user lookup, and the main
 * screen is destroyed before that lookup is answered.
 */
package com.alterel.echat.ui.main.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.ui.call.CallPeer;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.alterel.echat.ui.splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;


/**
 * Call history: the server's calls, pulled into the calls tab, one row per peer, day and status
 * with its status text; the info icon lists a row's calls and a tap calls the peer back, unless
 * the main screen has gone before the peer's lookup is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {

    @Test
    public void historyGroupsCalls() throws Exception {
        Host.login("220001");
        // Tester calls Alice from her profile and hangs up while it rings.
        CallPeer alice = new CallPeer("210101");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(Intent.EXTRA_USER, "10101")).setup().get();
        Host.waitFor("profile", () -> Host.texts(profile).contains("Alice"));
        profile.findViewById(R.id.btnCall).performClick();
        OutgoingActivity outgoing = Host.started(OutgoingActivity.class);
        CallPeer.waitState(alice, "invited");
        outgoing.findViewById(R.id.btnHangup).performClick();
        CallPeer.waitState(alice, "invitation canceled");
        // The app reports "invite" and then "cancel".
        Host.waitFor("cancel reported", () -> Host.asked("match/call/action") == 2);
        CallPeer bella = new CallPeer("210102");
        CallPeer chloe = new CallPeer("210103");
        CallPeer daisy = new CallPeer("210104");
        // Two cancelled calls from the same peer are grouped into one row; the info dialog later
        // shows both.
        for (int i = 0; i < 2; i++) {
            bella.open("20001");
            bella.report("match/call/action", "action", "cancel", "status", "");
        }
        chloe.open("20001");
        chloe.report("match/call/action", "action", "decline", "status", "hangup");
        daisy.open("20001");
        // A start report followed by a result report stands for a call that was answered; its row
        // reads as incoming with a duration.
        daisy.report("match/call/start/report", "elapsed", "0");
        daisy.report("match/call/result/report", "duringSec", "0", "reason", "hangup");
        // Tester's own call to Fiona, through the app's calls.
        String fiona = HttpApi.get().callToken("10106", null).getCall().execute().body().getData().agoraChannel;
        HttpApi.get().callStart(fiona, 0).execute();
        HttpApi.get().callEnd(fiona, 0, "hangup").execute();

        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> screen = Host.open(MainActivity.class);
        MainActivity main = screen.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_dialogs);
        Host.waitFor("messages", () -> messages(main) != null && messages(main).getView() != null);
        ((TabLayout) messages(main).getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        Host.waitFor("calls tab", () -> callRecords(main) != null && callRecords(main).getView() != null);
        SwipeRefreshLayout swipe = callRecords(main).getView().findViewById(R.id.swipeRefresh);
        RecyclerView list = swipe.findViewById(R.id.recyclerView);
        // A pull on the list.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");
        swipe.setRefreshing(true);
        pull.onRefresh();
        // Both the adapter count and the child count are checked, so the rows are laid out as
        // views and not just held in the adapter.
        Host.waitFor("rows", () -> list.getAdapter().getItemCount() == 5 && list.getChildCount() == 5 && !swipe.isRefreshing());

        assertEquals("Missed", status(list, "Bella"));
        assertEquals("Declined", status(list, "Chloe"));
        assertEquals("Canceled", status(list, "Alice"));
        // Durations depend on timing, so any number of seconds matches; the actual text is the
        // failure message.
        assertTrue(status(list, "Daisy"), status(list, "Daisy").matches("Incoming call \\d+secs"));
        assertTrue(status(list, "Fiona"), status(list, "Fiona").matches("Outgoing call \\d+secs"));

        row(list, "Bella").findViewById(R.id.ivInfo).performClick();
        AlertDialog group = ShadowAlertDialog.getLatestAlertDialog();
        // The title is the peer's name with the number of grouped calls.
        assertEquals("Bella(2)", shadowOf(group).getTitle().toString());
        assertEquals(2, group.getListView().getAdapter().getCount());
        assertTrue(group.getListView().getAdapter().getItem(1).toString().endsWith(" Missed"));
        group.dismiss();

        // A later pull adds only what is new.
        CallPeer emma = new CallPeer("210105");
        emma.open("20001");
        emma.report("match/call/action", "action", "cancel", "status", "");
        swipe.setRefreshing(true);
        pull.onRefresh();
        Host.waitFor("new row", () -> list.getAdapter().getItemCount() == 6 && !swipe.isRefreshing());
        // Six rows, not eleven, and Emma's call is first: new calls are merged in, newest at the
        // top.
        assertEquals("Emma", ((CallRecordAdapter) list.getAdapter()).getCurrentList().get(0).getPeerName());

        // Clearing the queue makes sure the next started activity taken is the one from this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(list, "Daisy").performClick();
        Intent callBack = Host.waitStarted();
        assertEquals(OutgoingActivity.class.getName(), callBack.getComponent().getClassName());
        assertEquals("10104", callBack.<User>getParcelableExtra("extra_user").getUserId());

        // A user's missed call: the app has not stored that peer, so a tap looks it up; answered
        // after the main screen has gone, the lookup starts no call.
        CallPeer vip = new CallPeer("220002");
        vip.open("20001");
        vip.report("match/call/action", "action", "cancel", "status", "");
        swipe.setRefreshing(true);
        pull.onRefresh();
        Host.waitFor("the user's row", () -> list.getAdapter().getItemCount() == 7 && !swipe.isRefreshing());
        // scrolled up to it: the next frames lay the list out
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The count is taken before the tap, so the wait below can tell when a new lookup has been
        // made.
        long lookups = Host.asked("user/info/userid");
        row(list, "VIP Tester").performClick();
        // The main screen is destroyed right after the tap, before the lookup can answer.
        screen.pause().stop().destroy();
        // Once the server has been asked and no HTTP call is running, the answer can only be
        // waiting as a callback on the main looper; idling runs it, and it must start nothing.
        Host.waitFor("the lookup answered", () -> Host.asked("user/info/userid") > lookups && answered());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.nextStarted());
        for (CallPeer peer : new CallPeer[] {alice, bella, chloe, daisy, emma, vip}) {
            peer.close();
        }
    }

    /**
     * Gives the first MessageFragment among the activity's fragments, or null while none is added;
     * callers poll until it is there.
     */
    private static MessageFragment messages(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFragment) {
                return (MessageFragment) tab;
            }
        }
        return null;
    }

    /**
     * messages(main) must already be non-null, or this throws; callers wait for it first.
     */
    private static CallRecordFragment callRecords(MainActivity main) {
        for (Fragment page : messages(main).getChildFragmentManager().getFragments()) {
            if (page instanceof CallRecordFragment) {
                return (CallRecordFragment) page;
            }
        }
        return null;
    }

    /** No request of the app's HTTP client is on its way: each answer is on the main looper. */
    private static boolean answered() {
        // The HTTP API object is a Retrofit proxy. The field this$0 of its invocation handler is
        // read as the Retrofit instance, and its call factory is cast to the OkHttpClient whose
        // dispatcher counts the running calls.
        Retrofit retrofit = ReflectionHelpers.getField(Proxy.getInvocationHandler(HttpApi.get()), "this$0");
        return ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0;
    }

    /**
     * Matches a row by its first text, looking only at children that are attached now; it fails
     * when the row is not laid out.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).get(0).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** The row's status text, after the name. */
    private static String status(RecyclerView list, String name) {
        // The second text in the row is its status.
        return Host.texts(row(list, name)).get(1);
    }
}
