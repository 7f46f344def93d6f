/*
 * Signs in, shows the profile tab and checks that its two-page banner moves one page every 4 s
 * even after the tab's view is torn down and rebuilt. It then opens settings and goes through
 * terms, feedback upload and logout in that order. Logout comes last because it clears the account
 * the earlier steps run under.
 */
package com.alterel.echat.ui.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.web.WebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/**
 * The profile tab's banner, one step every 4 s, and settings, opened from the tab: the terms page,
 * the feedback upload of dev mode and the logout, which asks first, clears the login and goes
 * back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void termsFeedbackAndLogout() throws Exception {
        // Under Robolectric this makes Log.isLoggable answer true for the dev_mode tag at DEBUG
        // and above; it is set before any screen is built, so code that checks it while starting
        // up already sees it.
        ShadowLog.setLoggable("dev_mode", Log.DEBUG);
        MainActivity main = Host.mainScreen("220001");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_profile);
        // The tab's view is added some time after the selection, so the settings item is polled
        // for until the activity can find it.
        Host.waitFor("profile tab", () -> main.findViewById(R.id.itemSettings) != null);
        // The banner steps once every 4 s, also after its view is made again: the tabs only hide,
        // so the tab is detached and attached as a pager or back stack does.
        Fragment dashboard = Host.shown(main, "tab_profile");
        // commitNow runs each transaction at once: the detach drops the tab's view and the attach
        // builds a new one, so the banner looked up next belongs to the rebuilt view.
        main.getSupportFragmentManager().beginTransaction().detach(dashboard).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(dashboard).commitNow();
        ViewPager2 banner = dashboard.requireView().findViewById(R.id.viewPager);
        // With two pages the current item alternates 0, 1, 0, and so on.
        assertEquals(2, banner.getAdapter().getItemCount());
        // The 2 s offset puts the checks at 6, 10 and 14 s, halfway between the 4 s steps, so a
        // small shift in when the timer was posted cannot move a step across a check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int step = 1; step <= 3; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // step % 2 gives 1, 0, 1: the third step wraps from the last page back to the first
            // and then on again.
            assertEquals(step % 2, banner.getCurrentItem());
        }
        main.findViewById(R.id.itemSettings).performClick();
        SettingActivity settings = Host.started(SettingActivity.class);

        settings.findViewById(R.id.itemTerms).performClick();
        WebActivity web = Host.started(WebActivity.class);
        // The property and the path are joined with no separator, so the property's value must end
        // with a slash.
        String terms = System.getProperty("echat.host") + "pages/terms.html";
        assertEquals(terms, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The shadow WebView only records the URL, so the page is fetched directly to check that
        // the test server serves it.
        HttpURLConnection page = (HttpURLConnection) new URL(terms).openConnection();
        assertEquals(HttpURLConnection.HTTP_OK, page.getResponseCode());
        page.disconnect();

        settings.findViewById(R.id.itemUploadFeedback).performClick();
        // The upload finishes asynchronously, so the server's store is polled until it holds a
        // record.
        Host.waitFor("the upload", () -> !Host.server.stored("feedback").isEmpty());
        List<JsonObject> feedback = Host.server.stored("feedback");
        // Exactly one record is expected: a repeated upload would show up here as a second entry.
        assertEquals(1, feedback.size());
        assertEquals("20001", feedback.get(0).get("userId").getAsString());
        assertEquals("export_db", feedback.get(0).get("type").getAsString());

        settings.findViewById(R.id.itemLogout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Opening the dialog alone must not log out; only the positive button does.
        assertTrue(VideoApp.account() != null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The account becomes null asynchronously; after that, the stored login account must also
        // be gone and the login screen started.
        Host.waitFor("the logout", () -> VideoApp.account() == null);
        assertNull(DatabaseApi.get().getAccountDao().getLoginAccount());
        Host.started(LoginActivity.class);
    }
}
