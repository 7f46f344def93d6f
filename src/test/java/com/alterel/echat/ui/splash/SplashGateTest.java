package com.alterel.echat.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The splash gate's branches for a stored account. */
@RunWith(RobolectricTestRunner.class)
public class SplashGateTest {

    private static String route() {
        return route(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static String route(SplashActivity splash) {
        Host.waitFor("splash to route", splash::isFinishing);
        Intent next = Host.nextStarted();
        return next.getComponent().getClassName();
    }

    /** Empty product caches are filled from the server, the token renewed, and main opens. */
    @Test
    public void emptyCachesFilledThenMain() throws IOException {
        String token = Host.login("220001").getAccessToken();
        assertEquals(MainActivity.class.getName(), route());

        assertFalse(DatabaseApi.get().getProductDao().getProducts().isEmpty());
        assertFalse(DatabaseApi.get().getSubProductDao().getSkuList().isEmpty());
        assertEquals(3, LocalValue.get().getUserValue("product_list3", "").split(",").length);
        assertNotEquals(token, DatabaseApi.get().getAccountDao().getLoginAccount().getAccessToken());
    }

    /** A token the server never issued is answered 3001: the user logs in again, and main opens. */
    @Test
    public void unknownTokenGoesToLogin() throws IOException {
        Host.login("220002");
        DatabaseApi.get().getAccountDao().updateAccessToken("never-issued");
        Host.waitFor("the token", () -> "never-issued".equals(VideoApp.account().getAccessToken()));
        assertEquals(LoginActivity.class.getName(), route());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginVisitor).performClick();
        // The splash starts once the app holds the new account, as a device's slower start lets it.
        Host.waitFor("login", () -> login.isFinishing() && Host.holds("100001"));
        assertEquals(MainActivity.class.getName(), route(Host.started(SplashActivity.class)));
        Host.waitFor("RTM login", () -> AgoraApi.get().isRtmConnected());
        assertNull(Host.nextStarted());
    }
}
