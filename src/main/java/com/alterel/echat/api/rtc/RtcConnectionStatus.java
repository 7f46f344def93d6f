/*
 * Wraps an RTC connection state code and reason code and turns them into readable labels through
 * two static lookup tables. These labels serve logging and RtcListener.onConnectionStateChanged.
 */
package com.alterel.echat.api.rtc;

import android.util.SparseArray;

public class RtcConnectionStatus {
    /**
     * Both tables are filled once in the static block, with keys in ascending order, which is the
     * order SparseArray.append handles without shifting entries.
     */
    private static SparseArray<String> statusArray = new SparseArray<>();
    private static SparseArray<String> reasonArray = new SparseArray<>();

    static {
        statusArray.append(1, "disconnected");
        statusArray.append(2, "connecting");
        statusArray.append(3, "connected");
        statusArray.append(4, "reconnecting");
        statusArray.append(5, "failed");

        reasonArray.append(0, "connecting");
        reasonArray.append(1, "join success");
        reasonArray.append(2, "interrupted");
        reasonArray.append(3, "banned");
        reasonArray.append(4, "join failed");
        reasonArray.append(5, "leave channel");
        reasonArray.append(6, "invalid app id");
        reasonArray.append(7, "invalid channel name");
        reasonArray.append(8, "invalid token");
        reasonArray.append(9, "token expired");
        reasonArray.append(10, "rejected");
        reasonArray.append(11, "setting proxy");
        reasonArray.append(12, "renew token");
        reasonArray.append(13, "id changed");
        reasonArray.append(14, "keep alive timeout");
    }

    private int state;
    private int reason;

    public RtcConnectionStatus(int state, int reason) {
        this.state = state;
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    /**
     * Returns null for a reason code that is not in the table, e.g. 15.
     */
    public String getReasonStr() {
        return reasonArray.get(reason);
    }

    public int getState() {
        return state;
    }

    /**
     * Unknown codes print as null; state 3 with reason 1 prints {state=connected, reason=join
     * success}.
     */
    @Override
    public String toString() {
        return "{" +
                "state=" + statusArray.get(state) +
                ", reason=" + reasonArray.get(reason) +
                '}';
    }
}
