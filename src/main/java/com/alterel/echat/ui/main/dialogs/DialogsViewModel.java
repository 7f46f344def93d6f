package com.alterel.echat.ui.main.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.ChatDetail;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the paged chat detail list with the same paging config as the call history.
 */
public class DialogsViewModel extends ViewModel {

    private LiveData<PagedList<ChatDetail>> mChatList;
    // A page asked for by a list still shown after onCleared is dropped, not refused with a throw.
    private final ExecutorService fetchExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());

    public DialogsViewModel() {
        DataSource.Factory<Integer, ChatDetail> source = DatabaseApi.get().getChatDao().getChatDetailList();

        // A page size of 20 with a prefetch distance of 40 keeps two pages ahead. Placeholders
        // mean the adapter can see null items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(20).setPrefetchDistance(40).setEnablePlaceholders(true).build();
        mChatList = new LivePagedListBuilder<>(source, config)
                .setFetchExecutor(fetchExecutor).build();
    }

    @Override
    protected void onCleared() {
        fetchExecutor.shutdown();
    }

    public LiveData<PagedList<ChatDetail>> getChatList() {
        return mChatList;
    }
}
