// Stand-in for the Agora RTM SDK: events of one client. Called on the client's own thread.
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    /**
     * state: 1 disconnected, 2 connecting, 3 connected, 4 reconnecting, 5 aborted.
     * reason: 1 login, 2 login success, 6 logout, 8 the same uid logged in elsewhere.
     */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
