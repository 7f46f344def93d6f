/*
 * Drives the chat screen and the RTM link against the test server to check message pricing,
 * sending to an offline peer, how received messages are parsed into the database, and paging after
 * the screen is destroyed. Each test logs in, may start a peer client whose received texts collect
 * in `received`, opens ChatActivity through `open` and types through `send`. `stored` counts the
 * server's records by sender and `messages` reads local rows by peer and sub type. The `peer` and
 * `screen` fields are shared with the @After method, which closes them before the app logout so
 * the next test starts disconnected.
 */
package com.alterel.echat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.google.gson.JsonObject;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rules under chatting: what a message costs, a message to an offline peer, how a received
 * message is read by its type and sub type, and a page asked for once the screen is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * A thread-safe list, since the peer's listener appends to it while the tests' wait conditions
     * read its size.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private RtmClient peer;
    private ActivityController<ChatActivity> screen;

    /** As a logout does on a phone: the chat screen goes, then the account. */
    @After
    public void logout() {
        // Null when no chat was opened, or when pageAskedAfterTheScreenGoes already destroyed the
        // screen and cleared the field, so a screen is never destroyed twice.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // Null when the test stopped before `peer` ran, as offlinePeer would if it failed before
        // its last step.
        if (peer != null) {
            peer.logout(null);
        }
        VideoApp.get().logout();
        // Waits for RTM to report disconnected, so the next test's login does not meet a session
        // still open from this one.
        Host.waitFor("logout", () -> !AgoraApi.get().isRtmConnected());
    }

    /** 3 free messages, then 5 coins (chat_coin) a message. */
    @Test
    public void freeMessagesFirstThenCoins() throws Exception {
        Host.login("220001");
        peer("210101");
        ChatActivity chat = open("10101");
        // Four sends: the first three use the free messages, the fourth is the first that costs
        // coins.
        for (int i = 1; i <= 4; i++) {
            send(chat, "message " + i);
            int sent = i;
            // Account 220001 reports as user 20001, so after send i the server must hold exactly i
            // chat records from that user.
            Host.waitFor("report " + i, () -> stored("chat", "20001") == sent);
            // Worked values: i=1 gives free 2 and coins 100, i=3 gives free 0 and coins 100, i=4
            // gives coins 95; free would be -1 there, so the free count is checked only while sent
            // is 3 or less.
            int free = 3 - i;
            int coins = i <= 3 ? 100 : 95;
            Host.waitFor("balance " + i, () -> (sent > 3 || VideoApp.account().getFreeMsgCount() == free)
                    && VideoApp.account().getCoin() == coins);
        }
        // The server's own balance must match the 95 the app shows after the paid message.
        assertEquals(95, HttpApi.get().getUserInfo("20001").execute().body().getData().getCoin());
        // The paid message reaches the peer as well, so all four arrive.
        Host.waitFor("all delivered", () -> received.size() == 4);
    }

    /** Without free messages or coins the coin shop opens; the server's 7001 empties a stale balance. */
    @Test
    public void notEnoughCoins() throws Exception {
        Host.login("220003");
        peer("210101");
        ChatActivity chat = open("10101");
        send(chat, "hello");
        // With no free messages and no coins, the send starts the coin shop instead of sending.
        Intent shop = Host.nextStarted();
        assertEquals(CoinShopActivity.class.getName(), shop.getComponent().getClassName());
        // The typed text stays in the input after the shop opens, so the user does not lose it.
        assertEquals("hello", ((EditText) chat.findViewById(R.id.inputText)).getText().toString());

        // A balance the app still believes in, though the server has nothing left.
        VideoApp.account().setFreeMsgCount(2);
        // Nonzero local values make the app try the send; the server's 7001 answer must then reset
        // both to 0.
        VideoApp.account().setCoin(10);
        chat.findViewById(R.id.btnSend).performClick();
        Host.waitFor("both emptied", () -> VideoApp.account().getCoin() == 0 && VideoApp.account().getFreeMsgCount() == 0);
        // The refused send left no chat record from 20003 on the server.
        assertEquals(0, stored("chat", "20003"));
        send(chat, "again");
        assertEquals(CoinShopActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /** Kept for the offline peer (error 4): counts as sent, is reported, and the push endpoint is called. */
    @Test
    public void offlinePeer() throws Exception {
        // No peer is logged in as the receiver at first, so RTM cannot deliver directly.
        Host.login("220002");
        ChatActivity chat = open("10104");
        send(chat, "Are you awake?");
        // The push record must come from 20002, the user id of account 220002.
        Host.waitFor("the push", () -> stored("push", "20002") == 1);
        JsonObject push = Host.server.stored("push").get(0);
        assertEquals("10104", push.get("toUserId").getAsString());
        assertEquals("2", push.get("type").getAsString());
        Host.waitFor("the report", () -> stored("chat", "20002") == 1);
        // The local row's send status is 0 even though RTM did not deliver to the peer.
        Host.waitFor("counted as sent", () -> messages("10104", "text").get(0).getSendStatus() == 0);

        // Logging the receiver in only now shows that RTM delivers the kept message once it is
        // online.
        peer("210104");
        Host.waitFor("delivered at login", () -> received.size() == 1);
        assertTrue(received.get(0).contains("Are you awake?"));
    }

    /** Text, image, gift, call info and a support team message, each read into its fields. */
    @Test
    public void receivedByTypeAndSubType() throws Exception {
        Host.login("220002");
        peer("210101");
        // Sender and receiver fields shared by every message from 10101 below; each body adds its
        // own payload in front of them.
        String from = "\"fromUserId\":\"10101\",\"fromAccount\":\"210101\",\"toUserId\":\"20002\",\"toAccount\":\"220002\"";
        sendToMe("IM", "text", "{\"text\":\"plain\"," + from + "}");
        sendToMe("IM", "image", "{\"imageInfo\":{\"width\":64,\"height\":48,\"imageUrl\":\"http://x/i.jpg\"}," + from + "}");
        sendToMe("system", "gift", "{\"giftId\":3," + from + "}");
        sendToMe("IM", "video", "{\"videoCallInfo\":{\"status\":1,\"channelId\":\"ch-9\"}," + from + "}");
        // An income message is parsed but, as checked below, stores no message row.
        sendToMe("system", "income", "{\"coin\":5," + from + "}");
        peer.logout(null);
        // The team message must come from a separate account, so the first peer logs out and a new
        // one logs in as support.
        peer("support");
        sendToMe("system", "team", "{\"text\":\"We are here\",\"fromUserId\":\"10000\",\"fromAccount\":\"support\","
                + "\"toUserId\":\"20002\",\"toAccount\":\"220002\"}");
        Host.waitFor("the team message", () -> messages("10000", "team").size() == 2);

        assertEquals("plain", messages("10101", "text").get(0).getText());
        Message image = messages("10101", "image").get(0);
        assertEquals("http://x/i.jpg", image.getImageUrl());
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
        assertEquals(3, messages("10101", "gift").get(0).getGiftId());
        // A call message is looked up by its channel id rather than by sub type.
        Message call = DatabaseApi.get().getMsgDao().getCallMessage("ch-9");
        assertEquals(1, call.getCallStatus());
        assertEquals("10101", call.getPeerUserId());
        assertTrue(messages("10101", "income").isEmpty());
        assertEquals("We are here", messages("10000", "team").get(1).getText());
        // Five messages came from 10101, and income stores none, so text, image, gift and video
        // leave 4 unread.
        assertEquals(4, DatabaseApi.get().getChatDao().getChat("10101").getNewMsgNum());
    }

    /** A list still shown after the chat screen goes may ask for its next page without a throw. */
    @Test
    public void pageAskedAfterTheScreenGoes() throws Exception {
        Host.login("220002");
        peer("210101");
        // Thirty lines, so the list has more than its first load to page through.
        for (int i = 1; i <= 30; i++) {
            sendToMe("IM", "text", "{\"text\":\"line " + i + "\",\"fromUserId\":\"10101\",\"fromAccount\":\"210101\","
                    + "\"toUserId\":\"20002\",\"toAccount\":\"220002\"}");
        }
        Host.waitFor("all stored", () -> messages("10101", "text").size() >= 30);
        ChatActivity chat = open("10101");
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        Host.waitFor("the first pages", () -> ((ChatAdapter) list.getAdapter()).getCurrentList() != null);
        PagedList<Message> shown = ((ChatAdapter) list.getAdapter()).getCurrentList();
        // Destroying the screen here and clearing the field keeps @After from destroying it a
        // second time.
        screen.pause().stop().destroy();
        screen = null;
        // Asking around the last index makes the list request its next page after the screen is
        // gone; the test passes if nothing throws.
        shown.loadAround(shown.size() - 1);
    }

    private void peer(String account) throws Exception {
        // Replaces the field, so @After logs out the most recent peer.
        peer = Host.peer(account, received::add);
    }

    /**
     * Builds the app's message envelope with type, sub type, a timestamp in seconds and the sub
     * type reused as msgId, and sends it to account 220002 only, so the tests using it log in as
     * 220002.
     */
    private void sendToMe(String type, String subType, String data) {
        RtmMessage message = peer.createMessage();
        message.setText("{\"type\":\"" + type + "\",\"subType\":\"" + subType + "\",\"timestamp\":"
                + System.currentTimeMillis() / 1000 + ",\"msgId\":\"" + subType + "\",\"data\":" + data + "}");
        peer.sendMessageToPeer("220002", message, new SendMessageOptions(), null);
    }

    /** How many records of the kind the server stored from the user. */
    private static int stored(String kind, String fromUserId) {
        int count = 0;
        // Counts matching records across every record of that kind, so a check on the count also
        // shows that none came from other senders.
        for (JsonObject record : Host.server.stored(kind)) {
            if (fromUserId.equals(record.get("fromUserId").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private static List<Message> messages(String peerUserId, String subType) {
        // Rows for the logged-in uid and the given peer and sub type; the tests read every sub
        // type through getImageMsgList.
        return DatabaseApi.get().getMsgDao().getImageMsgList(DatabaseApi.get().getUid(), peerUserId, subType);
    }

    private ChatActivity open(String userId) throws Exception {
        // Keeps the controller in `screen`, so @After or the test itself can destroy it.
        screen = Host.chat(userId);
        ChatActivity chat = screen.get();
        // The call button being shown is taken as the sign that the screen has loaded its peer.
        Host.waitFor("the chat", () -> chat.findViewById(R.id.btnCall).isShown());
        return chat;
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.inputText)).setText(text);
        // The click sends whatever was just set in the input field.
        chat.findViewById(R.id.btnSend).performClick();
    }
}
