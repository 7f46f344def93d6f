/*
 * One test logs in and then drives the paging data sources directly. Two helpers call loadInitial
 * and loadRange and collect whatever the callbacks pass. It covers the follow list, the hot-star
 * list of type 1 with its database cache, and the type 2 list. After the server is stopped, it
 * checks that first pages fall back to each type's cache. names reduces the results to nicknames
 * for comparison.
 */
package com.alterel.echat.page;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.alterel.echat.Host;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The paged lists: later pages follow the first without gap or overlap; the star cache. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    @Test
    public void pagesAndCache() throws Exception {
        Host.login("220001");

        // Follow list: first page from offset 1, the next from the count loaded, latest follow first.
        for (String userId : new String[]{"10101", "10102", "10103"}) {
            // The follows are made in the order 10101, 10102, 10103, and the list shows the latest
            // first.
            HttpApi.get().follow(userId).execute();
        }
        FollowDataSource follows = new FollowDataSource();
        assertEquals(Arrays.asList("Chloe", "Bella"), names(first(follows, 1, 2)));
        // After two users are loaded, a range from position 2 returns the only remaining follow,
        // so nothing is skipped or repeated.
        assertEquals(Collections.singletonList("Alice"), names(range(follows, 2, 2)));

        // Hot stars: the first page replaces a stale cache, a later page goes on after it.
        User stale = new User();
        stale.setUserId("99999");
        stale.setNickName("Stale");
        // A stale user saved under type 1 must be gone once a fresh first page arrives.
        DatabaseApi.get().getUserDao().saveStarUser(new ArrayList<>(Collections.singletonList(stale)), "1");
        StarDataSource hot = new StarDataSource("1");
        assertEquals(Arrays.asList("Chloe", "Alice", "Bella"), names(first(hot, 0, 3)));
        // After the first page the cache holds exactly the three users loaded, in server order.
        assertEquals(Arrays.asList("Chloe", "Alice", "Bella"), names(DatabaseApi.get().getUserDao().getStarUser("1")));
        // The second page follows the first three users. The cache check that runs once the server
        // is stopped shows that this page was appended to the cache.
        assertEquals(Arrays.asList("Hana", "Emma", "Daisy"), names(range(hot, 3, 3)));
        assertEquals(Arrays.asList("Daisy", "Hana", "Bella"), names(first(new StarDataSource("2"), 0, 3)));

        // With the server gone the first page comes from the cache of that type.
        Host.server.stop();
        // With the server down, type 1's cache returns both pages in order (six users), while type
        // 2's cache holds only the first page it loaded.
        assertEquals(Arrays.asList("Chloe", "Alice", "Bella", "Hana", "Emma", "Daisy"),
                names(first(new StarDataSource("1"), 0, 50)));
        assertEquals(Arrays.asList("Daisy", "Hana", "Bella"), names(first(new StarDataSource("2"), 0, 50)));
    }

    private static List<User> first(PositionalDataSource<User> source, int start, int size) {
        List<User> got = new ArrayList<>();
        // The params are start position, load size, page size and placeholders off. The helper
        // returns the list right after the call, so it only works if the source calls back before
        // loadInitial returns.
        source.loadInitial(new PositionalDataSource.LoadInitialParams(start, size, size, false),
                new PositionalDataSource.LoadInitialCallback<User>() {
                    @Override
                    public void onResult(@NonNull List<User> data, int position, int totalCount) {
                        got.addAll(data);
                    }

                    @Override
                    public void onResult(@NonNull List<User> data, int position) {
                        // The overload that takes no total count must report position 0 here,
                        // because the first page always starts the list.
                        assertEquals(0, position);
                        got.addAll(data);
                    }
                });
        return got;
    }

    private static List<User> range(PositionalDataSource<User> source, int start, int size) {
        List<User> got = new ArrayList<>();
        // The params are start position and load size, and again the callback must run before
        // loadRange returns.
        source.loadRange(new PositionalDataSource.LoadRangeParams(start, size),
                new PositionalDataSource.LoadRangeCallback<User>() {
                    @Override
                    public void onResult(@NonNull List<User> data) {
                        got.addAll(data);
                    }
                });
        return got;
    }

    private static List<String> names(List<User> users) {
        List<String> names = new ArrayList<>();
        for (User user : users) {
            names.add(user.getNickName());
        }
        return names;
    }
}
