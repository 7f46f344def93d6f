/*
 * Stores and reads call records for the currently logged-in user. Public wrappers fetch the uid
 * from DatabaseApi and pass it to the Room queries, so callers never supply it. Saving stamps each
 * record with that uid and cuts createTime from milliseconds to seconds before a
 * replace-on-conflict insert. getGroup then matches records by that seconds value, together with a
 * peer id and call type taken from a CallLog.
 */
package com.alterel.echat.api.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.CallLog;
import com.alterel.echat.api.db.entity.CallRecord;

import java.util.List;

@Dao
public abstract class CallRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void save(List<CallRecord> records);

    public void saveRecordList(List<CallRecord> recordList) {
        // The records are changed in place, so saving the same objects twice divides createTime by
        // 1000 again. Integer division truncates: 5999 becomes 5.
        for (CallRecord callRecord : recordList) {
            callRecord.setLoginUserId(DatabaseApi.get().getUid());
            callRecord.setCreateTime(callRecord.getCreateTime()/1000L);//不保存毫秒
        }
        save(recordList);
    }

    @Query("SELECT * FROM CallRecord WHERE loginUserId=:loginUserId ORDER BY createTime DESC limit 1")
    abstract CallRecord getLatest(String loginUserId);

    public CallRecord getLatest() {
        return getLatest(DatabaseApi.get().getUid());
    }

    @Query("SELECT * FROM CallRecord WHERE loginUserId=:loginUserId AND userId=:userId ORDER BY createTime DESC limit 1")
    abstract CallRecord getRecord(String loginUserId, String userId);

    /**
     * The channelId is passed as the userId argument of the query.
     */
    public CallRecord getRecord(String channelId) {
        return getRecord(DatabaseApi.get().getUid(), channelId);
    }

    @Query("SELECT * FROM CallLog WHERE loginUserId=:loginUserId ORDER BY createTime DESC")
    abstract DataSource.Factory<Integer, CallLog> get(String loginUserId);

    /**
     * This pages over the CallLog table, not CallRecord, newest createTime first.
     */
    public DataSource.Factory<Integer, CallLog> getDataSource() {
        return get(DatabaseApi.get().getUid());
    }

    @Query("SELECT * FROM CallRecord WHERE loginUserId = :loginUserId AND createTime = :createTime AND hostUser=:userId AND callType=:callType ")
    abstract List<CallRecord> get(String loginUserId, long createTime, String userId, int callType);

    public List<CallRecord> getGroup(CallLog group) {
        // getStatus1 is passed as callType and getPeerUserId as hostUser. createTime must already
        // be in the seconds form that saveRecordList stores.
        return get(DatabaseApi.get().getUid(), group.getCreateTime(), group.getPeerUserId(), group.getStatus1());
    }
}
