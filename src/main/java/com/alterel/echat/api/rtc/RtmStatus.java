/*
 * Holds a signalling connection state code and reason code, with static tables that map them to
 * labels for toString and getReasonStr. AgoraApi keeps the latest one and publishes it through
 * LiveData.
 */
package com.alterel.echat.api.rtc;

import android.util.SparseArray;

public class RtmStatus {
    private static SparseArray<String> statusArray = new SparseArray<>();
    private static SparseArray<String> reasonArray = new SparseArray<>();

    static {
        statusArray.append(1, "disconnected");
        statusArray.append(2, "connecting");
        statusArray.append(3, "connected");
        statusArray.append(4, "reconnecting");
        statusArray.append(5, "aborted");

        // Reason codes start at 1, so code 0 or any code above 8 has no label: getReasonStr
        // returns null and toString prints reason=null.
        reasonArray.append(1, "login");
        reasonArray.append(2, "login_success");
        reasonArray.append(3, "login_failure");
        reasonArray.append(4, "login_timeout");
        reasonArray.append(5, "interrupted");
        reasonArray.append(6, "logout");
        reasonArray.append(7, "banned_by_server");
        reasonArray.append(8, "remote_login");
    }

    /**
     * Raw codes as passed in; they are not checked against the tables.
     */
    private int state;
    private int reason;

    public RtmStatus(int state, int reason) {
        this.state = state;
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public String getReasonStr() {
        return reasonArray.get(reason);
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "{" +
                "state=" + statusArray.get(state) +
                ", reason=" + reasonArray.get(reason) +
                '}';
    }
}
