// Stand-in for the Agora RTM SDK: call invitations of one client, routed to the callee's client
// in this process. Events come on each client's own thread.
package io.agora.rtm;

import java.util.function.Consumer;

public class RtmCallManager {
    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /**
     * The callee gets onRemoteInvitationReceived and the caller onLocalInvitationReceivedByPeer;
     * when the callee is offline the caller gets onLocalInvitationFailure with 1.
     */
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        // Invitations reach only clients logged in within this process. The Agora RTM service
        // delivers them over the network, and an unanswered one fails after a timeout. Here no
        // timer runs, so an invitation stays pending until it is answered or canceled.
        synchronized (RtmClient.LOCK) {
            if (client.uid == null) {
                client.fail(callback, 102, "not logged in");
                return;
            }
            client.succeed(callback, null);
            RtmClient callee = RtmClient.online(invitation.calleeId);
            if (callee == null) {
                event(l -> l.onLocalInvitationFailure(invitation, 1));
                return;
            }
            RemoteInvitation remote = new RemoteInvitation(client.uid, invitation.getChannelId(), invitation.getContent());
            remote.local = invitation;
            remote.caller = this;
            remote.callee = callee.getRtmCallManager();
            invitation.remote = remote;
            remote.callee.event(l -> l.onRemoteInvitationReceived(remote));
            event(l -> l.onLocalInvitationReceivedByPeer(invitation));
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, false);
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            RemoteInvitation remote = invitation == null ? null : invitation.remote;
            if (remote == null || remote.ended || remote.caller != this) {
                client.fail(callback, 1, "no pending invitation");
                return;
            }
            remote.ended = true;
            client.succeed(callback, null);
            event(l -> l.onLocalInvitationCanceled(invitation));
            remote.callee.event(l -> l.onRemoteInvitationCanceled(remote));
        }
    }

    // The callee's accept or refuse of a pending invitation, told to both sides.
    private void answer(RemoteInvitation invitation, ResultCallback<Void> callback, boolean accept) {
        synchronized (RtmClient.LOCK) {
            if (invitation == null || invitation.ended || invitation.callee != this) {
                client.fail(callback, 1, "no pending invitation");
                return;
            }
            invitation.ended = true;
            client.succeed(callback, null);
            String response = invitation.response;
            if (accept) {
                event(l -> l.onRemoteInvitationAccepted(invitation));
                invitation.caller.event(l -> l.onLocalInvitationAccepted(invitation.local, response));
            } else {
                event(l -> l.onRemoteInvitationRefused(invitation));
                invitation.caller.event(l -> l.onLocalInvitationRefused(invitation.local, response));
            }
        }
    }

    // Calls the listener set at the time the event runs, on this client's thread.
    private void event(Consumer<RtmCallEventListener> call) {
        client.post(() -> {
            RtmCallEventListener l = listener;
            if (l != null) {
                call.accept(l);
            }
        });
    }
}
