/*
 * Logs in as 220001 and opens the splash screen so that the gift list is stored. The test listens
 * as Alice (210101), parsing each text she receives into the alice list, and opens her chat. The
 * first page of the gift panel must bind four cells. Sending the Heart (child 1) reaches both
 * Alice and the server and leaves 70 coins; the free Rose (child 0) reaches Alice, loses its "Free
 * x1" label and leaves 70 unchanged. Back then hides the panel, and Alice sends a Crown that
 * appears as the newest row and plays when tapped. playsAndEnds and playing detect the animation
 * by the fragment in svgContainer.
 */
package com.alterel.echat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.ui.common.GiftAnimationFragment;
import com.alterel.echat.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gifts in the chat with Alice: sent from the gift panel (paid, then the free Rose), played, and
 * one received from her, played when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {

    @Test
    public void sendAndReceiveGifts() throws Exception {
        // The tester has 100 coins and one free Rose; the splash screen loads the gift list.
        Host.login("220001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.waitFor("the gift list", () -> !DatabaseApi.get().getGiftDao().getGiftList().isEmpty());
        // A copy-on-write list lets the RTM callback add entries while the test polls size and
        // reads them.
        List<JsonObject> alice = new CopyOnWriteArrayList<>();
        RtmClient peer = Host.peer("210101", text -> alice.add(JsonParser.parseString(text).getAsJsonObject()));

        ChatActivity chat = Host.chat("10101").get();
        Host.waitFor("Alice's chat", () -> Host.texts(chat).contains("Alice"));
        chat.findViewById(R.id.btnSendGift).performClick();
        // The panel opens once the keyboard has had time to go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.giftPanel).getVisibility());
        RecyclerView pages = (RecyclerView) ((ViewGroup) chat.findViewById(R.id.viewPager)).getChildAt(0);
        // Waits until the first page has bound exactly four gift cells before any of them is
        // clicked.
        Host.waitFor("the gifts", () -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() == 4);
        RecyclerView grid = (RecyclerView) pages.getChildAt(0);
        assertTrue(Host.texts(chat).containsAll(List.of("Free x1", "10", "30", "100", "300")));

        // The Heart costs 30 coins.
        grid.getChildAt(1).performClick();
        Host.waitFor("Alice gets the Heart", () -> alice.size() == 1);
        assertEquals("gift", alice.get(0).get("subType").getAsString());
        // giftId 2 identifies the Heart, both in the data Alice receives and in the request the
        // server stored.
        assertEquals(2, alice.get(0).getAsJsonObject("data").get("giftId").getAsInt());
        assertEquals("2", Host.server.stored("gift").get(0).get("giftId").getAsString());
        playsAndEnds(chat);
        // 100 minus 30 leaves 70.
        Host.waitFor("the balance", () -> Host.texts(chat).contains("70"));

        // The free Rose costs nothing and is used up.
        grid.getChildAt(0).performClick();
        Host.waitFor("Alice gets the Rose", () -> alice.size() == 2);
        Host.waitFor("the Rose used", () -> !Host.texts(chat).contains("Free x1"));
        // The balance is still 70, so the Rose took no coins.
        assertTrue(Host.texts(chat).contains("70"));
        playsAndEnds(chat);

        // Back closes the panel; Alice sends a Crown, and tapping it in the chat plays it.
        chat.onBackPressed();
        assertEquals(View.GONE, chat.findViewById(R.id.giftPanel).getVisibility());
        RtmMessage crown = peer.createMessage();
        crown.setText("{\"type\":\"system\",\"subType\":\"gift\",\"timestamp\":" + System.currentTimeMillis() / 1000
                + ",\"msgId\":\"g1\",\"data\":{\"giftId\":3,\"fromUserId\":\"10101\",\"fromAccount\":\"210101\","
                + "\"toUserId\":\"20001\",\"toAccount\":\"220001\"}}");
        peer.sendMessageToPeer("220001", crown, new SendMessageOptions(), null);
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        // Position 0 of the adapter's list holds the newest message; the Crown is giftId 3.
        Host.waitFor("the Crown in the chat", () -> adapter.getCurrentList().get(0).getGiftId() == 3);
        // Running the looper for a moment lets the list lay out the new row before its view is
        // looked up at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View row = ((RecyclerView) chat.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0);
        // The gift image is the first child of the row's third child, so this lookup depends on
        // the row layout.
        View giftImage = ((ViewGroup) ((ViewGroup) row).getChildAt(2)).getChildAt(0);
        assertEquals(View.VISIBLE, giftImage.getVisibility());
        // Nothing plays until the image is tapped.
        assertNull(playing(chat));
        giftImage.performClick();
        playsAndEnds(chat);
        peer.logout(null);
    }

    /** The gift shows over the chat for a moment, then goes. */
    private static void playsAndEnds(ChatActivity chat) {
        // First waits for the animation fragment to appear, then for it to go.
        Host.waitFor("the gift plays", () -> playing(chat) != null);
        Host.waitFor("the gift ends", () -> {
            // Each poll advances the main looper by 500 ms, so time passes for the animation while
            // the wait runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return playing(chat) == null;
        });
    }

    private static Fragment playing(ChatActivity chat) {
        // Returns the fragment in svgContainer only if it is a GiftAnimationFragment, and null
        // otherwise. Null means nothing is playing.
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.svgContainer);
        return fragment instanceof GiftAnimationFragment ? fragment : null;
    }
}
