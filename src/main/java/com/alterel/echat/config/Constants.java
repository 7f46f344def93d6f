/*
 * Gathers the string and int constants shared across the app: message types and subtypes, call
 * actions and statuses, membership levels, blog and upload kinds, and assorted keys. Nearly all
 * are compile-time constants, which javac copies into every class that reads them, so a changed
 * value only takes effect once those classes are recompiled. The three values read from
 * NativeConfig are the exception: they are set once, when this class is initialized, and are read
 * from here at runtime.
 */
package com.alterel.echat.config;

import com.alterel.echat.api.jni.NativeConfig;

public class Constants {
    public static final String SYS_CONFIG_TEST_MODE = "amor_membership_enable";
    public static final String SYS_CONFIG_CHAT_COIN = "chat_coin";
    public static final String SYS_CONFIG_DRIFT_COIN = "bottle_coin_per_turn";
    /**
     * These NativeConfig calls run during class initialization, which a read of one of the
     * compile-time constants here does not trigger; an exception thrown by any of them surfaces as
     * ExceptionInInitializerError and leaves Constants unusable.
     */
    public static final String MESSAGE_SUBTYPE_MESSAGE_SUPPORT_TEAM = NativeConfig.getSubTypeTeam();
    public static final String SUPPORT_ID = NativeConfig.getSupportId();
    public static final String SUPPORT_AVATAR = NativeConfig.getSupportAvatar();
    public static final String MESSAGE_SUBTYPE_MESSAGE_INCOME = "income";
    public static final String MESSAGE_SUBTYPE_MESSAGE_FAKEMSG = "fakeMsg";
    public static final String MESSAGE_SUBTYPE_MESSAGE_FAKEBLOG = "fakeBlog";
    public static final String MESSAGE_SUBTYPE_CHANGED = "userChanged";
    public static final String MESSAGE_SUBTYPE_COINCHANGED = "coinChanged";
    public static final String MESSAGE_SUBTYPE_CALLCARDCHANGED = "callCardChanged";
    public static final String MESSAGE_SUBTYPE_CALLPROFIT = "callProfit";
    public static final String MESSAGE_SUBTYPE_CALLTERMINATE = "callTerminate";
    public static final String MESSAGE_SUBTYPE_FAKECALL = "fakeCall";
    public static final String MESSAGE_SUBTYPE_GIFT = "gift";
    public static final String MESSAGE_PUSH_ONLINE = "ONLINE";
    public static final String MESSAGE_TYPE_SYS = "system";
    public static final String MESSAGE_TYPE_IM = "IM";
    public static final String MESSAGE_SUBTYPE_IMAGE = "image";
    public static final String MESSAGE_SUBTYPE_TEXT = "text";
    public static final String MESSAGE_SUBTYPE_ADDFRIEND = "addFriend";
    public static final String MESSAGE_SUBTYPE_REPLYFRIEND = "replyFriend";
    public static final String MESSAGE_SUBTYPE_IM_BLOG = "imBlog";
    public static final String MESSAGE_SUBTYPE_VIDEO = "video";
    public static final String MESSAGE_SUBTYPE_REV_LOG = "rev_log";
    public static final String MESSAGE_SUBTYPE_LOG = "get_log";
    /**
     * The call-action texts equal CALL_RECEIVE, CALL_REFUSE and CALL_CANCEL below ("receive",
     * "decline", "cancel"), so a string match cannot tell which group a value came from.
     */
    public static final String CALL_ACTION_RECEIVE = "receive";
    public static final String CALL_ACTION_ACCEPT = "accept";
    public static final String CALL_ACTION_DECLINE = "decline";
    public static final String CALL_ACTION_CANCEL = "cancel";
    public static final String CALL_ACTION_INVITE = "invite";

    public static final String AF_STATUS = "af_status";
    public static final String VIP_CHECK_IN = "vip_check_in";

    /**
     * Membership levels are digit strings, not ints, so they must be compared with equals; "1"
     * here also equals VIP_CHECKED and STAR_TYPE_HOT, so only the field a value was read from
     * gives it a meaning.
     */
    public static final String MEMBER_LEVEL_NONE = "0";
    public static final String MEMBER_LEVEL_MONTH = "1";
    public static final String MEMBER_LEVEL_HAFL_YEAR = "2";
    public static final String MEMBER_LEVEL_YEAR = "3";

    public static final String VIP_CHECKED = "1";

    /**
     * Values ending in an underscore, here and in CONFIG_PREFIX and LOG_PREFIX, are prefixes that
     * form a full key once text is appended; for example, GIFT_ANIM_PREFIX + "x" gives
     * "gift_anim_x".
     */
    public static final String GIFT_ANIM_PREFIX = "gift_anim_";
    public static final String DRIFT_ID = "drift_id";
    public static final String FREE_DRIFT_COUNT = "my_remain_count";
    public static final String GLOBAL_DRIFT_COUNT = "global_drift_count";
    public static final String MY_DRIFT_COUNT = "my_drift_count";
    public static final String BOOST_MODE = "boostmode";
    public static final String MEDIA_SOURCE = "media_source";
    public static final String BOTTLE_USER_LIKE = "like";
    public static final String BOTTLE_USER_DISLIKE = "dislike";
    public static final String BOTTLE_USER_OPEN = "open";

    /**
     * CALL_SUCCESS and CALL_STATUS_SUCCESS share the text "success", so equals cannot separate
     * them.
     */
    public static final String CALL_SUCCESS = "success";
    public static final String CALL_RECEIVE = "receive";
    public static final String CALL_CANCEL = "cancel";
    public static final String CALL_REFUSE = "decline";

    public static final String BOTTLE_GUIDE_SHOW = "BOTTLE_GUIDE_SHOW";
    public static final String BOTTLE_GUIDE_NO_FREE = "BOTTLE_GUIDE_NO_FREE";

    public static final String FEEDBACK_COUNT = "feedback_count";
    public static final String USE_TEST_SERVER = "use_test_server";
    public static final String CONFIG_PREFIX = "sys_config_";

    public static final String FOLLOW_VALUE = "follow_value";
    public static final String STAR_TYPE_HOT = "1";
    public static final String STAR_TYPE_NEW = "2";
    public static final String STAR_TYPE_FOLLOW = "3";
    /**
     * The two success codes, 100 and 101, sit apart from the failure codes 1 to 4, so of these six
     * values only the successes satisfy status >= 100.
     */
    public static final int CALL_STATUS1_SUCCESS = 100;

    public static final int CALL_STATUS1_OUTGOING_SUCCESS = 101;
    public static final int CALL_STATUS1_INCOMING_MISSED = 1;
    public static final int CALL_STATUS1_INCOMING_REJECT = 2;
    public static final int CALL_STATUS1_OUTGOIN_REJECTED = 3;
    public static final int CALL_STATUS1_OUTGOIN_CANCEL = 4;

    public static final String CALL_STATUS_START = "start";
    public static final String CALL_STATUS_SUCCESS = "success";
    public static final String CALL_STATUS_BUSY = "busy";
    public static final String CALL_STATUS_HANGUP = "hangup";
    public static final String CALL_STATUS_UNKNOWN = "unknown";
    /**
     * BLOG_STATUS and BLOG_TYPE both use "1" and "2", so a bare value does not say whether it is a
     * status or a type.
     */
    public static final String BLOG_STATUS_PRIVATE = "1";
    public static final String BLOG_STATUS_PUBLIC = "2";

    public static final String BLOG_TYPE_IMAGE = "1";
    public static final String BLOG_TYPE_VIDEO = "2";

    public static final String UPLOAD_FILE_TYPE_AVATAR = "avatar";
    public static final String UPLOAD_FILE_TYPE_PHOTO = "photo";
    public static final String UPLOAD_FILE_TYPE_VIDEO = "video";
    public static final String UPLOAD_FILE_TYPE_CHAT_IMAGE = "chat_image";
    public static final String UPLOAD_FILE_TYPE_VIDEO_COVER = "video_cover";

    /**
     * Gender is an int with MALE 1 and FEMALE 0; an int field that was never assigned defaults to
     * 0 and so reads as FEMALE.
     */
    public static final int MALE = 1;
    public static final int FEMALE = 0;

    public static final String LOG_PREFIX = "log_rev_";

    public static final String TEAM_MSG_TXT = "1";
    public static final String TEAM_MSG_IMG = "2";
    public static final String TEAM_MSG_VIDEO = "3";
    public static final String EXPORT_DB_DESC = "export a snapshot of database";

    public static final String EXPORT_DB_TYPE = "export_db";
    public static final String PRODUCT_LIST3 = "product_list3";
}
