/*
 * Declares account storage operations as abstract methods and adds public wrappers around them:
 * token updates are keyed to the uid that DatabaseApi reports at call time, and setting the login
 * account always calls clearToken first.
 */
package com.alterel.echat.api.db.dao;

import androidx.lifecycle.LiveData;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.part.ModifyAccount;

import java.util.List;

public abstract class AccountDao {
    abstract void save(Account account);

    public abstract void update(Account account);

    public abstract void update(ModifyAccount account);

    abstract void clearToken();

    abstract void updateAccessToken(String loginUserId, String token);

    abstract void updateRtmToken(String loginUserId, String token);

    public abstract LiveData<Account> getAccountLiveData();

    public abstract Account getLoginAccount();

    public abstract Account getAccount(String userId);

    public abstract List<String> getAccountList();

    /**
     * clearToken runs even for a null account, so passing null only clears, while a non-null
     * account is then saved.
     */
    public void setLoginAccount(Account account) {
        clearToken();
        if (account != null) {
            save(account);
        }
    }

    /**
     * The uid is read on each call, so the token goes to whichever user DatabaseApi reports at
     * that moment.
     */
    public void updateAccessToken(String token) {
        updateAccessToken(DatabaseApi.get().getUid(), token);
    }

    public void updateRtmToken(String token) {
        updateRtmToken(DatabaseApi.get().getUid(), token);
    }
}
