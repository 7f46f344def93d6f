/*
 * Drives the messages tab of the main screen end to end, with a logged-in account on one side and
 * a second RTM client playing the other side of a chat. Each step polls through Host.waitFor for
 * the bottom navigation badge or the texts on screen, so delivery can happen asynchronously. The
 * steps must run in this order, because the badge count moves through them: 1 for the welcome, 2
 * after Alice's message, 1 once her chat is read, then no badge after the support chat is opened.
 * The badge, the chat activities the clicks start and the test server's stores are the state the
 * steps share.
 */
package com.alterel.echat.ui.main.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The messages tab: the support chat's welcome, a message from Alice with the unread badge, both
 * chats read from the list (the badge goes), and a text to the support team.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void dialogsAndUnreadBadge() throws Exception {
        Host.login("220001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        // The support welcome arrives after login, so the badge must reach 1 before the tab is
        // opened.
        Host.waitFor("the welcome counted", () -> badge(nav) == 1);
        nav.setSelectedItemId(R.id.tab_dialogs);
        Host.waitFor("the support chat", () -> Host.texts(main).contains("Hello,Welcome!"));

        // The peer logs in as account 210101 and ignores anything it receives; it exists only to
        // send one message.
        RtmClient peer = Host.peer("210101", text -> { });
        RtmMessage message = peer.createMessage();
        // The envelope's timestamp is in seconds, hence the division by 1000; fromUserId 10101 is
        // the user id that opening Alice's row later passes to ChatActivity.
        message.setText("{\"type\":\"IM\",\"subType\":\"text\",\"timestamp\":" + System.currentTimeMillis() / 1000
                + ",\"msgId\":\"d1\",\"data\":{\"text\":\"Are you there?\",\"fromUserId\":\"10101\","
                + "\"fromAccount\":\"210101\",\"toUserId\":\"20001\",\"toAccount\":\"220001\"}}");
        peer.sendMessageToPeer("220001", message, new SendMessageOptions(), null);
        Host.waitFor("Alice's chat", () -> Host.texts(main).contains("Are you there?"));
        // The badge counts unread messages over all chats, here the welcome plus Alice's one.
        Host.waitFor("two unread", () -> badge(nav) == 2);
        // The support chat stays first; Alice's row shows her name and one unread message.
        View aliceRow = row(main, "Alice");
        // Adapter position 1 puts Alice's row second, after the support chat at position 0.
        assertEquals(1, ((RecyclerView) aliceRow.getParent()).getChildAdapterPosition(aliceRow));
        assertTrue(find(aliceRow, "1") != null);
        // The peer is logged out once its message has shown up.
        peer.logout(null);

        // Reading Alice's chat leaves the welcome unread.
        aliceRow.performClick();
        // open() takes the ChatActivity that the row click started and checks that it was started
        // for Alice's user id.
        ActivityController<ChatActivity> chat = open("10101");
        Host.waitFor("Alice's message", () -> Host.texts(chat.get()).contains("Are you there?"));
        // The drop to one unread is only awaited after the chat screen is paused and stopped,
        // leaving the support welcome as the only unread message.
        chat.pause().stop();
        Host.waitFor("one unread", () -> badge(nav) == 1);

        // The support chat: a text goes to the team; once read, no badge is left.
        row(main, "Customer service").performClick();
        ActivityController<ChatActivity> support = open("10000");
        ((EditText) support.get().findViewById(R.id.inputText)).setText("I need help");
        support.get().findViewById(R.id.btnSend).performClick();
        // The test server keeps the support text under the "team" store as a JSON object with its
        // content and type.
        Host.waitFor("the team gets it", () -> Host.server.stored("team").size() == 1);
        assertEquals("I need help", Host.server.stored("team").get(0).get("content").getAsString());
        assertEquals("1", Host.server.stored("team").get(0).get("type").getAsString());
        support.pause().stop();
        Host.waitFor("no badge", () -> nav.getBadge(R.id.tab_dialogs) == null);
        Host.waitFor("the last text in the list", () -> Host.texts(main).contains("I need help"));
        // The empty "chat" store shows the support text went only to the team.
        assertTrue(Host.server.stored("chat").isEmpty());
    }

    /**
     * Returns 0 both when the tab has no badge and when the badge is hidden, so a cleared badge
     * compares equal to no unread messages.
     */
    private static int badge(BottomNavigationView nav) {
        BadgeDrawable badge = nav.getBadge(R.id.tab_dialogs);
        return badge == null || !badge.isVisible() ? 0 : badge.getNumber();
    }

    /**
     * Asserting the user id here makes a click on the wrong row fail at once rather than in a
     * later wait.
     */
    private static ActivityController<ChatActivity> open(String userId) {
        ActivityController<ChatActivity> chat = Host.open(ChatActivity.class);
        assertEquals(userId, chat.get().getIntent().getStringExtra(ChatActivity.EXTRA_USER_ID));
        return chat;
    }

    /** The dialogs list's row that shows the text. */
    private static View row(MainActivity main, String text) {
        View view = find(main.getWindow().getDecorView(), text);
        // Walks up from the matched TextView to the direct child of a RecyclerView, which is the
        // whole list row; stops with null if no shown text matched.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        assertTrue(text, view != null);
        return view;
    }

    private static View find(View view, String text) {
        // Matches only shown TextViews whose whole text equals the given one, so "1" finds the
        // unread count but not a "10".
        return Host.find(view, TextView.class, t -> t.isShown() && text.contentEquals(t.getText()));
    }
}
