// Stand-in for the Agora RTM SDK: a call invitation this client received.
package io.agora.rtm;

public class RemoteInvitation {
    private final String callerId;
    private final String channelId;
    private final String content;
    // Passed to the caller with the accept or refuse.
    String response = "";
    LocalInvitation local;
    RtmCallManager caller;
    RtmCallManager callee;
    // Set once accepted, refused or canceled.
    boolean ended;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "RemoteInvitation{caller=" + callerId + ", channel=" + channelId + "}";
    }
}
