package com.alterel.echat.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.agora.rtm.RtmClient;

/**
 * RTM status and remote login: the status bar stays hidden while connected, on any tab; when the
 * same account signs in elsewhere the bar tells so and the app logs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmStatusTest {

    @Test
    public void remoteLoginShowsStatusAndLogsOut() throws Exception {
        MainActivity main = Host.mainScreen("220001");
        TextView status = main.findViewById(R.id.tvRtmStatus);
        // GONE once RTM is connected.
        Host.waitFor("connected", () -> status.getVisibility() == View.GONE);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_profile);
        // The tab is switched first, to show the bar stays hidden on a tab other than the first.
        Host.waitFor("profile tab", () -> main.findViewById(R.id.itemSettings) != null);

        // A second RTM login with the same account, 220001, is the remote login the app reacts to.
        RtmClient elsewhere = Host.peer("220001", text -> { });
        Host.waitFor("the status bar", status::isShown);
        assertEquals("Signed out: remote_login", status.getText().toString());
        // The logout clears the in-memory account and the stored login row.
        Host.waitFor("the logout", () -> VideoApp.account() == null);
        assertNull(DatabaseApi.get().getAccountDao().getLoginAccount());
        Host.started(LoginActivity.class);
        // Signs the second session out so it does not outlive the test.
        elsewhere.logout(null);
    }
}
