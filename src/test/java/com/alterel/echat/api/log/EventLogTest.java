/*
 * One test runs the event log end to end. It logs in as 220001, logs one event, and has a stranger
 * account and the support account both send a get_log system message over RTM. It checks that only
 * support gets a reply, that the reply's msgId equals the URL the server stored for the single
 * feedback upload, that the temporary export database is gone, and that the uploaded file holds
 * the logged event once. It then seeds events 8 and 6 days old, reruns LogEventApi.init, and
 * checks that only the recent one is kept.
 */
package com.alterel.echat.api.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alterel.echat.Host;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Event;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

/**
 * Local event log and its export: the app logs its events in its database; asked over RTM by the
 * support account (and by nobody else), it uploads a copy of the event table and answers with the
 * link. Events older than a week are dropped when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLogTest {

    @Test
    public void supportGetsTheEventLog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Host.login("220001");
        LogEventApi.logEvent("coin_page_show");
        AtomicReference<String> strangerGot = new AtomicReference<>();
        AtomicReference<String> supportGot = new AtomicReference<>();
        RtmClient stranger = Host.peer("210101", strangerGot::set);
        RtmClient support = Host.peer("support", supportGot::set);
        // The stranger's request is sent before support's, and the null check on strangerGot runs
        // only after support's reply has arrived.
        ask(stranger);
        ask(support);
        Host.waitFor("the log link", () -> supportGot.get() != null);
        JSONObject reply = new JSONObject(supportGot.get());
        assertEquals("rev_log", reply.getString("subType"));
        // Exactly one feedback record means the stranger's request led to no upload.
        assertEquals(1, Host.server.stored("feedback").size());
        String link = Host.server.stored("feedback").get(0).get("url").getAsString();
        assertEquals(link, reply.getString("msgId"));
        assertNull(strangerGot.get());
        // The export goes through a temporary copy of the database, which must be deleted once the
        // upload is done.
        assertTrue(!app.getDatabasePath("com.alterel.echat.event_temp.db").exists());

        File copy = File.createTempFile("events", ".db");
        // The link is fetched from the replacement server into a temp file, so the uploaded table
        // can be opened read-only with SQLite.
        try (InputStream in = new URL(link).openStream()) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select count(*) from event where key=?", new String[]{"coin_page_show"})) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        db.close();
        copy.delete();
        stranger.logout(null);
        support.logout(null);

        long now = System.currentTimeMillis();
        // Eight days is 691,200,000 ms and six days is 518,400,000 ms, so the one-week cutoff
        // falls between the two events.
        DatabaseApi.get().getEventDao().save(Arrays.asList(event("old", now - 8L * 24 * 3600 * 1000),
                event("recent", now - 6L * 24 * 3600 * 1000)));
        // init repeats the pruning the app does at start, which must drop the 8-day-old event.
        LogEventApi.init(app);
        int kept = 0;
        // Up to 1000 events are read from offset 0, which covers everything this test stored.
        for (Event e : DatabaseApi.get().getEventDao().getEventsRecent(0, 1000)) {
            assertTrue(!"old".equals(e.getKey()));
            kept += "recent".equals(e.getKey()) ? 1 : 0;
        }
        assertEquals(1, kept);
    }

    private static void ask(RtmClient peer) {
        RtmMessage message = peer.createMessage();
        // This is the system message the app answers with its log link.
        message.setText("{\"type\":\"system\",\"subType\":\"get_log\"}");
        peer.sendMessageToPeer("220001", message, new SendMessageOptions(), null);
    }

    private static Event event(String key, long time) {
        Event event = new Event();
        event.setKey(key);
        event.setTime(time);
        return event;
    }
}
