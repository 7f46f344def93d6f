/*
 * Callbacks for call invitations received from a remote peer, one per outcome, each given the
 * RemoteInvitation.
 */
package com.alterel.echat.api.rtc;

import io.agora.rtm.RemoteInvitation;

/**
 * 取消，拒绝，接受，收到邀请，
 */
public interface InListener {

    void onCanceled(RemoteInvitation inviter);

    void onRefused(RemoteInvitation inviter);

    void onAccepted(RemoteInvitation inviter);

    void onReceived(RemoteInvitation inviter);

    void onFailure(RemoteInvitation inviter, int errorCode);
}
