/*
 * Loads one type's user list from the server for the paging library and caches it in the user
 * table under the same type. The first page prefers the network and falls back to the cache when
 * the request yields nothing. Later pages come only from the network and are added to the cache.
 */
package com.alterel.echat.page;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class StarDataSource extends PositionalDataSource<User> {
    private String type;

    public StarDataSource(String type) {
        this.type = type;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<User> callback) {
        List<User> users = makeRequest(params.requestedStartPosition, params.requestedLoadSize);
        LogUtils.d(type + " load from http " + users.size());
        // An empty list means the request failed or returned no users; only a non-empty first page
        // replaces this type's cached stars.
        if (users.isEmpty()) {
            users = DatabaseApi.get().getUserDao().getStarUser(type);
            LogUtils.d(type + " load from cache " + users.size());
        } else {
            removeOldStars();
            saveStars(users);
        }

        callback.onResult(users, 0);
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<User> callback) {
        // Position plus one gives the server offset; an empty result is still passed on, and only
        // non-empty lists are cached.
        List<User> users = makeRequest(params.startPosition + 1, params.loadSize);
        saveStars(users);
        callback.onResult(users);
    }

    /**
     * Never returns null: an IOException, a missing body or null data all become an empty list.
     */
    private List<User> makeRequest(int offset, int count) {
        List<User> ret = null;
        try {
            Response<BaseBean<List<User>>> response =
                    HttpApi.get().getHotGirls(offset, count, type).execute();
            BaseBean<List<User>> body = response.body();
            if (body != null) {
                ret = body.getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ret == null) {
            return new ArrayList<>();
        }
        return ret;
    }

    private void saveStars(@NonNull List<User> users) {
        if (!users.isEmpty()) {
            DatabaseApi.get().getUserDao().saveStarUser(users, type);
        }
    }

    private void removeOldStars() {
        DatabaseApi.get().getUserDao().removeOldStars(type);
    }

}
