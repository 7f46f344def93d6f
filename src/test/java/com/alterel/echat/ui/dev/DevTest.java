/*
 * Checks the dev entry points: the login icon opens a dev login only once dev mode is on, the dev
 * login signs in by account, and the settings' dev item opens preferences. From there a chat opens
 * by account, a database file is exported to external storage, and the test-server switch is
 * stored and forces a logout. `dialog` finds the preference dialog that is currently shown.
 */
package com.alterel.echat.ui.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.main.dashboard.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Dev mode: the login icon opens the dev login, settings open the dev screen (chat, export, server switch). */
@RunWith(RobolectricTestRunner.class)
public class DevTest {

    @Test
    public void devLoginAndDevSettings() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ivIcon).performClick();
        // Without dev mode the icon click starts nothing.
        assertNull("no dev login without dev mode", Host.nextStarted());

        // Makes Log.isLoggable report DEBUG for the dev_mode tag; the next click opens the dev
        // login, so this tag switches dev mode on.
        ShadowLog.setLoggable("dev_mode", Log.DEBUG);
        login.findViewById(R.id.ivIcon).performClick();
        LoginDevActivity devLogin = Host.started(LoginDevActivity.class);
        ((EditText) devLogin.findViewById(R.id.tvNickName)).setText("220002");
        // The "Login" button, below the account field.
        ((ViewGroup) devLogin.findViewById(R.id.tvNickName).getParent()).getChildAt(1).performClick();
        // The dev login finishes, and the app holds user 20002 for account 220002.
        Host.waitFor("dev login", () -> devLogin.isFinishing() && Host.holds("20002"));
        Host.started(MainActivity.class);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View itemDev = settings.findViewById(R.id.itemDev);
        // The dev item is visible only because dev mode is still on.
        assertEquals(View.VISIBLE, itemDev.getVisibility());
        itemDev.performClick();
        DevActivity dev = Host.started(DevActivity.class);
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) dev.getSupportFragmentManager()
                .findFragmentById(R.id.settings);

        prefs.findPreference("chat").performClick();
        Host.waitFor("the chat dialog", () -> dialog(prefs) != null);
        ((EditText) dialog(prefs).getDialog().findViewById(android.R.id.edit)).setText("220001");
        ((AlertDialog) dialog(prefs).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chat = Host.waitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat preference takes an account, 220001, and opens the chat with its user id,
        // 20001.
        assertEquals("20001", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));

        MultiSelectListPreference export = prefs.findPreference("export");
        export.performClick();
        Host.waitFor("the export dialog", () -> dialog(prefs) != null);
        AlertDialog exportDialog = (AlertDialog) dialog(prefs).getDialog();
        // Finds the row of chat.db by its value, so the click does not depend on the order of the
        // list.
        int db = export.findIndexOfValue("chat.db");
        exportDialog.getListView().performItemClick(exportDialog.getListView().getChildAt(db), db, db);
        exportDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File copy = new File(Environment.getExternalStorageDirectory(), "com.alterel.echat/chat.db");
        // The export's toast shows the folder it copied into, and the copy must not be empty.
        Host.waitFor("the export's toast", () -> copy.getParent().equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(copy.length() > 0);

        // Switched on, then off: the choice is stored and the account logged out.
        prefs.findPreference("useTestServer").performClick();
        // A second click switches the option off again; the stored value ends as "false" and the
        // account is logged out.
        prefs.findPreference("useTestServer").performClick();
        Host.waitFor("logout", () -> VideoApp.account() == null);
        assertEquals("false", LocalValue.get().getGlobalValue("use_test_server", ""));
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /**
     * Preference dialogs are added to the parent fragment manager under androidx's fixed tag; this
     * returns null while none is shown.
     */
    private static DialogFragment dialog(PreferenceFragmentCompat prefs) {
        return (DialogFragment) prefs.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }
}
