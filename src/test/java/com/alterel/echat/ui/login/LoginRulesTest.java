package com.alterel.echat.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.AccountDao;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.facebook.AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Date;

/** The rules the logins rest on: a refused login, the logged-in account row, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /** A login the server refuses shows the server's reason and stays on the login screen. */
    @Test
    public void refusedLoginShowsServerError() {
        // A Facebook token that the server refuses (empty).
        AccessToken.setCurrentAccessToken(new AccessToken("", "1", new Date(System.currentTimeMillis() + 60000)));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginFacebook).performClick();
        Host.waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);

        // The toast carries the server's own message.
        assertEquals("missing fbAccessToken", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Nothing is started: the login screen stays.
        assertNull(Host.nextStarted());
    }

    /** The logged-in account is the row holding an access token; logout clears it and opens login. */
    @Test
    public void loginAccountIsTokenRowAndLogoutGoesToLogin() throws IOException {
        AccountDao dao = DatabaseApi.get().getAccountDao();
        Host.login("220001");
        // Logout clears the token row, disconnects RTM and opens login.
        VideoApp.get().logout();
        Host.waitFor("logout", () -> VideoApp.account() == null);
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertNull(dao.getAccount("20001").getAccessToken());
        assertFalse(AgoraApi.get().isRtmConnected());

        // Logging in a second account leaves the first without a token. The login account is the
        // new one, in the database and in memory alike.
        Host.login("220002");
        assertEquals("20002", dao.getLoginAccount().getUserId());
        assertEquals("20002", VideoApp.account().getUserId());
        assertNull(dao.getAccount("20001").getAccessToken());
    }
}
