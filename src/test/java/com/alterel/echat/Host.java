package com.alterel.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.rtc.core.AgoraApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        if (server == null) {
            // As on a device, Retrofit then delivers its callbacks on the main looper.
            System.setProperty("java.vm.name", "Dalvik");
            server = EchatServer.start(0);
            System.setProperty("echat.host", "http://localhost:" + server.getPort() + "/");
        }
    }

    /** Runs the main looper, leaving time to the server and the stand-ins' threads, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The activity the app started last, if it is of the given class, started and resumed. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs the given server account in through the app's own calls and waits for its RTM login. */
    public static Account login(String account) throws IOException {
        Account data = HttpApi.get().loginTest(account).execute().body().getData();
        VideoApp.get().login(data);
        waitFor("RTM login", () -> VideoApp.account() != null
                && account.equals(VideoApp.account().getAccount()) && AgoraApi.get().isRtmConnected());
        return VideoApp.account();
    }

    /** The texts that are shown on the activity's screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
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
