package com.alterel.echat.api.rtc;

import io.agora.rtm.LocalInvitation;

/**
 * 发送邀请，接受，拒绝，取消, onReceivedByPeer
 */
public interface OutListener {
    /**
     * Events for an invitation sent from this side. Accept and refuse also carry the peer's
     * response.
     */
    void onAccepted(LocalInvitation localInvitation, String response);

    void onRefused(LocalInvitation localInvitation, String response);

    void onCanceled(LocalInvitation localInvitation);

    void onReceivedByPeer(LocalInvitation localInvitation);

    void onFailure(LocalInvitation localInvitation, int ec);
}
