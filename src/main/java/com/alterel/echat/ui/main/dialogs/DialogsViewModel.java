/*
 * Builds, once per ViewModel, a LiveData of paged ChatDetail rows from the chat data source,
 * fetching pages on its own executor.
 */
package com.alterel.echat.ui.main.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.ChatDetail;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DialogsViewModel extends ViewModel {

    private LiveData<PagedList<ChatDetail>> mChatList;

    public DialogsViewModel() {
        DataSource.Factory<Integer, ChatDetail> source = DatabaseApi.get().getChatDao().getChatDetailList();

        // Pages hold 20 rows, and loading starts when the display comes within 40 rows of a loaded
        // edge. Placeholders give the list its full size, with unloaded rows null.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(20).setPrefetchDistance(40).setEnablePlaceholders(true).build();
        // One fetch thread, which ends after 30 s idle.
        mChatList = new LivePagedListBuilder<>(source, config)
                .setFetchExecutor(new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>())).build();
    }

    public LiveData<PagedList<ChatDetail>> getChatList() {
        return mChatList;
    }
}
