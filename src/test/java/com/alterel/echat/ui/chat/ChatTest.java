/*
 * One full chat between account 220002 and Alice (user 10101, RTM account 210101): a peer client
 * parses each text it receives into JSON, the screen sends a typed text and a gallery picture, and
 * the server must store a chat report for each. The peer then answers, and the answer has to
 * appear on screen. waitShown links the adapter's newest item to what is actually drawn.
 */
package com.alterel.echat.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Chat with Alice (10101) over RTM: a text and a picture go to her, her answer shows on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void chatWithAStar() throws Exception {
        // The VIP tester may send pictures; the user is stored as the profile screen stores it.
        Host.login("220002");
        // Filled from the peer's listener while the test reads it, so a thread-safe list is used.
        List<JsonObject> alice = new CopyOnWriteArrayList<>();
        RtmClient peer = Host.peer("210101", text -> alice.add(JsonParser.parseString(text).getAsJsonObject()));

        ChatActivity chat = Host.chat("10101").get();
        // Alice's name on screen shows that the peer's profile has loaded.
        Host.waitFor("Alice's chat", () -> Host.texts(chat).contains("Alice"));
        // A member is offered no VIP.
        assertEquals(View.GONE, chat.findViewById(R.id.btnVip).getVisibility());

        ((EditText) chat.findViewById(R.id.inputText)).setText("Hello Alice");
        chat.findViewById(R.id.btnSend).performClick();
        Host.waitFor("Alice gets the text", () -> alice.size() == 1);
        assertEquals("text", alice.get(0).get("subType").getAsString());
        assertEquals("Hello Alice", alice.get(0).getAsJsonObject("data").get("text").getAsString());
        waitShown(chat, "Hello Alice");
        // One chat report is stored for the one text sent so far.
        Host.waitFor("the message reported", () -> Host.server.stored("chat").size() == 1);
        assertEquals("Hello Alice", Host.server.stored("chat").get(0).get("content").getAsString());

        // A picture from the gallery: uploaded, then sent with the URL Alice can load.
        chat.findViewById(R.id.btnSendPic).performClick();
        // The pick button must start an activity for a result before a result can be delivered
        // back to it.
        Host.waitFor("the picker", () -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        File picked = new File(chat.getCacheDir(), "picked.png");
        // A real 40 by 30 PNG, so the upload gets an image it can decode; the width is checked
        // again in the sent message.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file's Uri to the screen, as the gallery would.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.waitFor("Alice gets the picture", () -> alice.size() == 2);
        JsonObject image = alice.get(1).getAsJsonObject("data").getAsJsonObject("imageInfo");
        assertEquals(40, image.get("width").getAsInt());
        String url = image.get("imageUrl").getAsString();
        // Fetching the sent URL proves that the uploaded picture is served as an image the peer
        // can load.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, HttpURLConnection.HTTP_OK, response.code());
            assertTrue(response.header("Content-Type").startsWith("image/"));
        }
        Host.waitFor("the picture reported", () -> Host.server.stored("chat").size() == 2);
        // The second report carries the picture's URL as its content.
        assertEquals(url, Host.server.stored("chat").get(1).get("content").getAsString());

        RtmMessage answer = peer.createMessage();
        // The same envelope the app sends, now from 10101 to 20002, so the screen receives it as
        // an incoming text.
        answer.setText("{\"type\":\"IM\",\"subType\":\"text\",\"timestamp\":" + System.currentTimeMillis() / 1000
                + ",\"msgId\":\"a1\",\"data\":{\"text\":\"Hi, nice to meet you\",\"fromUserId\":\"10101\","
                + "\"fromAccount\":\"210101\",\"toUserId\":\"20002\",\"toAccount\":\"220002\"}}");
        peer.sendMessageToPeer("220002", answer, new SendMessageOptions(), null);
        waitShown(chat, "Hi, nice to meet you");
        peer.logout(null);
    }

    /** Waits for the newest message, lets the screen's delayed scroll to it run, then finds it shown. */
    static void waitShown(ChatActivity chat, String text) {
        ChatAdapter adapter = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        // Item 0 of the adapter's list is the newest message, so the check waits for it to be that
        // text.
        Host.waitFor(text, () -> adapter.getItemCount() > 0 && text.equals(adapter.getCurrentList().get(0).getText()));
        // Runs the main looper 200 ms ahead, so the delayed scroll has happened before the drawn
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(Host.texts(chat).contains(text));
    }
}
