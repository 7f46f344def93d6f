/*
 * A visitor login through the login screen: the screen must finish with user 100001 held, splash
 * must route on to MainActivity, and the star list there must show Chloe and Alice.
 */
package com.alterel.echat.ui.login;

import static org.junit.Assert.assertTrue;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Visitor login: the device's account is made on the server, then splash opens the star list. */
@RunWith(RobolectricTestRunner.class)
public class VisitorLoginTest {

    @Test
    public void visitorReachesStarList() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginVisitor).performClick();
        Host.waitFor("login", () -> login.isFinishing() && Host.holds("100001"));

        SplashActivity splash = Host.started(SplashActivity.class);
        // Splash finishes once it has routed, and only then is MainActivity checked as the next
        // started screen.
        Host.waitFor("splash to route", splash::isFinishing);
        MainActivity main = Host.started(MainActivity.class);
        // Chloe's name shows that the star list has loaded before Alice is checked.
        Host.waitFor("star list", () -> Host.texts(main).contains("Chloe"));
        assertTrue(Host.texts(main).contains("Alice"));
    }
}
