/*
 * Builds, once per view model, a LiveData of paged users for a type, and lets callers reload it.
 * The type from the first getPageData call stays fixed for the life of the view model, and later
 * calls return the same LiveData whatever type they pass. invalidate does something only after
 * getPageData has created the factory.
 */
package com.alterel.echat.ui.main.star;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.page.StarsDataFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StarsViewModel extends ViewModel {
    private LiveData<PagedList<User>> liveData;
    private StarsDataFactory mFactory;

    public LiveData<PagedList<User>> getPageData(String type) {
        if (liveData == null) {
            // The first load asks for 50 users, then pages of 10. The next page is fetched when
            // the view comes within 10 items of the end. With placeholders off, the list holds
            // only loaded items.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(10)
                    .setInitialLoadSizeHint(50)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(false)
                    .build();
            mFactory = new StarsDataFactory(type);
            // One fetch thread, which ends after 30 s idle.
            liveData = new LivePagedListBuilder<>(mFactory, config)
                    .setFetchExecutor(new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>()))
                    .build();
        }
        return liveData;
    }

    public void invalidate() {
        if (mFactory != null) {
            // Invalidates the data source the factory hands out, so the builder requests a new one
            // and posts a fresh list.
            mFactory.getDataSource().invalidate();
        }
    }
}
