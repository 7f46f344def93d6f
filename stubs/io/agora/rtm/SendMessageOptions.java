// Stand-in for the Agora RTM SDK: options of a peer message.
package io.agora.rtm;

public class SendMessageOptions {
    /**
     * When set, a message to an offline peer is kept and delivered at the peer's next login.
     */
    public boolean enableOfflineMessaging;
}
