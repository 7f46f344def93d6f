/*
 * One test logs in as 220001 and has account 210102 (user 10102, Bella) send two IM text messages
 * over RTM, in the JSON form the app parses. The first must post one notification whose
 * MessagingStyle title counts one message. The second must update that same notification to two,
 * still with one posted, with the newest text as its last line. The tap intent must point at
 * SplashActivity, and starting the splash with it must route on to a ChatActivity showing Bella's
 * name and the last message.
 */
package com.alterel.echat.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.alterel.echat.Host;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.splash.SplashActivity;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A message from Bella, whom the app has not met yet, shows a notification; a second one replaces
 * it; tapping it opens her chat through the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void newMessageNotification() throws Exception {
        Host.login("220001");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        RtmClient peer = Host.peer("210102", text -> { });
        send(peer, "Hi there");
        Host.waitFor("a notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("1 new messages with Bella", title(notification));

        send(peer, "Are you there?");
        // The wait is on the title, not the count, because replacing the notification keeps the
        // count at one.
        Host.waitFor("the notification replaced", () -> "2 new messages with Bella".equals(
                title(shadowOf(manager).getAllNotifications().get(0))));
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        List<NotificationCompat.MessagingStyle.Message> lines = NotificationCompat.MessagingStyle
                .extractMessagingStyleFromNotification(notification).getMessages();
        assertEquals("Are you there?", lines.get(lines.size() - 1).getText().toString());
        peer.logout(null);

        // getSavedIntent reads the intent inside the PendingIntent without sending it.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        // Host.started asserts that the splash forwarded to ChatActivity, then starts and resumes
        // that activity.
        ChatActivity chat = Host.started(ChatActivity.class);
        Host.waitFor("Bella's chat", () -> Host.texts(chat).contains("Bella") && Host.texts(chat).contains("Are you there?"));
    }

    /**
     * The title is read from the MessagingStyle stored in the notification's extras, not from its
     * plain content title.
     */
    private static String title(Notification notification) {
        return NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
                .getConversationTitle().toString();
    }

    private static void send(RtmClient peer, String text) {
        RtmMessage message = peer.createMessage();
        // The timestamp is in seconds, and msgId is the text's hash, so the two texts get
        // different ids. The text goes into the JSON unescaped, so it must contain no quote or
        // backslash.
        message.setText("{\"type\":\"IM\",\"subType\":\"text\",\"timestamp\":" + System.currentTimeMillis() / 1000
                + ",\"msgId\":\"" + text.hashCode() + "\",\"data\":{\"text\":\"" + text + "\",\"fromUserId\":\"10102\","
                + "\"fromAccount\":\"210102\",\"toUserId\":\"20001\",\"toAccount\":\"220001\"}}");
        peer.sendMessageToPeer("220001", message, new SendMessageOptions(), null);
    }
}
