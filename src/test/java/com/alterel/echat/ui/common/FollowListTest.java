/*
 * Follows two users through the HTTP API, opens the follow list from the profile tab and checks
 * that its rows are in latest-first order. Following a third user from a ProfileActivity must then
 * reload the list that is still open, with the new follow on top. `rows` reads the nicknames of
 * the row views that are laid out.
 */
package com.alterel.echat.ui.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The follow list from the dashboard: latest follow first, reloaded when a profile is followed. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    @Test
    public void followList() throws Exception {
        Host.login("220001");
        HttpApi.get().follow("10103").execute();
        // 10101 is followed last, so latest first puts Alice ahead of Chloe.
        HttpApi.get().follow("10101").execute();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_profile);
        // The follow list item exists only after the profile tab's view is inflated.
        Host.waitFor("dashboard", () -> main.findViewById(R.id.itemFollowList) != null);
        main.findViewById(R.id.itemFollowList).performClick();
        FollowListActivity follows = Host.started(FollowListActivity.class);
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        Host.waitFor("follow list", () -> rows(list).equals(Arrays.asList("Alice", "Chloe")));

        // Following Bella on her profile reloads the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra(Intent.EXTRA_USER, "10102");
        ProfileActivity bella = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        Host.waitFor("profile", () -> Host.texts(bella).contains("Bella"));
        bella.findViewById(R.id.btnFollow).performClick();
        // Bella, the newest follow, goes in front of the two earlier follows.
        Host.waitFor("list reloaded", () -> rows(list).equals(Arrays.asList("Bella", "Alice", "Chloe")));
        // The list screen keeps its "Following" title after the reload.
        assertEquals("Following", follows.getTitle().toString());
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only child views that are laid out are read, so a row scrolled out of view would be
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvNickName)).getText().toString());
        }
        return rows;
    }
}
