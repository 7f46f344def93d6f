// Stand-in for the Agora RTM SDK: a member of a channel, as told to the other members.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "RtmChannelMember{" + userId + " in " + channelId + "}";
    }
}
