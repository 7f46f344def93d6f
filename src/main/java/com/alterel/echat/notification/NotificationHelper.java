/*
 * Posts chat-message notifications on a single app channel. init registers that channel on Android
 * 8.0 and later, where notifications need one, so it must run before notifyNewMessage posts
 * anything. notifyNewMessage builds a messaging-style notification titled with the unread count
 * from the stored chat. Tapping it opens SplashActivity, which carries a ChatActivity intent for
 * the peer. The person, message and createSplashIntent helpers only assemble pieces of that
 * notification.
 */
package com.alterel.echat.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Chat;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.splash.SplashActivity;

public class NotificationHelper {

    private static final String CHANNEL_ID = "notification";
    /**
     * One fixed id for every message notification, so each new message replaces the previous
     * notification instead of adding another.
     */
    private static final int NTF_MSG_LIST = 1000;

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Message Channel",
                    importance);
            channel.setDescription("channel_description");
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void notifyNewMessage(Context context, User user, Message message) {
        String userNickName;
        // Without a stored user, the sender's account name stands in for the nickname; if that
        // name or the text is missing, no notification is posted.
        if (user != null) {
            userNickName = user.getNickName();
        } else {
            userNickName = message.getFromAccount();
        }
        String text = message.getText();
        if (text == null || userNickName == null) {
            return;
        }

        Intent start = new Intent(context, ChatActivity.class);
        start.putExtra("extra_user_id", message.getPeerUserId());
        Intent intent = createSplashIntent(context, start);
        // Request code 0 is shared by every message, and FLAG_CANCEL_CURRENT cancels the earlier
        // PendingIntent, so a tap always carries the latest peer id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);


        Chat chat = DatabaseApi.get().getChatDao().getChat(message.getPeerUserId());
        String title = "";
        // With a stored chat whose unread count is 3 and a nickname of Ann, the title is "3 new
        // messages with Ann"; without a chat it is just "Ann".
        if (chat != null) {
            title = chat.getNewMsgNum() + " new messages with ";
        }
        title += userNickName;
        // The message is stamped with the current time, not a time taken from the Message, and the
        // conversation's own user is labelled Me.
        Notification notification =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setStyle(new NotificationCompat.MessagingStyle(person("Me"))
                                .setConversationTitle(title)
                                .addMessage(message(text, System.currentTimeMillis()
                                        , userNickName)))
                        .build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(NTF_MSG_LIST, notification);


    }

    private static Person person(String name) {
        return new Person.Builder().setName(name).build();
    }

    private static NotificationCompat.MessagingStyle.Message message(String text,
                                                                     long when,
                                                                     String sourceName) {
        return new NotificationCompat.MessagingStyle.Message(text,
                when, person(sourceName));
    }

    private static Intent createSplashIntent(Context context, Intent splashIntent) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("splash_intent", splashIntent);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
