/*
 * Holds lowercase snake_case string constants; as interface fields they are implicitly public,
 * static and final, and are read as LogFrom.CHAT without an instance.
 */
package com.alterel.echat.config;

public interface LogFrom {

    String DASHBOARD = "dashboard";
    String CHAT_LIST = "chat_list";
    String CHAT = "chat";
    String START_PACK = "start_pack";
    String CHAT_MSG = "chat_msg";
    String CALL_LOG = "call_log";
    String BOTTLE_CALL = "bottle_call";
    String NO_BOTTLES = "no_bottles";
    String INSUFFICIENT_DIALOG = "insufficient_dialog";
    String UNLOCK_CONTENT = "unlock_content";
    String CHAT_IMAGE = "chat_image";
    String PROFILE_PIC = "profile_pic";
    String PROFILE_VIDEO = "profile_video";
    String PROFILE = "profile";
    String CALL_NO_COINS = "call_no_coins";
    /**
     * The recorded text is "runout_out_dialog" exactly as written, and callers that compare
     * strings match on that text, not on the name.
     */
    String RUNOUT_OUT_DIALOG = "runout_out_dialog";
    String VIDEO_CHAT_NO_COINS = "video_chat_no_coins";
    String CHAT_GIFT = "chat_gift";
    String VIP_BUY = "vip_buy";
    String VIDEO_GIFT = "video_gift";
    String FAKE_CALL = "fake_call";
}
