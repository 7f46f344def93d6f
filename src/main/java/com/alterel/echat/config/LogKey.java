/*
 * Defines the text of log keys as constants of an interface, so each is implicitly public, static
 * and final and is copied into reading classes at compile time. Values are lowercase snake_case in
 * most cases and are grouped by flow: login, photo picking, purchases and subscriptions, profile,
 * coins, VIP check, discovery, chat, calls, bottles, fake calls and video ratings. A nested Value
 * interface adds three parameter-name keys. Several values differ from their constant names, and
 * two pairs of constants share one value, so the text, not the name, identifies an entry.
 */
package com.alterel.echat.config;

public interface LogKey {

    String SPLASH = "splash";
    String PUSH_ERROR = "push_error";
    String LOGIN_PAGE_SHOW = "login_page_show";
    /**
     * The text is shorter than the name: LOGIN_VISITOR_CLICK gives "login_vis_click", and the
     * PICK_PHOTO keys use the "p_photo_" form.
     */
    String LOGIN_VISITOR_CLICK = "login_vis_click";
    String LOGIN_FACEBOOK_CLICK = "login_fb_click";
    String LOGIN_SUCCESS = "login_success";
    String LOGIN_FAILED = "login_failed";
    String PICK_PHOTO_REQUEST = "p_photo_req";
    String PICK_PHOTO_OK = "p_photo_ok";
    String PICK_PHOTO_FAILED = "p_photo_fail";

    /**
     * PURCHASE_START carries an "_app" suffix that the other purchase keys lack, so a match on
     * exactly "purchase_start" would not find it.
     */
    String PURCHASE_START = "purchase_start_app";
    String PURCHASE_REQ = "purchase_req";
    String PURCHASE_OK = "purchase_ok";
    String PURCHASE_FAILED = "purchase_fail";
    String PURCHASE_CANCEL = "purchase_cancel";
    String PURCHASE_DETAIL_FAILED = "purchase_detail_fail";
    String CHECK_PURCHASE_FAILED = "check_purchase_fail";
    String CHECK_PURCHASE_OK = "check_purchase_ok";

    /**
     * SUBS_REQ and SUBS_OK use the longer "sub_request" and "sub_success", while the SUB_ keys use
     * short forms such as "sub_fail".
     */
    String SUBS_REQ = "sub_request";
    String SUBS_OK = "sub_success";
    String SUB_FAIL = "sub_fail";
    String SUB_CANCEL = "sub_cancel";
    String SUB_DETAIL_FAILED = "sub_detail_fail";
    String CHECK_SUB_FAILED = "check_sub_fail";
    String CHECK_SUB_OK = "check_sub_ok";
    String CHECK_SUB = "check_sub";

    String CHECK_PURCHASE = "check_purchase";

    /**
     * Both ack values are spelled "acknowlege" in their text, and changing that text changes the
     * value recorded for every later entry.
     */
    String ACK_FAILED = "acknowlege_fail";

    String ACK_OK = "acknowlege_ok";

    String CONSUME_FAILED = "consume_fail";

    String CONSUME_OK = "consume_ok";
    String EVALUATION_PAGE_SHOW = "evaluation_page_show";
    String EVALUATION_SUCCESS = "evaluation_success";
    String EVALUATION_FAILED = "evaluation_failed";
    String EVALUATION_CANCEL = "evaluation_cancel";
    String PROFILE_SETTING_CLICK = "profile_setting_click";
    String PROFILE_VIP_CLICK = "profile_vip_click";
    String PROFILE_COIN_CLICK = "profile_coin_click";
    /**
     * These banner keys record under "selfie_" text even though the constants start with PROFILE_.
     */
    String PROFILE_BANNER_VIP_CLICK = "selfie_vip_banner_click";
    String PROFILE_BANNER_COIN_CLICK = "selfie_coin_banner_click";
    String PROFILE_EDIT_CLICK = "profile_edit_click";
    String PROFILE_AVATER_CLICK = "profile_avater_click";
    String PROFILE_LOCK_SHOW = "profile_lock_show";
    String COIN_PAGE_CANCEL = "coin_page_cancel";
    String COIN_PAGE_SHOW = "coin_page_show";
    String COIN_PURCHASE_CLICK = "coin_purchase_click";
    String COIN_FLOATING_BUTTON_SHOW = "coin_floating_button_show";
    String COIN_FLOATING_BUTTON_CLICK = "coin_floating_button_click";
    String VIP_CHECK_WINDOW_SHOW = "vip_check_window_show";
    String VIP_CHECK_CLICK = "vip_check_click";
    String VIP_CHECK_SUCCESS = "vip_check_success";
    /**
     * DISCOVER_PAGE_SHOW and STAR_DISCOVER_SHOW both equal "discover_page_show", so an entry under
     * that text cannot show which constant produced it.
     */
    String DISCOVER_PAGE_SHOW = "discover_page_show";
    String STAR_DISCOVER_SHOW = "discover_page_show";
    String STAR_DISCOVER_CLICK = "discover_card_click";
    /**
     * STAR_NEW_SHOW has the same text, "new_page_show", as NEW_PAGE_SHOW further down.
     */
    String STAR_NEW_SHOW = "new_page_show";
    String STAR_NEW_CLICK = "new_card_click";
    String SUB_PAGE_SHOW = "sub_page_show";
    String SUB_ITEM_CLICK = "sub_item_click";
    String CHAT_WINDOW_SHOW = "chat_window_show";
    String CHAT_WINDOW_SEND_CLICK = "chat_window_send_click";
    String CHAT_PIC_CLICK = "chat_pic_click";
    String CHAT_GIFT_CLICK = "chat_gift_click";
    String CHAT_PIC_SEND_SUCCESS = "chat_pic_send_success";
    String CHAT_GIFT_SEND_SUCCESS = "chat_gift_send_success";
    String SELFIE_CALL_CLICK = "selfie_call_click";
    String SELFIE_CHAT_CLICK = "selfie_chat_click";
    String SELFIE_FOLLOW_CLICK = "selfie_follow_click";
    String SELFIE_PAGE_SHOW = "selfie_page_show";
    /**
     * The OUT family has show, cancel and buy keys, while the WINDOW family has only show and buy.
     */
    String COINRUNOUT_OUT_SHOW = "coinrunout_out_show";
    String COINRUNOUT_OUT_CANCEL = "coinrunout_out_cancel";
    String COINRUNOUT_OUT_BUY = "coinrunout_out_buy";
    String COINRUNOUT_WINDOW_SHOW = "coinrunout_window_show";
    String COINRUNOUT_WINDOW_BUY = "coinrunout_window_buy";
    String PROFILE_RES_PREVIEW_CLICK = "profile_res_preview_click";
    String COIN_OFFER_WINDOW_SHOW = "coin_offer_window_show";
    String COIN_OFFER_WINDOW_CLICK = "coin_offer_window_click";
    String COIN_OFFER_WINDOW_CANCEL = "coin_offer_window_cancel";
    String CALL_HISTORY_CLICK = "call_history_click";
    String CALL_HISTORY_INFO_CLICK = "call_history_info_click";
    String CALL_OUT_REQUEST = "call_out_request";
    String CALL_OUT_WAIT_SHOW = "call_out_wait_show";
    String CALL_OUT_BUSY = "call_out_busy";
    String CALL_OUT_SEVER_SUCCESS = "call_out_sever_success";
    String CALL_CONNECT_SUCCESS = "call_connect_success";
    String CALL_OUT_RECEIVE = "call_out_receive";
    String CALL_OUT_REFUSE = "call_out_refuse";
    String CALL_OUT_CANCEL = "call_out_cancel";
    String CALL_OUT_START = "call_out_start";
    String CALL_OUT_FAILED = "call_out_failed";
    String CALL_OUT_SUCCESS = "call_out_success";
    String CALL_OUT_END = "call_out_end";
    String CALL_OUT_COIN_SUCCESS = "call_out_coin_success";
    String CHAT_ITEM_CLICK = "chat_item_click";
    String CHAT_CALL_CLICK = "chat_call_click";
    String CHAT_TEXT_SEND_SUCCESS = "chat_text_send_success";
    String NEW_PAGE_SHOW = "new_page_show";
    String BOTTLE_TAB_CLICK = "bottle_tab_click";
    String BOTTLE_HOMEPAGE_THROW_CLICK = "bottle_homepage_throw_click";
    String BOTTLE_EXIT_CLICK = "bottle_exit_click";
    String BOTTLE_COVERPAGE_SHOW = "bottle_coverpage_show";
    String BOTTLE_COVERPAGE_DISCOVER_CLICK = "bottle_coverpage_discover_click";
    String BOTTLE_MATCH_SHOW = "bottle_match_show";
    String BOTTLE_MATCH_RESHOW_SENDMSG = "bottle_match_reshow_sendmsg";
    String BOTTLE_MATCH_HANGUP = "bottle_match_hangup";
    String BOTTLE_SEARCH_RESULT_SHOW = "bottle_search_result_show";
    String BOTTLE_SEARCH_RESULT_RULE_SHOW = "bottle_search_result_rule_show";
    String BOTTLE_SEARCH_RESULT_RULE_CLICK = "bottle_search_result_rule_click";
    String BOTTLE_SEARCH_RESULT_RECLICK = "bottle_search_result_reclick";
    String BOTTLE_SEARCH_RESULT_CLICK = "bottle_search_result_click";
    String BOTTLE_SEARCH_RESULT_EMPTY_SHOW = "bottle_search_result_empty_show";
    String BOTTLE_SEARCH_RESULT_EMPTY_TRY = "bottle_search_result_empty_try";
    String BOTTLE_MATCH_PICKUP = "bottle_match_pickup";
    String BOTTLE_MATCH_RESHOW = "bottle_match_reshow";
    String BOTTLE_MATCH_RESHOW_CALL = "bottle_match_reshow_call";
    String BOTTLE_EXIT_DIALOG = "bottle_exit_dialog";
    String BOTTLE_LOADING_SHOW = "bottle_loading_show";
    String BOTTLE_EXIT_DIALOG_STAY = "bottle_exit_dialog_stay";

    String BOTTLE_EXIT_DIALOG_CONFIRM = "bottle_exit_dialog_confirm";
    String BOTTLE_SEARCH_NOONE_SHOW = "bottle_search_noone_show";
    String BOTTLE_SEARCH_NOONE_TRY_CLICK = "bottle_search_noone_try_click";
    String BOTTLE_ENDPAGE_SHOW = "bottle_endpage_show";
    String BOTTLE_ENDPAGE_THROW_CLICK = "bottle_endpage_throw_click";
    String BOTTLE_ENDPAGE_HOME_CLICK = "bottle_endpage_home_click";

    String BOTTLE_ENDPAGE_ANCHOR_CLICK = "bottle_endpage_anchor_click";

    String BOTTLE_ANCHOR_SHOW = "bottle_anchor_show";
    String BOTTLE_ANCHOR_LIKE = "bottle_anchor_like";
    String BOTTLE_ANCHOR_DISLIKE = "bottle_anchor_dislike";

    String BOTTLE_ANCHOR_EXIT = "bottle_anchor_exit";
    String DOWNLOAD_BLOG_ERROR = "download_blog_error";
    String FAKE_CALL_SHOW = "fake_call_show";
    String FAKE_CALL_HANGUP = "fake_call_hangup";
    String FAKE_CALL_PICKUP = "fake_call_pickup";

    String VIDEO_TAG_CLICK = "video_tag_click";
    String VIDEO_TAG_CANCEL = "video_tag_cancel";
    String VIDEO_GOOD_CLICK = "video_good_click";
    String VIDEO_BAD_CLICK = "video_bad_click";
    /**
     * These two keys drop "top" from their text; for example, CHAT_TOP_BANNER_COIN_CLICK records
     * "chat_banner_coin_click".
     */
    String CHAT_TOP_BANNER_COIN_CLICK = "chat_banner_coin_click";
    String CHAT_TOP_BANNER_VIP_CLICK = "chat_banner_vip_click";
    /**
     * The INTERACTIVE_ values start with a capital I, unlike every other value here, and String
     * equality is case-sensitive, so "interactive_tag_click" would not match.
     */
    String INTERACTIVE_TAG_CANCEL = "Interactive_tag_cancel";
    String INTERACTIVE_TAG_CLICK = "Interactive_tag_click";
    String INTERACTIVE_GOOD_CLICK = "Interactive_good_click";
    String INTERACTIVE_BAD_CLICK = "Interactive_bad_click";

    /**
     * Value is a member interface, so it is implicitly public and static; it is reached as
     * LogKey.Value.FROM, and its three fields are constants as well.
     */
    interface Value {

        String FROM = "from";
        String ID = "id";
        String EXTRA_VALUE = "extra_value";

    }
}
