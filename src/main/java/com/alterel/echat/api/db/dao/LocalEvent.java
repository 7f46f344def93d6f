package com.alterel.echat.api.db.dao;

import com.alterel.echat.api.db.entity.Event;

import java.util.List;

/**
 * Local event log; events older than a week are dropped on start.
 */
public abstract class LocalEvent {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week.
     */
    private static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;

    abstract void insert(Event event);

    abstract int deleteEventsBefore(long time);

    public abstract int getEventCount();

    /**
     * Newest first, count events from offset.
     */
    public abstract List<Event> getEventsRecent(int offset, int count);

    /**
     * Events keep their ids, so saving one twice leaves one row.
     */
    public abstract void save(List<Event> events);

    /**
     * Returns the number of events deleted.
     */
    public int deleteOldEvents() {
        // Example: at now = 1,000,000,000,000 the cutoff is 999,395,200,000, and older events go.
        return deleteEventsBefore(System.currentTimeMillis() - KEEP_MILLIS);
    }

    public void reportEvent(String key, String value) {
        Event event = new Event();
        event.setKey(key);
        event.setValue(value);
        // Wall-clock time of the report, which deleteOldEvents compares against.
        event.setTime(System.currentTimeMillis());
        insert(event);
    }

    public void reportEvent(String key) {
        reportEvent(key, null);
    }
}
