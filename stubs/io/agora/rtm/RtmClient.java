// Stand-in for the Agora RTM SDK: a small working replacement that routes logins, peer messages,
// call invitations and channels between the RtmClient instances of this process (no network).
// Each client calls its listeners and result callbacks on its own thread, in order, never inside
// the caller's call. A test makes the other person as a second client with createInstance.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {
    // Guards all routing state: the clients, their logins, invitations and channels.
    static final Object LOCK = new Object();
    // Logged-in clients by uid.
    private static final Map<String, RtmClient> ONLINE = new HashMap<>();
    // Messages kept for peers that were offline, by the peer's uid.
    private static final Map<String, List<Kept>> KEPT = new HashMap<>();
    private static int clientCount;

    private final RtmClientListener listener;
    private final RtmCallManager callManager;
    private final ExecutorService events;
    // Set while logged in.
    String uid;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
        callManager = new RtmCallManager(this);
        final int number;
        synchronized (LOCK) {
            number = ++clientCount;
        }
        events = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "rtm-client-" + number);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    /**
     * Reports states 2 then 3. A client already logged in with this uid is aborted (state 5,
     * reason 8). Messages kept for this uid are delivered after the login succeeds.
     */
    public void login(String token, String uid, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (this.uid != null) {
                fail(callback, 8, "already logged in");
                return;
            }
            if (uid == null || uid.isEmpty()) {
                fail(callback, 3, "invalid user id");
                return;
            }
            post(() -> listener.onConnectionStateChanged(2, 1));
            RtmClient other = ONLINE.put(uid, this);
            if (other != null) {
                other.drop();
                other.post(() -> other.listener.onConnectionStateChanged(5, 8));
            }
            this.uid = uid;
            post(() -> listener.onConnectionStateChanged(3, 2));
            succeed(callback, null);
            List<Kept> kept = KEPT.remove(uid);
            if (kept != null) {
                for (Kept k : kept) {
                    post(() -> listener.onMessageReceived(k.message, k.fromUid));
                }
            }
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (uid == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            ONLINE.remove(uid);
            drop();
            post(() -> listener.onConnectionStateChanged(1, 6));
            succeed(callback, null);
        }
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (uid == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            succeed(callback, null);
        }
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /**
     * An online peer gets the message at once. For an offline peer the send fails with 4 when
     * offline messaging is on (the message is kept for the peer's next login), else with 3.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (uid == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            String from = uid;
            RtmMessage received = message.copyReceivedAt(System.currentTimeMillis());
            RtmClient peer = ONLINE.get(peerId);
            if (peer != null) {
                peer.post(() -> peer.listener.onMessageReceived(received, from));
                succeed(callback, null);
            } else if (options != null && options.enableOfflineMessaging) {
                KEPT.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new Kept(from, received));
                fail(callback, 4, "peer offline, message kept for its next login");
            } else {
                fail(callback, 3, "peer offline");
            }
        }
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        synchronized (LOCK) {
            if (uid == null) {
                fail(callback, 102, "not logged in");
                return;
            }
            Map<String, Boolean> result = new HashMap<>();
            for (String peerId : peerIds) {
                result.put(peerId, ONLINE.containsKey(peerId));
            }
            succeed(callback, result);
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    static RtmClient online(String uid) {
        return ONLINE.get(uid);
    }

    // Ends this client's session: it leaves its channels and is no longer logged in.
    private void drop() {
        RtmChannel.leaveAll(this);
        uid = null;
    }

    void post(Runnable runnable) {
        events.execute(runnable);
    }

    <T> void succeed(ResultCallback<T> callback, T result) {
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) {
            ErrorInfo errorInfo = new ErrorInfo(code, description);
            post(() -> callback.onFailure(errorInfo));
        }
    }

    private static class Kept {
        final String fromUid;
        final RtmMessage message;

        Kept(String fromUid, RtmMessage message) {
            this.fromUid = fromUid;
            this.message = message;
        }
    }
}
