/*
 * Stores string settings as rows keyed by a user id and a key. An empty user id marks a global
 * value, and a non-empty one binds the value to the logged-in user. Public helpers build the key
 * and pick the user id, then go through setValueImpl or getValueImpl. Those two fetch the DAO from
 * DatabaseApi and call the abstract saveValue and readValue, which a subclass implements against
 * the database. Server configs are kept as global values under the sys_config_ prefix, and gift
 * animation ids as user values under gift_anim_.
 */
package com.alterel.echat.api.db.dao;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Value;
import com.alterel.echat.bean.ConfigBean;
import com.alterel.echat.utils.LogUtils;

import java.util.List;

/**
 * Key/value storage, either global or bound to the logged-in user.
 */
public abstract class LocalValue {

    abstract void saveValue(Value value);

    abstract Value readValue(String userId, String key);

    abstract void deleteValues(String key);

    abstract LiveData<Value> getLiveValue(String userId, String key);

    public abstract List<Value> getValueList();

    public void setConfigs(List<ConfigBean> configBeans) {
        // The argument is matched as a LIKE pattern ending in %, so stored config rows are cleared
        // before the new list is written; a null or empty list therefore only clears them.
        deleteValues("sys_config_%");
        if (configBeans != null && !configBeans.isEmpty()) {
            for (ConfigBean configBean : configBeans) {
                // Example: a config named x with value 1 is stored under the global key
                // sys_config_x holding "1".
                putGlobalValues("sys_config_" + configBean.getName(), configBean.getValue());
            }
        }
    }

    /**
     * The key is the bare config name; the prefix is added here, matching how setConfigs stored
     * it.
     */
    public String getConfig(String key, String defaultValue) {
        return getGlobalValue("sys_config_" + key, defaultValue);
    }

    /**
     * Returns the DAO that DatabaseApi provides, which is the same lookup that setValueImpl and
     * getValueImpl make.
     */
    public static LocalValue get() {
        return DatabaseApi.get().getValueDao();
    }

    /**
     * Global values use the empty user id, so they stay readable whoever is logged in.
     */
    public void putGlobalValues(String key, String value) {
        setValueImpl("", key, value);
    }

    public String getGlobalValue(String key, String defaultValue) {
        return getValueImpl("", key, defaultValue);
    }

    /**
     * Saves a value for the logged-in user.
     *
     * @param key
     * @param value
     */
    public void putUserValue(String key, String value) {
        String uid = DatabaseApi.get().getUid();
        // When nobody is logged in, only an error is logged; the value is still saved under the
        // empty or null uid.
        if (TextUtils.isEmpty(uid)) {
            LogUtils.e(DatabaseApi.TAG, "save user value ,not login");
        }
        setValueImpl(uid, key, value);
    }

    /**
     * Reads a value of the logged-in user; returns "" when nobody is logged in.
     *
     * @param key
     * @return
     */
    public String getUserValue(String key, String defaultValue) {
        String uid = DatabaseApi.get().getUid();
        if (TextUtils.isEmpty(uid)) {
            LogUtils.e(DatabaseApi.TAG, "get user value failed,not login");
            return "";
        }
        // defaultValue is only used once a user is logged in, for a key with no stored value.
        return getValueImpl(uid, key, defaultValue);
    }

    public void setAnimGiftId(String id, int giftId) {
        // The gift id is stored as text, so 7 becomes "7" under gift_anim_ plus the given id;
        // getAnimGiftId observes the same key.
        putUserValue("gift_anim_" + id, String.valueOf(giftId));
    }

    public LiveData<Value> getAnimGiftId(String id) {
        // The LiveData re-emits whenever the value table changes, and yields null while no row
        // exists for this user and key.
        return getLiveValue("gift_anim_" + id);
    }

    private void setValueImpl(String uid, String key, String value) {
        // A new Value is built with only user id, key and value set and is handed to saveValue,
        // which writes it with INSERT OR REPLACE.
        LocalValue dao = DatabaseApi.get().getValueDao();
        Value entity = new Value();
        entity.setUserId(uid);
        entity.setKey(key);
        entity.setValue(value);
        dao.saveValue(entity);
    }

    /**
     * Reads a stored value.
     *
     * @param uid          user id, empty for global values
     * @param key          key
     * @param defaultValue returned when nothing is stored
     * @return
     */
    private String getValueImpl(String uid, String key, String defaultValue) {
        LocalValue dao = DatabaseApi.get().getValueDao();
        Value value = dao.readValue(uid, key);
        // A row whose value column is null counts as missing, so defaultValue is returned for it
        // as well.
        if (value == null || value.getValue() == null) {
            return defaultValue;
        }
        return value.getValue();
    }

    public LiveData<Value> getLiveValue(String key) {
        // The uid is read once, here, so the returned LiveData stays bound to the user who was
        // logged in when it was created.
        String uid = DatabaseApi.get().getUid();
        return getLiveValue(uid, key);
    }

}
