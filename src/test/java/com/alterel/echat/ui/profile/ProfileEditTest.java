/*
 * Edits the logged-in user's profile in ProfileEditActivity, opened from the own ProfileActivity.
 * Name and bio are set through dialogs answered by answer(), and the avatar through SystemPicker.
 * An unreadable file is handed to onSuccess directly to bring up the refusal toast. The avatar is
 * stored as soon as it is uploaded, while name and bio are only checked after the activity is
 * destroyed, both in the local login account and on the server. The refusal check compares against
 * the avatar set just before it, so these steps must run in this order.
 */
package com.alterel.echat.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Editing one's own profile: name and bio sent on leaving, a picked avatar uploaded; a refused image. */
@RunWith(RobolectricTestRunner.class)
// Native graphics would need java.io opened to the app for BitmapFactory.decodeFile.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ProfileEditTest {

    @Test
    public void editNameBioAvatar() throws Exception {
        Account me = Host.login("220001");
        // Kept so the wait below can tell the new avatar from the old one.
        String oldAvatar = me.getAvatarUrl();
        Intent own = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra(Intent.EXTRA_USER, me.getUserId());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        profile.findViewById(R.id.btnEdit).performClick();
        ActivityController<ProfileEditActivity> controller = Host.open(ProfileEditActivity.class);
        ProfileEditActivity edit = controller.get();
        assertTrue(Host.texts(edit).contains("Tester"));

        edit.findViewById(R.id.profileEditName).performClick();
        answer("Tess");
        edit.findViewById(R.id.profileEditBio).performClick();
        answer("Here for the talks.");
        // The dialogs update the screen at once, before anything is saved.
        assertTrue(Host.texts(edit).contains("Tess"));
        assertTrue(Host.texts(edit).contains("Here for the talks."));

        edit.findViewById(R.id.profileEditAvatar).performClick();
        File dir = Files.createTempDirectory("gallery").toFile();
        SystemPicker.pick(edit, SystemPicker.photo(dir));
        // Waits on the local login account, whose avatar URL changes once the upload has finished.
        Host.waitFor("avatar stored", () -> !oldAvatar.equals(account().getAvatarUrl()));
        String avatar = account().getAvatarUrl();
        assertTrue(avatar, avatar.contains("/files/avatar_"));

        // Not an image: the server refuses it with 6006 and the screen says so.
        File text = new File(dir, "note.jpg");
        Files.write(text.toPath(), "not a picture at all".getBytes(StandardCharsets.UTF_8));
        // onSuccess is called with the text file directly, as if the picker and cropper had
        // returned it.
        edit.onSuccess(Uri.fromFile(text), text);
        Host.waitFor("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals(edit.getString(R.string.img_illegal), ShadowToast.getTextOfLatestToast());
        // The refused upload leaves the stored avatar as it was.
        assertEquals(avatar, account().getAvatarUrl());

        // Leaving the screen sends name and bio.
        controller.pause().stop().destroy();
        Host.waitFor("name saved", () -> "Tess".equals(account().getNickName()));
        assertEquals("Here for the talks.", account().getSignature());
        User onServer = HttpApi.get().getUserInfo(me.getUserId()).execute().body().getData();
        assertEquals("Tess", onServer.getNickName());
        assertEquals("Here for the talks.", onServer.getSignature());
        // The server holds the same avatar URL as the local account.
        assertEquals(avatar, onServer.getAvatarUrl());
    }

    /**
     * Reads the login account from the local database on every call, so the waits see fresh
     * values.
     */
    private static Account account() {
        return DatabaseApi.get().getAccountDao().getLoginAccount();
    }

    /** Types the text into the edit dialog shown last and presses OK. */
    private static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first EditText found in the dialog's view tree.
        EditText field = Host.find(dialog.getWindow().getDecorView(), EditText.class, e -> true);
        field.setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close means the next click's dialog is the latest one.
        Host.waitFor("dialog closed", () -> !dialog.isShowing());
    }
}
