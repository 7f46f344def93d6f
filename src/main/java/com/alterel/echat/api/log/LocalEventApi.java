/*
 * Stores events in the app's local event table through the DAO from DatabaseApi and turns map
 * payloads into JSON text. User ids, purchases and subscriptions are not recorded here.
 */
package com.alterel.echat.api.log;

import android.content.Context;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalEvent;
import com.alterel.echat.utils.LogUtils;
import com.android.billingclient.api.Purchase;

import java.util.Map;

import org.json.JSONObject;

class LocalEventApi implements ILog {

    /**
     * Null until init, and each logging method checks it, so calls made earlier are dropped.
     */
    private LocalEvent eventDao;

    @Override
    public void init(Context context) {
        eventDao = DatabaseApi.get().getEventDao();

        // Counted before deleteOldEvents runs, so the logged count includes rows about to be
        // removed.
        int count = eventDao.getEventCount();
        int dCount = eventDao.deleteOldEvents();

        LogUtils.d(LogEventApi.TAG, "local count:" + count);
        LogUtils.d(LogEventApi.TAG, "delete count:" + dCount);
    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public void logEvent(String key, String value) {
        if (null != eventDao) {
            eventDao.reportEvent(key, value);
        }
    }

    @Override
    public void logEvent(String key) {
        if (null != eventDao) {
            eventDao.reportEvent(key);
        }
    }

    @Override
    public void logEvent(String key, Map<String, String> value) {
        if (null != eventDao) {
            try {
                // The map becomes one JSON object string, for example {"a":"1"}; any exception is
                // printed and the event is not stored.
                JSONObject jsonObject = new JSONObject(value);
                eventDao.reportEvent(key, jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void logPurchase(Purchase purchase, double amount) {

    }

    @Override
    public void logSubs(Purchase purchase, double amount) {

    }
}
