/*
 * Gives the main screen a live count of new chat messages from the chat DAO, and selects the stars
 * tab as its default once per view model.
 */
package com.alterel.echat.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainViewModel extends AndroidViewModel {

    private final LiveData<Integer> newMsgCount;
    /**
     * Lives as long as the view model does, so across activity recreation the default tab is set
     * at most once.
     */
    private boolean isDefaultSet = false;

    public MainViewModel(@NonNull Application application) {
        super(application);

        newMsgCount = DatabaseApi.get().getChatDao().getNewMsgCount();
    }

    LiveData<Integer> getNewMsgCount() {
        return newMsgCount;
    }

    /**
     * 设置默认 tab
     */
    void setDefaultTab(BottomNavigationView bottomNavigationView) {
        if (isDefaultSet) return;
        isDefaultSet = true;
        bottomNavigationView.setSelectedItemId(R.id.tab_stars);
    }
}
