package com.alterel.echat.ui.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.utils.MathUtils;

/**
 * Shared by a chat or call screen and its gift panel: holds the peer the gifts go to and turns the
 * stored animation gift id into the gift to play.
 */
public class GiftViewModel extends ViewModel {

    private MutableLiveData<Gift> giftAnimation = new MutableLiveData<>();
    private User user;

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public LiveData<Gift> getGiftAnimation() {
        return giftAnimation;
    }

    /**
     * The id is stored per peer (DataBindAdapter sets it when a gift is tapped); 0 means nothing to
     * play, and an unknown id gives no gift.
     */
    public void watchGiftAnimation(LifecycleOwner owner, String userId) {
        LocalValue.get().getAnimGiftId(userId).observe(owner, value -> {
            if (value == null) {
                return;
            }
            // getInt gives 0 for null, blank or non-numeric text, so a cleared or garbled stored
            // id plays nothing.
            int giftId = MathUtils.getInt(value.getValue());
            if (giftId > 0) {
                Gift gift = DatabaseApi.get().getGiftDao().getGift(giftId);
                if (gift != null) {
                    // postValue works from any thread; if several gifts are posted before the main
                    // thread runs, observers get only the last.
                    giftAnimation.postValue(gift);
                }
            }
        });
    }
}
