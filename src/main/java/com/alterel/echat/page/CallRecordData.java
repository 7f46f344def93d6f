/*
 * Keeps call history in step between the server and the local database. record reports a call
 * action to the server and only logs the outcome. recordCallLocal writes a video-call message to
 * the message table, keyed by channel id, and updateSecs later amends it. refreshRecord pages the
 * server's call-record list into the record table until it overlaps the newest stored record, then
 * signals the caller once. getStatus turns a stored record into a coloured status label for
 * display.
 */
package com.alterel.echat.page;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.MessageDao;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.CallRecord;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.config.Constants;
import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.FormatUtils;
import com.alterel.echat.utils.LogUtils;

import java.util.List;

import retrofit2.Call;

public class CallRecordData {
    public static final String TAG = CallRecordData.class.getSimpleName();

    public static void record(String type, String channelId, String peerUserId) {
        LogUtils.d(TAG, "start record: " + channelId + "," + peerUserId);
        HttpApi.get().callAction(type, channelId, peerUserId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                LogUtils.d(TAG, "record success ");
            }

            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                LogUtils.d(TAG, "record failed ");
            }
        });
    }

    /**
     * Looks up the call message saved for this channel and overwrites its duration; nothing
     * happens if no such message was stored.
     */
    public static void updateSecs(String channelId, int secs) {
        MessageDao dao = DatabaseApi.get().getMsgDao();
        Message message = dao.getCallMessage(channelId);
        if (message != null) {
            message.setSecs(secs);
            dao.updateMessage(message);
        }
    }

    /**
     * incomingUser is the other party in both directions: it is the sender for incoming calls and
     * the receiver for outgoing ones. It is also the peer the message is filed under. Both it and
     * the logged-in account are dereferenced, so neither may be null.
     */
    public static void recordCallLocal(String channelId, int callStatus, boolean incoming, User incomingUser) {
        Message message = new Message();
        message.setType("IM");
        message.setSubType("video");
        message.setCallStatus(callStatus);
        message.setChannelId(channelId);

        Account loginAccount = VideoApp.account();
        if (incoming) {
            message.setFromUserId(incomingUser.getUserId());
            message.setFromAccount(incomingUser.getAccount());
            message.setToAccount(loginAccount.getAccount());
            message.setToUserId(loginAccount.getUserId());
        } else {
            message.setFromUserId(loginAccount.getUserId());
            message.setFromAccount(loginAccount.getAccount());
            message.setToUserId(incomingUser.getUserId());
            message.setToAccount(incomingUser.getAccount());
        }
        message.setPeerUserId(incomingUser.getUserId());
        DatabaseApi.get()
                .getMsgDao()
                .saveMessage(message, incomingUser, System.currentTimeMillis());
    }


    /**
     * With nothing stored yet, a single page of 40 is fetched; otherwise pages of 20 are fetched
     * until one contains the newest stored record.
     */
    public static void refreshRecord(Callback1<Void> callback) {
        CallRecord record = DatabaseApi.get().getRecordDao().getLatest();
        if (record == null) {
            load(null, 1, 40, callback);
        } else {
            load(record, 1, 20, callback);
        }
    }

    /**
     * Offsets start at 1 and advance by count, so a refresh with a stored record asks for (1,20),
     * then (21,20), then (41,20) and so on. The chain stops on an empty page, on an error, after a
     * first load with no stored record, or when a page holds the stored record's channel id. Each
     * of these ends calls callback exactly once.
     */
    private static void load(CallRecord latest, int offset, int count, Callback1<Void> callback) {
        LogUtils.d(TAG, "start load," + "offset=" + offset + " count=" + count);
        HttpApi.get().getCallRecordList(offset, count).enqueue(new HttpCallback<BaseBean<List<CallRecord>>>() {
            @Override
            public void onSuccess(Call<BaseBean<List<CallRecord>>> call, BaseBean<List<CallRecord>> response) {
                List<CallRecord> data = response.getData();
                if (data == null || data.isEmpty()) {
                    callback.onCallback(null);
                    return;
                }
                LogUtils.d(TAG, "save record:" + data.size());
                // Every fetched page is saved, including the one that finally matches, before
                // deciding whether to fetch another.
                DatabaseApi.get().getRecordDao().saveRecordList(data);
                if (latest == null) {
                    callback.onCallback(null);
                    return;
                }
                for (CallRecord record : data) {
                    if (TextUtils.equals(record.getChannelId(), latest.getChannelId())) {
                        callback.onCallback(null);
                        return;
                    }
                }
                LogUtils.d(TAG, "latest:" + latest.getChannelId());
                // the latest local record is not in this page yet, fetch the next one
                load(latest, offset + count, count, callback);
            }

            @Override
            public void onError(Call<BaseBean<List<CallRecord>>> call, Throwable t) {
                super.onError(call, t);
                callback.onCallback(null);

            }
        });
    }


    public static SpannableStringBuilder getStatus(Context context, CallRecord record) {
        String title;
        int color;
        // Only incoming missed calls get the badge colour; every other status uses the secondary
        // text colour.
        int status = record.getStatus1();
        if (status == Constants.CALL_STATUS1_INCOMING_MISSED) {
            color = ResourcesCompat.getColor(context.getResources(), R.color.badgeColor, null);
        } else {
            color = ResourcesCompat.getColor(context.getResources(), R.color.textColorSecondary, null);
        }

        // Statuses without their own case fall to default. It shows the formatted duration as
        // outgoing when the logged-in user placed the call, and as incoming otherwise.
        switch (status) {
            default:
                String duration = FormatUtils.formatDuration(record.getDuringSec());
                if (TextUtils.equals(record.getLoginUserId(), record.getFromUserId())) {
                    title = context.getString(R.string.outgoing_s, duration);
                } else {
                    title = context.getString(R.string.incoming_s, duration);
                }
                break;
            case Constants.CALL_STATUS1_OUTGOIN_CANCEL:
                title = context.getString(R.string.canceled);
                break;
            case Constants.CALL_STATUS1_OUTGOIN_REJECTED:
                title = context.getString(R.string.not_connect);
                break;
            case Constants.CALL_STATUS1_INCOMING_MISSED:
                title = context.getString(R.string.missed);
                break;
            case Constants.CALL_STATUS1_INCOMING_REJECT:
                title = context.getString(R.string.rejected);
                break;
        }


        // The colour span covers the whole title, from index 0 to its length.
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        style.setSpan(new ForegroundColorSpan(color),
                0,
                title.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }


}
