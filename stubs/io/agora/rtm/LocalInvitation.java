// Stand-in for the Agora RTM SDK: a call invitation this client sends.
package io.agora.rtm;

public class LocalInvitation {
    final String calleeId;
    private String channelId;
    private String content;
    // The callee's side, once sent to an online callee.
    RemoteInvitation remote;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "LocalInvitation{callee=" + calleeId + ", channel=" + channelId + "}";
    }
}
