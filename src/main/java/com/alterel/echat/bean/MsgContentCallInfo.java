/*
 * A MsgContentBase subtype carrying a MsgCallInfo, whose status and channel id handleMessage
 * copies for "video".
 */
package com.alterel.echat.bean;

public class MsgContentCallInfo extends MsgContentBase {
    public MsgCallInfo videoCallInfo;
}
