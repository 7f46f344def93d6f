package com.alterel.echat;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.config.Constants;

/**
 * MyApplication as it starts on a phone where DevActivity's switch chose the test server earlier:
 * the setting is stored before the app starts, the replacement server from stubs/ is up and
 * libconfig's host setting points at it.
 */
public class TestServerApp extends MyApplication {

    @Override
    public void onCreate() {
        // Order matters: server and database first so the flag can be stored, the flag before
        // super.onCreate, which starts with it.
        Host.startServer();
        DatabaseApi.init(this);
        LocalValue.get().putGlobalValues(Constants.USE_TEST_SERVER, "true");
        super.onCreate();
    }
}
