package com.alterel.echat.api.rtc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alterel.echat.Host;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RTM token renewal: when the SDK says the RTM token expired, the app gets a new one from the
 * server and keeps it for the account, staying connected.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmTokenTest {

    @Test
    public void expiredTokenIsRenewed() throws Exception {
        // Kept to detect the change; the renewed token must differ from it.
        String old = Host.login("220001").getAgoraToken();
        // What the SDK calls when the token runs out.
        new RtmMessageClientImpl().onTokenExpired();
        // The database gets the new token first; the in-memory account is awaited separately
        // below.
        Host.waitFor("the new token", () -> !old.equals(DatabaseApi.get().getAccountDao().getLoginAccount().getAgoraToken()));
        String renewed = DatabaseApi.get().getAccountDao().getLoginAccount().getAgoraToken();
        assertTrue(renewed.startsWith("rtm-220001-"));
        Host.waitFor("the account", () -> renewed.equals(VideoApp.account().getAgoraToken()));
        // Exactly one renew request, however the expiry is handled.
        assertEquals(1, Host.asked("/biz/agora/accesstoken/renew"));
        assertTrue(AgoraApi.get().isRtmConnected());
        assertNotEquals(old, renewed);
    }
}
