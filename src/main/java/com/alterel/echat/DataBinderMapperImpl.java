/*
 * Maps this app's layout resources to the binding classes that wrap their inflated views, and maps
 * binding property ids and layout tags back to names and resource ids. A caller passes an R.layout
 * id and a root view; the id is turned into a small local number by INTERNAL_LAYOUT_ID_LOOKUP, and
 * a switch on that number checks the view's tag string and builds the matching binding class.
 * getLayoutId runs the other way, from a tag string to an R.layout id, and convertBrIdToString
 * turns a property id into its name. Lookups this class does not know return null or 0, and
 * collectDependencies hands back one more mapper that can be asked for those. Adding a layout
 * means keeping four places in step: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case with its exact tag string, and an InnerLayoutIdLookup entry, plus the import of the
 * new binding class.
 */
package com.alterel.echat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.databinding.ActivityBottleFriendBindingImpl;
import com.alterel.echat.databinding.ActivityBottleLikeBindingImpl;
import com.alterel.echat.databinding.ActivityChatBindingImpl;
import com.alterel.echat.databinding.ActivityCoinShopBindingImpl;
import com.alterel.echat.databinding.ActivityDriftAllDislikeBindingImpl;
import com.alterel.echat.databinding.ActivityDriftBottleBindingImpl;
import com.alterel.echat.databinding.ActivityDriftBottleNoResultBindingImpl;
import com.alterel.echat.databinding.ActivityDriftBottleStartDriftBindingImpl;
import com.alterel.echat.databinding.ActivityDriftBottlesSuccessBindingImpl;
import com.alterel.echat.databinding.ActivityDriftResultBindingImpl;
import com.alterel.echat.databinding.ActivityFollowListBindingImpl;
import com.alterel.echat.databinding.ActivityIncomingCallBindingImpl;
import com.alterel.echat.databinding.ActivityLoginBindingImpl;
import com.alterel.echat.databinding.ActivityMakeCallBindingImpl;
import com.alterel.echat.databinding.ActivityPostImageBindingImpl;
import com.alterel.echat.databinding.ActivityProfileBindingImpl;
import com.alterel.echat.databinding.ActivityProfileEditBindingImpl;
import com.alterel.echat.databinding.ActivityPurchaseVipBindingImpl;
import com.alterel.echat.databinding.ActivityPurchaseVipItemBindingImpl;
import com.alterel.echat.databinding.ActivitySettingBindingImpl;
import com.alterel.echat.databinding.ActivityUnlockContentBindingImpl;
import com.alterel.echat.databinding.ActivityVideoChatBindingImpl;
import com.alterel.echat.databinding.BannerImageBindingImpl;
import com.alterel.echat.databinding.DialogInsufficientBindingImpl;
import com.alterel.echat.databinding.DialogPriceOfCallBindingImpl;
import com.alterel.echat.databinding.DialogStartPackerBindingImpl;
import com.alterel.echat.databinding.DialogStartPackerImgBindingImpl;
import com.alterel.echat.databinding.FragmentCallRecordBindingImpl;
import com.alterel.echat.databinding.FragmentDashboardBindingImpl;
import com.alterel.echat.databinding.FragmentDialogsBindingImpl;
import com.alterel.echat.databinding.FragmentMessagesBindingImpl;
import com.alterel.echat.databinding.FragmentRtmStatusBindingImpl;
import com.alterel.echat.databinding.FragmentStarListBindingImpl;
import com.alterel.echat.databinding.FragmentStarsBindingImpl;
import com.alterel.echat.databinding.FragmentTakePictureBindingImpl;
import com.alterel.echat.databinding.GridItemAlbumBindingImpl;
import com.alterel.echat.databinding.GridItemGiftBindingImpl;
import com.alterel.echat.databinding.GridItemProductBindingImpl;
import com.alterel.echat.databinding.GridItemStarBindingImpl;
import com.alterel.echat.databinding.ItemAgeGenderBindingImpl;
import com.alterel.echat.databinding.LayoutButtonFollowBindingImpl;
import com.alterel.echat.databinding.LayoutGiftPanelBindingImpl;
import com.alterel.echat.databinding.ListItemCallRecordBindingImpl;
import com.alterel.echat.databinding.ListItemChatLeftBindingImpl;
import com.alterel.echat.databinding.ListItemChatRightBindingImpl;
import com.alterel.echat.databinding.ListItemDialogBindingImpl;
import com.alterel.echat.databinding.ListItemDialogWithBuyBindingImpl;
import com.alterel.echat.databinding.ListItemDriftResultLikesBindingImpl;
import com.alterel.echat.databinding.ListItemFollowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this module. It keeps no instance state, so every field it reads is a
 * static table filled once when the class or its nested holder class is first loaded. Any number
 * of instances behave the same and may share those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 49, one per binding class. Zero is never used
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "layout
   * not handled here". A new layout should take the next free number (50) and must not reuse an
   * existing one, or two cases would collide in the switch.
   */
  private static final int LAYOUT_ACTIVITYBOTTLEFRIEND = 1;

  private static final int LAYOUT_ACTIVITYBOTTLELIKE = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCOINSHOP = 4;

  private static final int LAYOUT_ACTIVITYDRIFTALLDISLIKE = 5;

  private static final int LAYOUT_ACTIVITYDRIFTBOTTLE = 6;

  private static final int LAYOUT_ACTIVITYDRIFTBOTTLENORESULT = 7;

  private static final int LAYOUT_ACTIVITYDRIFTBOTTLESTARTDRIFT = 8;

  private static final int LAYOUT_ACTIVITYDRIFTBOTTLESSUCCESS = 9;

  private static final int LAYOUT_ACTIVITYDRIFTRESULT = 10;

  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 11;

  private static final int LAYOUT_ACTIVITYINCOMINGCALL = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAKECALL = 14;

  private static final int LAYOUT_ACTIVITYPOSTIMAGE = 15;

  private static final int LAYOUT_ACTIVITYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 17;

  private static final int LAYOUT_ACTIVITYPURCHASEVIP = 18;

  private static final int LAYOUT_ACTIVITYPURCHASEVIPITEM = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYUNLOCKCONTENT = 21;

  private static final int LAYOUT_ACTIVITYVIDEOCHAT = 22;

  private static final int LAYOUT_BANNERIMAGE = 23;

  private static final int LAYOUT_DIALOGINSUFFICIENT = 24;

  private static final int LAYOUT_DIALOGPRICEOFCALL = 25;

  private static final int LAYOUT_DIALOGSTARTPACKER = 26;

  private static final int LAYOUT_DIALOGSTARTPACKERIMG = 27;

  private static final int LAYOUT_FRAGMENTCALLRECORD = 28;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 29;

  private static final int LAYOUT_FRAGMENTDIALOGS = 30;

  private static final int LAYOUT_FRAGMENTMESSAGES = 31;

  private static final int LAYOUT_FRAGMENTRTMSTATUS = 32;

  private static final int LAYOUT_FRAGMENTSTARLIST = 33;

  private static final int LAYOUT_FRAGMENTSTARS = 34;

  private static final int LAYOUT_FRAGMENTTAKEPICTURE = 35;

  private static final int LAYOUT_GRIDITEMALBUM = 36;

  private static final int LAYOUT_GRIDITEMGIFT = 37;

  private static final int LAYOUT_GRIDITEMPRODUCT = 38;

  private static final int LAYOUT_GRIDITEMSTAR = 39;

  private static final int LAYOUT_ITEMAGEGENDER = 40;

  private static final int LAYOUT_LAYOUTBUTTONFOLLOW = 41;

  private static final int LAYOUT_LAYOUTGIFTPANEL = 42;

  private static final int LAYOUT_LISTITEMCALLRECORD = 43;

  private static final int LAYOUT_LISTITEMCHATLEFT = 44;

  private static final int LAYOUT_LISTITEMCHATRIGHT = 45;

  private static final int LAYOUT_LISTITEMDIALOG = 46;

  private static final int LAYOUT_LISTITEMDIALOGWITHBUY = 47;

  private static final int LAYOUT_LISTITEMDRIFTRESULTLIKES = 48;

  /**
   * Highest local number. It equals the entry count of the lookup tables below, which are sized to
   * 49 to match.
   */
  private static final int LAYOUT_LISTITEMFOLLOW = 49;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. Its only use is to
   * turn a resource id into the small number the switch in getDataBinder works on. It is filled by
   * the static block below, which finishes before any method of this class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // One put per layout and 49 in all, each pairing a resource id with its own LAYOUT_ constant.
    // Order does not matter to SparseIntArray, but a layout left out here can never reach its
    // switch case, and getDataBinder would quietly return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottle_friend, LAYOUT_ACTIVITYBOTTLEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottle_like, LAYOUT_ACTIVITYBOTTLELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_shop, LAYOUT_ACTIVITYCOINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drift_all_dislike, LAYOUT_ACTIVITYDRIFTALLDISLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drift_bottle, LAYOUT_ACTIVITYDRIFTBOTTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drift_bottle_no_result, LAYOUT_ACTIVITYDRIFTBOTTLENORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drift_bottle_start_drift, LAYOUT_ACTIVITYDRIFTBOTTLESTARTDRIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drift_bottles_success, LAYOUT_ACTIVITYDRIFTBOTTLESSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drift_result, LAYOUT_ACTIVITYDRIFTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_list, LAYOUT_ACTIVITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_call, LAYOUT_ACTIVITYINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_call, LAYOUT_ACTIVITYMAKECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_image, LAYOUT_ACTIVITYPOSTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_vip, LAYOUT_ACTIVITYPURCHASEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_vip_item, LAYOUT_ACTIVITYPURCHASEVIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_content, LAYOUT_ACTIVITYUNLOCKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chat, LAYOUT_ACTIVITYVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_image, LAYOUT_BANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insufficient, LAYOUT_DIALOGINSUFFICIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_of_call, LAYOUT_DIALOGPRICEOFCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_packer, LAYOUT_DIALOGSTARTPACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_packer_img, LAYOUT_DIALOGSTARTPACKERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_record, LAYOUT_FRAGMENTCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialogs, LAYOUT_FRAGMENTDIALOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rtm_status, LAYOUT_FRAGMENTRTMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_star_list, LAYOUT_FRAGMENTSTARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stars, LAYOUT_FRAGMENTSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_picture, LAYOUT_FRAGMENTTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_album, LAYOUT_GRIDITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_gift, LAYOUT_GRIDITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_product, LAYOUT_GRIDITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_star, LAYOUT_GRIDITEMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_gender, LAYOUT_ITEMAGEGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_follow, LAYOUT_LAYOUTBUTTONFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_panel, LAYOUT_LAYOUTGIFTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_call_record, LAYOUT_LISTITEMCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_left, LAYOUT_LISTITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_right, LAYOUT_LISTITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dialog, LAYOUT_LISTITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dialog_with_buy, LAYOUT_LISTITEMDIALOGWITHBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drift_result_likes, LAYOUT_LISTITEMDRIFTRESULTLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_follow, LAYOUT_LISTITEMFOLLOW);
  }

  /**
   * Builds the binding for one inflated root view. It first maps layoutId to a local number; for a
   * known layout it requires the view's tag to be the exact string for that layout and then
   * constructs that binding class with the component and view. If the layout is unknown it returns
   * null, so the caller can try another mapper. If the layout is known but the tag is null or
   * wrong, it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, the default of SparseIntArray.get, and is
    // not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are handled. Every value stored in the table is between 1 and
    // 49, so this test is the same as "layout id was found".
    if(localizedLayoutId > 0) {
      // The root view's tag holds a string naming the layout, such as "layout/activity_chat_0". It
      // is read once and compared below against the one string the chosen case expects.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this fails with a
      // RuntimeException before the switch is reached. It is a different exception type from the
      // IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag, return a new binding on a match, or throw
      // with the received tag in the message. Example: for R.layout.activity_chat the table gives
      // 3, so case LAYOUT_ACTIVITYCHAT runs; a tag of "layout/activity_chat_0" returns a new
      // ActivityChatBindingImpl, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOTTLEFRIEND: {
          // The comparison is written as literal.equals(tag), so it works for a tag of any type. A
          // non-String tag simply fails the match and reaches the throw below instead of a
          // ClassCastException.
          if("layout/activity_bottle_friend_0".equals(tag)) {
            return new ActivityBottleFriendBindingImpl(component, view);
          }
          // The message includes the tag that was found, which shows which layout the view really
          // came from when the id and view do not match.
          throw new IllegalArgumentException("The tag for activity_bottle_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTLELIKE: {
          if("layout/activity_bottle_like_0".equals(tag)) {
            return new ActivityBottleLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottle_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINSHOP: {
          if("layout/activity_coin_shop_0".equals(tag)) {
            return new ActivityCoinShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIFTALLDISLIKE: {
          if("layout/activity_drift_all_dislike_0".equals(tag)) {
            return new ActivityDriftAllDislikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drift_all_dislike is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIFTBOTTLE: {
          if("layout/activity_drift_bottle_0".equals(tag)) {
            return new ActivityDriftBottleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drift_bottle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIFTBOTTLENORESULT: {
          if("layout/activity_drift_bottle_no_result_0".equals(tag)) {
            return new ActivityDriftBottleNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drift_bottle_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIFTBOTTLESTARTDRIFT: {
          if("layout/activity_drift_bottle_start_drift_0".equals(tag)) {
            return new ActivityDriftBottleStartDriftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drift_bottle_start_drift is invalid. Received: " + tag);
        }
        // Both the tag and the class use the plural "bottles", unlike the singular drift bottle
        // cases above. The tag string has to match the layout file name letter for letter.
        case  LAYOUT_ACTIVITYDRIFTBOTTLESSUCCESS: {
          if("layout/activity_drift_bottles_success_0".equals(tag)) {
            return new ActivityDriftBottlesSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drift_bottles_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIFTRESULT: {
          if("layout/activity_drift_result_0".equals(tag)) {
            return new ActivityDriftResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drift_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWLIST: {
          if("layout/activity_follow_list_0".equals(tag)) {
            return new ActivityFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMINGCALL: {
          if("layout/activity_incoming_call_0".equals(tag)) {
            return new ActivityIncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKECALL: {
          if("layout/activity_make_call_0".equals(tag)) {
            return new ActivityMakeCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTIMAGE: {
          if("layout/activity_post_image_0".equals(tag)) {
            return new ActivityPostImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEEDIT: {
          if("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEVIP: {
          if("layout/activity_purchase_vip_0".equals(tag)) {
            return new ActivityPurchaseVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_vip is invalid. Received: " + tag);
        }
        // equals is an exact match, so "layout/activity_purchase_vip_0" does not satisfy this case
        // even though it is a prefix of this tag; each of the two layouts needs its own tag.
        case  LAYOUT_ACTIVITYPURCHASEVIPITEM: {
          if("layout/activity_purchase_vip_item_0".equals(tag)) {
            return new ActivityPurchaseVipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_vip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKCONTENT: {
          if("layout/activity_unlock_content_0".equals(tag)) {
            return new ActivityUnlockContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHAT: {
          if("layout/activity_video_chat_0".equals(tag)) {
            return new ActivityVideoChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERIMAGE: {
          if("layout/banner_image_0".equals(tag)) {
            return new BannerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSUFFICIENT: {
          if("layout/dialog_insufficient_0".equals(tag)) {
            return new DialogInsufficientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insufficient is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRICEOFCALL: {
          if("layout/dialog_price_of_call_0".equals(tag)) {
            return new DialogPriceOfCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_of_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTPACKER: {
          if("layout/dialog_start_packer_0".equals(tag)) {
            return new DialogStartPackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_packer is invalid. Received: " + tag);
        }
        // Like the pair above, dialog_start_packer and dialog_start_packer_img are told apart only
        // by their full tag strings and local numbers 26 and 27.
        case  LAYOUT_DIALOGSTARTPACKERIMG: {
          if("layout/dialog_start_packer_img_0".equals(tag)) {
            return new DialogStartPackerImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_packer_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLRECORD: {
          if("layout/fragment_call_record_0".equals(tag)) {
            return new FragmentCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGS: {
          if("layout/fragment_dialogs_0".equals(tag)) {
            return new FragmentDialogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialogs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRTMSTATUS: {
          if("layout/fragment_rtm_status_0".equals(tag)) {
            return new FragmentRtmStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rtm_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARLIST: {
          if("layout/fragment_star_list_0".equals(tag)) {
            return new FragmentStarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_star_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARS: {
          if("layout/fragment_stars_0".equals(tag)) {
            return new FragmentStarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKEPICTURE: {
          if("layout/fragment_take_picture_0".equals(tag)) {
            return new FragmentTakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMALBUM: {
          if("layout/grid_item_album_0".equals(tag)) {
            return new GridItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMGIFT: {
          if("layout/grid_item_gift_0".equals(tag)) {
            return new GridItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMPRODUCT: {
          if("layout/grid_item_product_0".equals(tag)) {
            return new GridItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMSTAR: {
          if("layout/grid_item_star_0".equals(tag)) {
            return new GridItemStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGEGENDER: {
          if("layout/item_age_gender_0".equals(tag)) {
            return new ItemAgeGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_age_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONFOLLOW: {
          if("layout/layout_button_follow_0".equals(tag)) {
            return new LayoutButtonFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTPANEL: {
          if("layout/layout_gift_panel_0".equals(tag)) {
            return new LayoutGiftPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCALLRECORD: {
          if("layout/list_item_call_record_0".equals(tag)) {
            return new ListItemCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_call_record is invalid. Received: " + tag);
        }
        // The left and right chat rows are separate layouts with separate binding classes. A view
        // inflated from one cannot be bound with the id of the other, because the tag check would
        // throw.
        case  LAYOUT_LISTITEMCHATLEFT: {
          if("layout/list_item_chat_left_0".equals(tag)) {
            return new ListItemChatLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATRIGHT: {
          if("layout/list_item_chat_right_0".equals(tag)) {
            return new ListItemChatRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_right is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDIALOG: {
          if("layout/list_item_dialog_0".equals(tag)) {
            return new ListItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDIALOGWITHBUY: {
          if("layout/list_item_dialog_with_buy_0".equals(tag)) {
            return new ListItemDialogWithBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dialog_with_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRIFTRESULTLIKES: {
          if("layout/list_item_drift_result_likes_0".equals(tag)) {
            return new ListItemDriftResultLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_drift_result_likes is invalid. Received: " + tag);
        }
        // Last case, local number 49. A new layout adds its case after this one, with the tag
        // string also added to InnerLayoutIdLookup.
        case  LAYOUT_LISTITEMFOLLOW: {
          if("layout/list_item_follow_0".equals(tag)) {
            return new ListItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_follow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // either returns from its case or throws, so null here means "not handled by this mapper".
    return null;
  }

  /**
   * Multi-root form of getDataBinder. It never builds a binding: for a known layout it only checks
   * that the first view has a tag, and it returns null in every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any array index, so views[0] below is never read from a null or empty array.
    // Either case returns null without a layout lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id to local-number lookup as the single-view form, with 0 meaning not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] and later are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown only for a known layout whose first view has no tag. An unknown layout with an
        // untagged view still returns null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, using the same strings the switch in
   * getDataBinder checks. Example: "layout/grid_item_gift_0" gives R.layout.grid_item_gift, and
   * feeding that id back into getDataBinder reaches case LAYOUT_GRIDITEMGIFT. Any other string,
   * including a null one, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check keeps null from being used as a HashMap key, so a null tag is answered with 0
    // like any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the table is filled before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key. Checking before unboxing keeps an unknown tag from
    // causing a NullPointerException and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name using InnerBrLookup. Example: 23 gives "user" and 0
   * gives "_all". An id outside 0 to 25 gives null, which is SparseArray.get's default, and the
   * result is returned without a null check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be asked about layouts and property ids that this one does not
   * know, which is why the lookups above return null or 0 instead of throwing for unknown input. A
   * new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper from the AndroidX data binding library is the only dependency. A
    // new instance is created here and not cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-id to name table. As a nested class it is loaded, and its static block
   * run, only the first time convertBrIdToString touches sKeys, so callers that never convert ids
   * never fill it.
   */
  private static class InnerBrLookup {
    /**
     * Holds 26 entries, ids 0 through 25, each mapped to one distinct name. The capacity passed in
     * is a starting size only; SparseArray grows if more entries are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all", the name used for a change that covers every property instead of one named
      // field.
      sKeys.put(0, "_all");
      sKeys.put(1, "msg");
      sKeys.put(2, "gift");
      sKeys.put(3, "handler");
      sKeys.put(4, "msgType");
      sKeys.put(5, "product2");
      sKeys.put(6, "product1");
      sKeys.put(7, "blog");
      sKeys.put(8, "avatarClick");
      sKeys.put(9, "product3");
      sKeys.put(10, "file");
      sKeys.put(11, "record");
      sKeys.put(12, "errorClick");
      sKeys.put(13, "onItemCLick");
      sKeys.put(14, "bean");
      sKeys.put(15, "product");
      sKeys.put(16, "itemClick");
      sKeys.put(17, "onClickListener");
      sKeys.put(18, "userId");
      sKeys.put(19, "blogClick");
      sKeys.put(20, "app_name");
      sKeys.put(21, "buyHandler");
      sKeys.put(22, "userLoadSuccess");
      sKeys.put(23, "user");
      sKeys.put(24, "showCall");
      sKeys.put(25, "account");
    }
  }

  /**
   * Holder for the tag-string to layout-id table read by getLayoutId. Like InnerBrLookup it is
   * filled the first time sKeys is touched. Its keys must match the literal strings in
   * getDataBinder's cases, and its values are the same 49 resource ids that key
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with starting capacity 49. Under the default 0.75 load factor it will resize once
     * while the 49 puts below run, which is harmless because the map is filled only once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the same string the matching
      // switch case compares against. Example: this key maps to R.layout.activity_bottle_friend,
      // whose local number in the other table is 1.
      sKeys.put("layout/activity_bottle_friend_0", R.layout.activity_bottle_friend);
      sKeys.put("layout/activity_bottle_like_0", R.layout.activity_bottle_like);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_coin_shop_0", R.layout.activity_coin_shop);
      sKeys.put("layout/activity_drift_all_dislike_0", R.layout.activity_drift_all_dislike);
      sKeys.put("layout/activity_drift_bottle_0", R.layout.activity_drift_bottle);
      sKeys.put("layout/activity_drift_bottle_no_result_0", R.layout.activity_drift_bottle_no_result);
      sKeys.put("layout/activity_drift_bottle_start_drift_0", R.layout.activity_drift_bottle_start_drift);
      sKeys.put("layout/activity_drift_bottles_success_0", R.layout.activity_drift_bottles_success);
      sKeys.put("layout/activity_drift_result_0", R.layout.activity_drift_result);
      sKeys.put("layout/activity_follow_list_0", R.layout.activity_follow_list);
      sKeys.put("layout/activity_incoming_call_0", R.layout.activity_incoming_call);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_make_call_0", R.layout.activity_make_call);
      sKeys.put("layout/activity_post_image_0", R.layout.activity_post_image);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_purchase_vip_0", R.layout.activity_purchase_vip);
      sKeys.put("layout/activity_purchase_vip_item_0", R.layout.activity_purchase_vip_item);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_unlock_content_0", R.layout.activity_unlock_content);
      sKeys.put("layout/activity_video_chat_0", R.layout.activity_video_chat);
      sKeys.put("layout/banner_image_0", R.layout.banner_image);
      sKeys.put("layout/dialog_insufficient_0", R.layout.dialog_insufficient);
      sKeys.put("layout/dialog_price_of_call_0", R.layout.dialog_price_of_call);
      sKeys.put("layout/dialog_start_packer_0", R.layout.dialog_start_packer);
      sKeys.put("layout/dialog_start_packer_img_0", R.layout.dialog_start_packer_img);
      sKeys.put("layout/fragment_call_record_0", R.layout.fragment_call_record);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dialogs_0", R.layout.fragment_dialogs);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_rtm_status_0", R.layout.fragment_rtm_status);
      sKeys.put("layout/fragment_star_list_0", R.layout.fragment_star_list);
      sKeys.put("layout/fragment_stars_0", R.layout.fragment_stars);
      sKeys.put("layout/fragment_take_picture_0", R.layout.fragment_take_picture);
      sKeys.put("layout/grid_item_album_0", R.layout.grid_item_album);
      sKeys.put("layout/grid_item_gift_0", R.layout.grid_item_gift);
      sKeys.put("layout/grid_item_product_0", R.layout.grid_item_product);
      sKeys.put("layout/grid_item_star_0", R.layout.grid_item_star);
      sKeys.put("layout/item_age_gender_0", R.layout.item_age_gender);
      sKeys.put("layout/layout_button_follow_0", R.layout.layout_button_follow);
      sKeys.put("layout/layout_gift_panel_0", R.layout.layout_gift_panel);
      sKeys.put("layout/list_item_call_record_0", R.layout.list_item_call_record);
      sKeys.put("layout/list_item_chat_left_0", R.layout.list_item_chat_left);
      sKeys.put("layout/list_item_chat_right_0", R.layout.list_item_chat_right);
      sKeys.put("layout/list_item_dialog_0", R.layout.list_item_dialog);
      sKeys.put("layout/list_item_dialog_with_buy_0", R.layout.list_item_dialog_with_buy);
      sKeys.put("layout/list_item_drift_result_likes_0", R.layout.list_item_drift_result_likes);
      // Last of the 49 entries. A layout added here without a switch case would get a valid id
      // from getLayoutId, but getDataBinder would return null for that id unless
      // INTERNAL_LAYOUT_ID_LOOKUP and the switch were updated too.
      sKeys.put("layout/list_item_follow_0", R.layout.list_item_follow);
    }
  }
}
