/*
 * Implements each InListener callback with an empty body, so invitation events can be ignored or a
 * subclass can override just some of them.
 */
package com.alterel.echat.api.rtc.core;

import com.alterel.echat.api.rtc.InListener;

import io.agora.rtm.RemoteInvitation;

public class DefaultCallInListener implements InListener{
    @Override
    public void onCanceled(RemoteInvitation inviter) {

    }

    @Override
    public void onRefused(RemoteInvitation inviter) {

    }

    @Override
    public void onAccepted(RemoteInvitation inviter) {

    }

    @Override
    public void onReceived(RemoteInvitation inviter) {

    }

    @Override
    public void onFailure(RemoteInvitation inviter, int errorCode) {

    }
}
