// Stand-in for the Agora RTM SDK: a text message between peers.
package io.agora.rtm;

public class RtmMessage {
    private String text;
    private long serverReceivedTs;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * When the stand-in's router took the message, in milliseconds since the epoch.
     */
    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    RtmMessage copyReceivedAt(long ts) {
        RtmMessage copy = new RtmMessage();
        copy.text = text;
        copy.serverReceivedTs = ts;
        return copy;
    }
}
