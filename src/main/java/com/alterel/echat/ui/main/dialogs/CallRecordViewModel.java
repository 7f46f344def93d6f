package com.alterel.echat.ui.main.dialogs;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.CallLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the paged call log list so that it survives configuration changes of the fragment.
 */
public class CallRecordViewModel extends AndroidViewModel {
    private final LiveData<PagedList<CallLog>> callRecordData;
    // A page asked for by a list still shown after onCleared is dropped, not refused with a throw.
    private final ExecutorService fetchExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());

    public CallRecordViewModel(@NonNull Application application) {
        super(application);

        DataSource.Factory<Integer, CallLog> dataSource = DatabaseApi.get().getRecordDao().getDataSource();

        // A page size of 20 with a prefetch distance of 40 keeps about two pages loaded ahead of
        // the visible rows. Placeholders keep the full count, which is why rows can be null.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(20).setPrefetchDistance(40).setEnablePlaceholders(true).build();

        // Each ViewModel creates its own single-thread executor for fetching pages.
        callRecordData = new LivePagedListBuilder<>(dataSource, config)
                .setFetchExecutor(fetchExecutor).build();
    }

    @Override
    protected void onCleared() {
        fetchExecutor.shutdown();
    }

    public LiveData<PagedList<CallLog>> getCallRecordData() {
        return callRecordData;
    }
}
