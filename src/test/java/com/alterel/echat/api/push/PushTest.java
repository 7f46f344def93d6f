/*
 * One test checks push handling. It waits for the app to report its OneSignal push id, logs in,
 * and feeds two pushes through OneSignal's test hook. It checks that exactly one ONLINE message is
 * stored in the chat between the current uid and 10000, with the push's millisecond time written
 * as a UTC yyyy-MM-dd HH:mm:ss string. It then opens that chat, waits for the push text with its
 * markup dropped next to the welcome line, taps it, and checks that the chat of 10103 is started.
 */
package com.alterel.echat.api.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alterel.echat.Host;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.ui.chat.ChatActivity;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Push: the app reports its push id at start; an ONLINE push becomes a message in the support
 * chat, stamped with the push's time (milliseconds), that opens the chat of the one who came online.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void onlinePush() throws Exception {
        // This runs before any login, because the push id is reported when the app starts.
        Host.waitFor("the push id reported", () -> Host.asked("biz/user/onesignal/playId") > 0);
        Host.login("220001");
        // The push is stamped an hour in the past, so its stored time cannot be mistaken for the
        // moment it was saved.
        long sent = System.currentTimeMillis() - 3600_000L;
        OneSignal.receiveNotificationForTest(new JSONObject().put("type", "ONLINE").put("fromUserId", "10103")
                .put("fromAccount", "210103").put("message", "<b>Chloe</b> is online").put("timestamp", sent));
        OneSignal.receiveNotificationForTest(new JSONObject().put("type", "OTHER").put("message", "ignored"));

        // Only the ONLINE push is kept, as a message of the support chat.
        List<Message> online = DatabaseApi.get().getMsgDao().getImageMsgList(DatabaseApi.get().getUid(), "10000", "ONLINE");
        assertEquals(1, online.size());
        // The formatter runs in UTC with Locale.US, so the expected string does not depend on the
        // machine's zone or locale.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(utc.format(new Date(sent)), online.get(0).getTimestamp());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USER_ID, "10000");
        ChatActivity support = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The pushed "<b>Chloe</b> is online" must show as "Chloe is online", with the bold tags
        // removed.
        Host.waitFor("the push shown", () -> Host.texts(support).contains("Chloe is online"));
        assertTrue(Host.texts(support).contains("Hello,Welcome!"));
        Host.find(support.getWindow().getDecorView(), TextView.class, t -> "Chloe is online".contentEquals(t.getText()))
                .performClick();
        // The click has to start the next activity before nextStarted is read, because no wait
        // runs in between.
        Intent next = Host.nextStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10103", next.getStringExtra(ChatActivity.EXTRA_USER_ID));
    }
}
