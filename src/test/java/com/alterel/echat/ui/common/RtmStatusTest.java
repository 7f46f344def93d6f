package com.alterel.echat.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * RTM status and remote login: the status bar stays hidden while connected, on any tab; when the
 * same account signs in elsewhere the bar tells so and the app logs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmStatusTest {

    @Test
    public void remoteLoginShowsStatusAndLogsOut() throws Exception {
        Host.login("220001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.waitFor("main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = Host.started(MainActivity.class);
        TextView status = main.findViewById(R.id.tvRtmStatus);
        Host.waitFor("connected", () -> status.getVisibility() == View.GONE);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_profile);
        Host.waitFor("profile tab", () -> main.findViewById(R.id.itemSettings) != null);

        RtmClient elsewhere = RtmClient.createInstance(main, "echat-rtm-local", new RtmClientListener() {
            public void onConnectionStateChanged(int state, int reason) {
            }

            public void onMessageReceived(RtmMessage message, String peerId) {
            }

            public void onTokenExpired() {
            }

            public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
            }
        });
        elsewhere.login("token", "220001", null);
        Host.waitFor("the status bar", status::isShown);
        assertEquals("Signed out: remote_login", status.getText().toString());
        Host.waitFor("the logout", () -> VideoApp.account() == null);
        assertNull(DatabaseApi.get().getAccountDao().getLoginAccount());
        Host.started(LoginActivity.class);
        elsewhere.logout(null);
    }
}
