// Stand-in for the Agora RTM SDK: a channel of one client. Members of a channel in this process
// see each other join and leave; events come on the owning client's thread.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RtmChannel {
    // Joined channels by channel id.
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;
    private boolean joined;
    // The uid this channel joined with.
    private String memberUid;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    /**
     * Only channels in this process see the join, and only through onMemberJoined.
     * onMemberCountUpdated is never called here, while Agora RTM also reports the channel's member
     * count.
     */
    public void join(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (client.uid == null) {
                client.fail(callback, 102, "not logged in");
                return;
            }
            if (!joined) {
                List<RtmChannel> members = JOINED.computeIfAbsent(id, k -> new ArrayList<>());
                RtmChannelMember member = new RtmChannelMember(client.uid, id);
                for (RtmChannel other : members) {
                    other.event(l -> l.onMemberJoined(member));
                }
                members.add(this);
                joined = true;
                memberUid = client.uid;
            }
            client.succeed(callback, null);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (!joined) {
                client.fail(callback, 1, "not in the channel");
                return;
            }
            leaveNow();
            client.succeed(callback, null);
        }
    }

    public void release() {
        synchronized (RtmClient.LOCK) {
            if (joined) {
                leaveNow();
            }
        }
    }

    // Called under the lock when the client logs out or is logged out.
    static void leaveAll(RtmClient client) {
        for (List<RtmChannel> members : new ArrayList<>(JOINED.values())) {
            for (RtmChannel channel : new ArrayList<>(members)) {
                if (channel.client == client) {
                    channel.leaveNow();
                }
            }
        }
    }

    private void leaveNow() {
        List<RtmChannel> members = JOINED.get(id);
        members.remove(this);
        if (members.isEmpty()) {
            JOINED.remove(id);
        }
        joined = false;
        RtmChannelMember member = new RtmChannelMember(memberUid, id);
        for (RtmChannel other : members) {
            other.event(l -> l.onMemberLeft(member));
        }
    }

    private void event(Consumer<RtmChannelListener> call) {
        client.post(() -> {
            if (listener != null) {
                call.accept(listener);
            }
        });
    }
}
