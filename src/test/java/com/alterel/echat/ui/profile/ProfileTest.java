/*
 * Opens user 10101's profile as the logged-in account, then follows, reopens, unfollows and
 * reports. The follow state is checked both on the button label and on the server's follow list.
 * Before reopening, the local follow flag is cleared, so a "Following" label afterwards can only
 * come from the server's answer. The report dialog is a DialogFragment tagged ReportDialog; the
 * activity is recreated while it is shown, and the reason is picked in the dialog of the recreated
 * activity.
 */
package com.alterel.echat.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.http.HttpApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A star's profile: details and album, follow and unfollow (kept on reopening), report (kept on a rotation). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileFollowReport() throws Exception {
        Host.login("220001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra(Intent.EXTRA_USER, "10101");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        RecyclerView album = profile.findViewById(R.id.recyclerView);
        // Waits for the bio and all three album items together.
        Host.waitFor("profile", () -> Host.texts(profile).contains("Coffee, books and long walks.")
                && album.getChildCount() == 3);
        assertTrue(Host.texts(profile).contains("Alice"));
        assertEquals("Follow", followText(profile));

        profile.findViewById(R.id.btnFollow).performClick();
        Host.waitFor("followed", () -> "Following".equals(followText(profile)));
        assertEquals(1, followCount());

        // Opened again with the local flag lost, the profile gets the follow back from the server.
        assertTrue(DatabaseApi.get().getUserDao().getUser("10101").isFollowed());
        // Clears the follow flag in the local user row only.
        DatabaseApi.get().getUserDao().setFollowStatus("10101", false);
        profile.finish();
        ProfileActivity.start(profile, "10101");
        // Host.open takes the profile that start() launched under a controller, so it can be
        // recreated later.
        ActivityController<ProfileActivity> reopened = Host.open(ProfileActivity.class);
        ProfileActivity again = reopened.get();
        Host.waitFor("reopened", () -> "Following".equals(followText(again)));

        again.findViewById(R.id.btnFollow).performClick();
        Host.waitFor("unfollowed", () -> "Follow".equals(followText(again)));
        assertEquals(0, followCount());

        // More, Report, a rotation, then a reason in the restored dialog: the server keeps the report.
        again.findViewById(R.id.btnMore).performClick();
        // The More button shows a popup window; clicking item 1 of its list opens the report
        // dialog, as the next wait checks.
        Host.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                ListView.class, l -> true).performItemClick(null, 1, 1);
        Host.waitFor("report dialog", () -> again.getSupportFragmentManager().findFragmentByTag("ReportDialog") != null);
        // recreate rebuilds the activity as a rotation would, and the fragment manager restores
        // the dialog fragment under the same tag.
        ProfileActivity rotated = reopened.recreate().get();
        Dialog dialog = ((DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("ReportDialog")).getDialog();
        ListView reasons = ((AlertDialog) dialog).getListView();
        // Reason at position 2, which the stored desc below shows as "Harassment".
        reasons.performItemClick(null, 2, 2);
        Host.waitFor("report stored", () -> !Host.server.stored("report").isEmpty());
        JsonObject report = Host.server.stored("report").get(0);
        assertEquals("10101", report.get("toUserId").getAsString());
        assertEquals("Harassment", report.get("desc").getAsString());
    }

    private static String followText(ProfileActivity profile) {
        // The follow button contains a CheckedTextView whose text is the state label.
        return Host.find(profile.findViewById(R.id.btnFollow), CheckedTextView.class, t -> true).getText().toString();
    }

    private static int followCount() throws Exception {
        // A null data list counts as no follows.
        List<?> list = HttpApi.get().followList(1, 45).execute().body().getData();
        return list == null ? 0 : list.size();
    }
}
