/*
 * Checks the two star lists on the main screen: the hot list loaded at start, a pull to refresh,
 * the new list behind the second tab, and an avatar tap that opens the profile. shownList searches
 * for whichever star list is visible and is called again after the tab switch. names reads the
 * adapter's current list rather than the laid-out rows, so it covers every item. The refresh goes
 * through the listener the SwipeRefreshLayout holds, because no swipe gesture is played.
 */
package com.alterel.echat.ui.main.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The star tabs of the main screen: hot and new lists, pull to refresh, a card opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class StarListTest {

    @Test
    public void hotAndNewLists() throws Exception {
        Host.login("220001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView hot = shownList(main);
        // Waits for both eight items and at least one laid-out child, because the card checks
        // below read getChildAt(0).
        Host.waitFor("hot list", () -> hot.getAdapter().getItemCount() == 8 && hot.getChildCount() > 0);
        assertEquals(Arrays.asList("Chloe", "Alice", "Bella", "Hana", "Emma", "Daisy", "Fiona", "Grace"), names(hot));
        assertEquals("Chloe", text(hot.getChildAt(0), R.id.tvNickName));
        assertEquals("hot", text(hot.getChildAt(0), R.id.tvFlag));

        // Pull to refresh asks the server again and stops the spinner when the list is back.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) hot.getParent();
        // Request count before the refresh, so the wait below sees a new call to the list
        // endpoint.
        long asked = Host.asked("biz/goddess/list");
        // SwipeRefreshLayout keeps its listener in the private field mListener, read here by
        // reflection.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");
        // The spinner is turned on first, as a real swipe would do, so that !isRefreshing() proves
        // the screen stopped it.
        swipe.setRefreshing(true);
        refresh.onRefresh();
        Host.waitFor("refreshed", () -> Host.asked("biz/goddess/list") > asked && !swipe.isRefreshing());
        assertEquals(8, hot.getAdapter().getItemCount());

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("New", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        Host.waitFor("new list", () -> {
            RecyclerView list = shownList(main);
            // list != hot makes sure the wait ends on a different RecyclerView and not on the hot
            // list.
            return list != hot && list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0;
        });
        RecyclerView fresh = shownList(main);
        // The same eight users as the hot list, in another order.
        assertEquals(Arrays.asList("Daisy", "Hana", "Bella", "Fiona", "Emma", "Alice", "Chloe", "Grace"), names(fresh));
        assertEquals("new", text(fresh.getChildAt(0), R.id.tvFlag));

        fresh.getChildAt(0).findViewById(R.id.ivAvatar).performClick();
        // Host.started returns the activity that the avatar click started.
        ProfileActivity profile = Host.started(ProfileActivity.class);
        Host.waitFor("profile", () -> Host.texts(profile).contains("Daisy"));
    }

    private static String text(View card, int id) {
        TextView view = card.findViewById(id);
        // A hidden view yields "", so a card that does not show its flag fails the flag
        // assertions.
        return view.isShown() ? view.getText().toString() : "";
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The adapter's current list is in adapter order and includes items that are not laid out.
        for (User user : ((StarAdapter) list.getAdapter()).getCurrentList()) {
            names.add(user.getNickName());
        }
        return names;
    }

    /** The star list on screen. */
    private static RecyclerView shownList(MainActivity main) {
        // Host.find searches the whole decor view; isShown rules out the list of a tab that is not
        // on screen.
        RecyclerView found = Host.find(main.getWindow().getDecorView(), RecyclerView.class,
                list -> list.isShown() && list.getAdapter() instanceof StarAdapter);
        assertTrue("no star list shown", found != null);
        return found;
    }
}
