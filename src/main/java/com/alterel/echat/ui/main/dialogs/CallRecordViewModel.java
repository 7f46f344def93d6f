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

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the paged call log list so that it survives configuration changes of the fragment.
 */
public class CallRecordViewModel extends AndroidViewModel {
    private final LiveData<PagedList<CallLog>> callRecordData;

    public CallRecordViewModel(@NonNull Application application) {
        super(application);

        DataSource.Factory<Integer, CallLog> dataSource = DatabaseApi.get().getRecordDao().getDataSource();

        // A page size of 20 with a prefetch distance of 40 keeps about two pages loaded ahead of
        // the visible rows. Placeholders keep the full count, which is why rows can be null.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(20).setPrefetchDistance(40).setEnablePlaceholders(true).build();

        // Each ViewModel creates its own single-thread executor for fetching pages. Its one thread
        // ends after 30 s idle, so nothing is shut down and a late page still loads.
        callRecordData = new LivePagedListBuilder<>(dataSource, config)
                .setFetchExecutor(new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>())).build();
    }

    public LiveData<PagedList<CallLog>> getCallRecordData() {
        return callRecordData;
    }
}
