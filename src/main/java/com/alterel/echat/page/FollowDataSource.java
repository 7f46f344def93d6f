/*
 * Pages the followed-user list from the server for the paging library, using blocking calls
 * because the library runs these loads off the main thread. loadInitial reports its list at
 * position 0, using an empty list when the body or its data is missing.
 */
package com.alterel.echat.page;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;

import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.bean.BaseBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FollowDataSource extends PositionalDataSource<User> {


    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<User> callback) {
        try {
            Response<BaseBean<List<User>>> response =
                    HttpApi.get().followList(params.requestedStartPosition, params.requestedLoadSize).execute();
            BaseBean<List<User>> body = response.body();
            if (body == null || body.data == null) {
                callback.onResult(new ArrayList<>(), 0);
            } else {
                callback.onResult(body.data, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<User> callback) {
        try {
            Response<BaseBean<List<User>>> response =
                    HttpApi.get().followList(params.startPosition + 1, params.loadSize).execute();
            BaseBean<List<User>> body = response.body();
            if (body != null && body.data != null) {
                callback.onResult(body.data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
