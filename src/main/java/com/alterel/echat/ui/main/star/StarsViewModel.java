package com.alterel.echat.ui.main.star;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.page.StarsDataFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StarsViewModel extends ViewModel {
    private LiveData<PagedList<User>> liveData;
    private StarsDataFactory mFactory;
    // A page asked for by a list still shown after onCleared is dropped, not refused with a throw.
    private final ExecutorService fetchExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());

    /**
     * Builds the paged feed once; later calls return the same LiveData and ignore type.
     */
    public LiveData<PagedList<User>> getPageData(String type) {
        if (liveData == null) {
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(10)
                    .setInitialLoadSizeHint(50)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(false)
                    .build();
            // Factory kept so invalidate can reach its current data source.
            mFactory = new StarsDataFactory(type);
            liveData = new LivePagedListBuilder<>(mFactory, config)
                    .setFetchExecutor(fetchExecutor)
                    .build();
        }
        return liveData;
    }

    /**
     * Does nothing before getPageData has been called; after it, the feed reloads from a new data
     * source.
     */
    public void invalidate() {
        if (mFactory != null) {
            mFactory.getDataSource().invalidate();
        }
    }

    @Override
    protected void onCleared() {
        fetchExecutor.shutdown();
    }
}
