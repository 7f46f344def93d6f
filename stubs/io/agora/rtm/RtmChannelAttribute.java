// Stand-in for the Agora RTM SDK: a channel attribute (the app only names the type; the
// stand-in sets none).
package io.agora.rtm;

public class RtmChannelAttribute {
}
