/*
 * Launches the splash screen with the package's launcher intent on a device holding no account,
 * waits for it to finish, and checks that it routed to the login screen.
 */
package com.alterel.echat.ui.splash;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: the launcher entry routes a phone with no account to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRoutesToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's MAIN/LAUNCHER entry, so the splash gets
        // the intent a launch from the home screen would give it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Host.waitFor("splash to route", splash::isFinishing);
        LoginActivity login = Host.started(LoginActivity.class);
        // Finding the visitor-login label shows the login layout was really inflated, not only
        // that the activity was started.
        assertTrue(Host.texts(login).contains(login.getString(R.string.login_visitor)));
    }
}
