package com.alterel.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import server.EchatServer;

/**
 * Robolectric as the app's host: the replacement server, the main looper run while the app works,
 * and the activities the app starts, started as the system would.
 */
public final class Host {
    public static EchatServer server;

    private Host() {
    }

    static synchronized void startServer() {
        // Started once per test JVM and then reused.
        if (server == null) {
            // As on a device, Retrofit then delivers its callbacks on the main looper.
            System.setProperty("java.vm.name", "Dalvik");
            // The port is read back from the server rather than fixed.
            server = EchatServer.start(0);
            // Set only after the server is up, since the address needs its port.
            System.setProperty("echat.host", "http://localhost:" + server.getPort() + "/");
        }
    }

    /** Runs the main looper, leaving time to the server and the stand-ins' threads, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 20 seconds in all, checked about every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idling runs every task due on the main looper, so posted callbacks and LiveData
            // updates land before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives the server and other threads time to post their work to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // fail throws, so reaching this line ends the test.
        fail("timed out waiting for " + what);
    }

    /** The next activity the app starts (once it has), if it is of the given class, started and resumed. */
    public static <T extends Activity> T started(Class<T> type) {
        return open(type).get();
    }

    /** As started, as a controller that can also end the activity. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = waitStarted();
        // Fails when the app started a different activity, and the message names both classes.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, all with the app's own
        // intent.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The next activity the app starts, once it has started one. */
    public static Intent waitStarted() {
        Intent[] next = new Intent[1];
        // The array cell lets the lambda hand the intent out. Each poll consumes one started
        // intent from the queue.
        waitFor("an activity start", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The next activity the app has started, or null. */
    public static Intent nextStarted() {
        // Consumes the intent: each call returns the next start in order, then null once none are
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the app holds the given user as its account; Room hands a login on a moment after it is stored. */
    public static boolean holds(String userId) {
        // No account yet counts as false, not as an error.
        return VideoApp.account() != null && userId.equals(VideoApp.account().getUserId());
    }

    /** Logs the given server account in through the app's own calls and waits for its RTM login. */
    public static Account login(String account) throws IOException {
        // Taken straight from the server's test login, skipping the login screen.
        Account data = HttpApi.get().loginTest(account).execute().body().getData();
        VideoApp.get().login(data);
        // All three must hold: an account is stored, it is the one asked for, and RTM is
        // connected.
        waitFor("RTM login", () -> VideoApp.account() != null
                && account.equals(VideoApp.account().getAccount()) && AgoraApi.get().isRtmConnected());
        return VideoApp.account();
    }

    /** Logs the account in and starts the app as its launcher does: the splash routes to the main screen. */
    public static MainActivity mainScreen(String account) throws IOException {
        login(account);
        // Built with no intent, as the launcher starts it. The splash's own start of MainActivity
        // is then picked up by started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return started(MainActivity.class);
    }

    /** The chat with the server's user, stored first as the profile screen stores it. */
    public static ActivityController<ChatActivity> chat(String userId) throws IOException {
        // Fetched and stored synchronously through execute(), so the user is in the database
        // before the activity is built.
        DatabaseApi.get().getUserDao().saveUser(HttpApi.get().getUserInfo(userId).execute().body().getData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USER_ID, userId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The other person, in this process: the server account's RTM client, logged in; it hands each text it gets on. */
    public static RtmClient peer(String account, Consumer<String> onMessage) throws Exception {
        // A second RTM client in this JVM plays the other side; of its callbacks, only incoming
        // messages are used.
        RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", new RtmClientListener() {
            public void onConnectionStateChanged(int state, int reason) {
            }

            public void onMessageReceived(RtmMessage message, String peerId) {
                onMessage.accept(message.getText());
            }

            public void onTokenExpired() {
            }

            public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
            }
        });
        // The token comes from the server's test login for that same account.
        client.login(HttpApi.get().loginTest(account).execute().body().getData().getAgoraToken(), account, null);
        return client;
    }

    /** How many requests the server has had whose path contains the given part. */
    public static long asked(String path) {
        // Matches on substrings, so "user" also counts "/user/info" and "/users".
        return server.requests().stream().filter(r -> r.get("path").contains(path)).count();
    }

    /** The activity's fragment of that tag, once its view is up; null before. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is added but has not yet passed onCreateView counts as not shown.
        return fragment != null && fragment.getView() != null ? (T) fragment : null;
    }

    /** The first view of the type in the tree, depth first, that passes the test; null if none does. */
    public static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        // The root is tested first, then its children in index order.
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that are shown on the activity's screen, in view order. */
    public static List<String> texts(Activity activity) {
        // Starts from the activity's decor view, so a dialog's window is not included.
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that are shown in the view's tree, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not VISIBLE, or when it is detached,
        // so such subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so a cleared field does not appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
