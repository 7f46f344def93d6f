package com.alterel.echat.ui.login;

import static org.junit.Assert.assertEquals;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Facebook login: the sign-in's token logs the Facebook user in on the server, then splash opens;
 * the screen recreated while the sign-in is open (a rotation) logs in once.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @Test
    public void facebookUserLogsIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.loginFacebook).performClick();
        // Recreated while the sign-in is open, as a rotation would; the new instance must finish
        // the login.
        LoginActivity login = controller.recreate().get();
        // The Facebook user is held as user 100001.
        Host.waitFor("login", () -> login.isFinishing() && Host.holds("100001"));

        Host.started(SplashActivity.class);
        // Exactly one login request, despite the recreation.
        assertEquals(1, Host.asked("/biz/login/facebook"));
    }
}
