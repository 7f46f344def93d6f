package com.alterel.echat.api.db.dao;

import androidx.lifecycle.LiveData;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.db.entity.BottleUser;
import com.alterel.echat.api.db.entity.StarUser;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.db.entity.part.InvitationUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Users, star lists and bottle slots, kept per login user; the public methods stamp or filter by
 * the uid from DatabaseApi.
 */
public abstract class UserDao {

    /**
     * Reached from saveInvitationUser only after update matched no row, so it writes a row that
     * holds just the InvitationUser columns.
     */
    abstract void save(InvitationUser user);

    /**
     * Returns the number of rows changed; saveInvitationUser treats 0 as "no row yet for this
     * login and user".
     */
    abstract int update(InvitationUser user);

    abstract void saveUsersImpl(List<User> users);

    abstract void saveUsersImpl(User user);

    abstract void saveStarsImpl(List<StarUser> stars);

    abstract void insertBottleUsers(List<BottleUser> users);

    abstract void removeOldStarsImpl(String loginUserId, String type);

    abstract void setFollow(String loginUserId, String userId, boolean isFollowed);

    abstract LiveData<User> getUserLiveImpl(String loginUserId, String userId);

    abstract User getUserImpl(String loginUserId, String userId);

    abstract User getUserByAccountImpl(String loginUserId, String account);

    abstract List<User> getStarUserImpl(String loginUserId, String starType);

    public abstract void deleteBottleUsers();

    public abstract void setBottleAction(String userId, String action);

    public abstract void setBottlePeerAction(String userId, String peerAction);

    public abstract BottleDetail getBottleDetail(String userId);

    public abstract List<BottleDetail> getBottleDetailList();

    public abstract LiveData<List<BottleDetail>> getBottleUsersLive();

    public abstract LiveData<BottleDetail> getBottleDetailLive(String userId);

    public User getUser(String userId) {
        return getUserImpl(DatabaseApi.get().getUid(), userId);
    }

    public User getUserByAccount(String account) {
        return getUserByAccountImpl(DatabaseApi.get().getUid(), account);
    }

    public LiveData<User> getUserLiveData(String userId) {
        return getUserLiveImpl(DatabaseApi.get().getUid(), userId);
    }

    /**
     * Replaces the whole row of this user for the current login.
     */
    public void saveUser(User user) {
        // Stamped before the write so the row is keyed to the current login and not to whatever
        // loginUserId the caller left on the object.
        user.setLoginUserId(DatabaseApi.get().getUid());
        saveUsersImpl(user);
    }

    /**
     * Updates the profile columns of a known user and keeps the rest of its row; an unknown user
     * is inserted with only these columns.
     */
    public void saveInvitationUser(InvitationUser user) {
        user.setLoginUserId(DatabaseApi.get().getUid());
        // Update first so the User columns outside InvitationUser keep their stored values; an
        // insert runs only when nothing matched.
        if (update(user) == 0) {
            save(user);
        }
    }

    public void setFollowStatus(String userId, boolean isFollowed) {
        setFollow(DatabaseApi.get().getUid(), userId, isFollowed);
    }

    public List<User> getStarUser(String type) {
        return getStarUserImpl(DatabaseApi.get().getUid(), type);
    }

    /**
     * Saves the users and appends them to the star list of the type, in list order.
     */
    public void saveStarUser(List<User> users, String type) {
        // Read once so every user and star in the batch carries the same login id. An empty list
        // writes nothing to either table.
        String uid = DatabaseApi.get().getUid();
        List<StarUser> stars = new ArrayList<>();
        for (User user : users) {
            user.setLoginUserId(uid);
            StarUser star = new StarUser();
            star.setLoginUserId(uid);
            star.setUserId(user.getUserId());
            star.setStarType(type);
            stars.add(star);
        }
        // Users go in before the star rows that point at them by userId.
        saveUsersImpl(users);
        saveStarsImpl(stars);
    }

    public void removeOldStars(String type) {
        removeOldStarsImpl(DatabaseApi.get().getUid(), type);
    }

    /**
     * Replaces the bottle slots: the old slots are removed, the users saved and the slots stored in
     * list order.
     */
    public void saveBottleUser(List<BottleUser> bottleUsers, List<User> users) {
        String uid = DatabaseApi.get().getUid();
        // Both lists are stamped before anything is written, so no row of this batch is stored
        // without a login id.
        for (User user : users) {
            user.setLoginUserId(uid);
        }
        for (BottleUser bottleUser : bottleUsers) {
            bottleUser.setLoginUserId(uid);
        }
        // The old slots go first so the view shows only this batch. New ids then rise in list
        // order, and BottleDetail orders by that id.
        deleteBottleUsers();
        saveUsersImpl(users);
        insertBottleUsers(bottleUsers);
    }
}
