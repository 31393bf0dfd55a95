/*
 * Connects the app's layout resources to their binding classes for the data binding library, in
 * both directions. getDataBinder turns a layout resource id into a local index from 1 to 42
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the string expected for
 * that layout, and builds the matching binding. getLayoutId goes the other way, from a tag string
 * to a resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All three tables are static, filled once during class initialization and
 * only read afterwards. collectDependencies hands the library one further mapper to consult
 * alongside this one.
 */
package com.live.mepl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.databinding.ActivityAddBalanceWebviewBindingImpl;
import com.live.mepl.databinding.ActivityAddPlaceBindingImpl;
import com.live.mepl.databinding.ActivityFeedbackBindingImpl;
import com.live.mepl.databinding.ActivityLiveRoomNewBindingImpl;
import com.live.mepl.databinding.ActivityLiveRoomPrivateNewBindingImpl;
import com.live.mepl.databinding.ActivityLoginBindingImpl;
import com.live.mepl.databinding.ActivityLoginEmailBindingImpl;
import com.live.mepl.databinding.ActivityLoginOtpVerificationBindingImpl;
import com.live.mepl.databinding.ActivityMySubscriptionBindingImpl;
import com.live.mepl.databinding.ActivityMyWalletBindingImpl;
import com.live.mepl.databinding.ActivityNavigationBindingImpl;
import com.live.mepl.databinding.ActivityNotificationBindingImpl;
import com.live.mepl.databinding.ActivityOnlineTimeBindingImpl;
import com.live.mepl.databinding.ActivityRegistrationBindingImpl;
import com.live.mepl.databinding.ActivityRewardHistoryBindingImpl;
import com.live.mepl.databinding.ActivitySettingBindingImpl;
import com.live.mepl.databinding.ActivitySplashBindingImpl;
import com.live.mepl.databinding.ActivityUserDetailBindingImpl;
import com.live.mepl.databinding.ActivityWatchVideoConfirmationBindingImpl;
import com.live.mepl.databinding.ActivityWebViewBindingImpl;
import com.live.mepl.databinding.AdapterBottomTopupBindingImpl;
import com.live.mepl.databinding.AdapterBroadcasterBindingImpl;
import com.live.mepl.databinding.AdapterChatBindingImpl;
import com.live.mepl.databinding.AdapterGiftchatBindingImpl;
import com.live.mepl.databinding.AdapterMySubscriptionBindingImpl;
import com.live.mepl.databinding.AdapterNavigationBindingImpl;
import com.live.mepl.databinding.AdapterNotificationBindingImpl;
import com.live.mepl.databinding.AdapterPrivateInvitationBindingImpl;
import com.live.mepl.databinding.AdapterPrivateListBindingImpl;
import com.live.mepl.databinding.AdapterRewardBindingImpl;
import com.live.mepl.databinding.AdapterTransactionBindingImpl;
import com.live.mepl.databinding.AdapterWalletBindingImpl;
import com.live.mepl.databinding.AddBalanceDialogBindingImpl;
import com.live.mepl.databinding.BroadcastRegisterDialogBindingImpl;
import com.live.mepl.databinding.DialogBottomSheetParentBindingImpl;
import com.live.mepl.databinding.DialogPopupBindingImpl;
import com.live.mepl.databinding.DialogUserDetailBindingImpl;
import com.live.mepl.databinding.FragmentLoginEmailBindingImpl;
import com.live.mepl.databinding.FragmentRegistrationEmailBindingImpl;
import com.live.mepl.databinding.LayoutNavigationContentBindingImpl;
import com.live.mepl.databinding.LayoutNavigationHeaderBindingImpl;
import com.live.mepl.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library calls into this mapper only through the DataBinderMapper methods
 * overridden here, and it keeps no instance state. All lookups go through the static tables, so
 * separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indexes run from 1 to 42 without gaps and start at 1 on purpose: SparseIntArray.get
   * returns 0 for a missing key, so 0 must stay free to mean that a layout id does not belong to
   * this table.
   */
  private static final int LAYOUT_ACTIVITYADDBALANCEWEBVIEW = 1;

  /**
   * Each index is used twice: as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in
   * getDataBinder. A new layout needs an unused index, a put in the static block, a switch case
   * and a tag entry in InnerLayoutIdLookup, or the tables disagree.
   */
  private static final int LAYOUT_ACTIVITYADDPLACE = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYLIVEROOMNEW = 4;

  private static final int LAYOUT_ACTIVITYLIVEROOMPRIVATENEW = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 7;

  private static final int LAYOUT_ACTIVITYLOGINOTPVERIFICATION = 8;

  private static final int LAYOUT_ACTIVITYMYSUBSCRIPTION = 9;

  private static final int LAYOUT_ACTIVITYMYWALLET = 10;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 12;

  private static final int LAYOUT_ACTIVITYONLINETIME = 13;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 14;

  private static final int LAYOUT_ACTIVITYREWARDHISTORY = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYWATCHVIDEOCONFIRMATION = 19;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 20;

  /**
   * Indexes from 21 up to 32 cover the adapter layouts. They follow the same pattern as the
   * activity layouts above, so their numbering is no different to the lookup.
   */
  private static final int LAYOUT_ADAPTERBOTTOMTOPUP = 21;

  private static final int LAYOUT_ADAPTERBROADCASTER = 22;

  private static final int LAYOUT_ADAPTERCHAT = 23;

  private static final int LAYOUT_ADAPTERGIFTCHAT = 24;

  private static final int LAYOUT_ADAPTERMYSUBSCRIPTION = 25;

  private static final int LAYOUT_ADAPTERNAVIGATION = 26;

  private static final int LAYOUT_ADAPTERNOTIFICATION = 27;

  private static final int LAYOUT_ADAPTERPRIVATEINVITATION = 28;

  private static final int LAYOUT_ADAPTERPRIVATELIST = 29;

  private static final int LAYOUT_ADAPTERREWARD = 30;

  private static final int LAYOUT_ADAPTERTRANSACTION = 31;

  private static final int LAYOUT_ADAPTERWALLET = 32;

  private static final int LAYOUT_ADDBALANCEDIALOG = 33;

  private static final int LAYOUT_BROADCASTREGISTERDIALOG = 34;

  private static final int LAYOUT_DIALOGBOTTOMSHEETPARENT = 35;

  private static final int LAYOUT_DIALOGPOPUP = 36;

  private static final int LAYOUT_DIALOGUSERDETAIL = 37;

  private static final int LAYOUT_FRAGMENTLOGINEMAIL = 38;

  private static final int LAYOUT_FRAGMENTREGISTRATIONEMAIL = 39;

  private static final int LAYOUT_LAYOUTNAVIGATIONCONTENT = 40;

  private static final int LAYOUT_LAYOUTNAVIGATIONHEADER = 41;

  /**
   * 42 is the highest index and also the number of entries, which matches the initial capacity
   * passed to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 42;

  /**
   * Keys are R.layout resource ids and values are the local indexes above. The capacity of 42 is
   * only a starting size, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialized, before any method here can read the table. Example:
    // R.layout.activity_login maps to 6, so getDataBinder with that id goes into the
    // LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_balance_webview, LAYOUT_ACTIVITYADDBALANCEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_place, LAYOUT_ACTIVITYADDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room_new, LAYOUT_ACTIVITYLIVEROOMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room_private_new, LAYOUT_ACTIVITYLIVEROOMPRIVATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_otp_verification, LAYOUT_ACTIVITYLOGINOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_subscription, LAYOUT_ACTIVITYMYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_time, LAYOUT_ACTIVITYONLINETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_history, LAYOUT_ACTIVITYREWARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_video_confirmation, LAYOUT_ACTIVITYWATCHVIDEOCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // From here on the keys are adapter, dialog, fragment and shared layout ids. Every one of them
    // also has a tag entry in InnerLayoutIdLookup under the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bottom_topup, LAYOUT_ADAPTERBOTTOMTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_broadcaster, LAYOUT_ADAPTERBROADCASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat, LAYOUT_ADAPTERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_giftchat, LAYOUT_ADAPTERGIFTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_subscription, LAYOUT_ADAPTERMYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_navigation, LAYOUT_ADAPTERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification, LAYOUT_ADAPTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_private_invitation, LAYOUT_ADAPTERPRIVATEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_private_list, LAYOUT_ADAPTERPRIVATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reward, LAYOUT_ADAPTERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_transaction, LAYOUT_ADAPTERTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wallet, LAYOUT_ADAPTERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_balance_dialog, LAYOUT_ADDBALANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_register_dialog, LAYOUT_BROADCASTREGISTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_parent, LAYOUT_DIALOGBOTTOMSHEETPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_detail, LAYOUT_DIALOGUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email, LAYOUT_FRAGMENTLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_email, LAYOUT_FRAGMENTREGISTRATIONEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_content, LAYOUT_LAYOUTNAVIGATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_header, LAYOUT_LAYOUTNAVIGATIONHEADER);
    // This is the 42nd put, so every constant declared above has exactly one resource id that
    // leads to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Gets its result in three steps: resource id to local index, index to expected tag string, tag
   * match to a new binding. It returns null when the layout id is not in this table. It throws
   * when the id is known but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table gives 0 here. For example, a layout id from another
    // module falls through to the final return of null without the view ever being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 42, so this test holds exactly for the ids put in the
    // static block.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known, so views of unknown layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails loudly here instead of returning null, so the
        // caller is not left thinking the layout is unhandled.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the literal first, so a tag that is not a String simply fails
      // equals and ends in that case's IllegalArgumentException, whose message shows the tag's
      // toString. All 42 indexes have a case, so no positive index ever gets past the switch.
      switch(localizedLayoutId) {
        // Example: with the activity_add_balance_webview id and a root tagged
        // "layout/activity_add_balance_webview_0", the lookup gives 1 and a new
        // ActivityAddBalanceWebviewBindingImpl is built around the view.
        case  LAYOUT_ACTIVITYADDBALANCEWEBVIEW: {
          if ("layout/activity_add_balance_webview_0".equals(tag)) {
            return new ActivityAddBalanceWebviewBindingImpl(component, view);
          }
          // Reached when the view carries some other tag, for example a view inflated from a
          // different layout than the one whose id was passed in.
          throw new IllegalArgumentException("The tag for activity_add_balance_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPLACE: {
          if ("layout/activity_add_place_0".equals(tag)) {
            return new ActivityAddPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // The two live room layouts are separate entries with separate tags and binding classes. A
        // view from one cannot be bound as the other: a mismatch lands in that case's throw.
        case  LAYOUT_ACTIVITYLIVEROOMNEW: {
          if ("layout/activity_live_room_new_0".equals(tag)) {
            return new ActivityLiveRoomNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEROOMPRIVATENEW: {
          if ("layout/activity_live_room_private_new_0".equals(tag)) {
            return new ActivityLiveRoomPrivateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room_private_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if ("layout/activity_login_email_0".equals(tag)) {
            return new ActivityLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOTPVERIFICATION: {
          if ("layout/activity_login_otp_verification_0".equals(tag)) {
            return new ActivityLoginOtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSUBSCRIPTION: {
          if ("layout/activity_my_subscription_0".equals(tag)) {
            return new ActivityMySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINETIME: {
          if ("layout/activity_online_time_0".equals(tag)) {
            return new ActivityOnlineTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDHISTORY: {
          if ("layout/activity_reward_history_0".equals(tag)) {
            return new ActivityRewardHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHVIDEOCONFIRMATION: {
          if ("layout/activity_watch_video_confirmation_0".equals(tag)) {
            return new ActivityWatchVideoConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_video_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The adapter cases from here through LAYOUT_ADAPTERWALLET each accept only their own tag,
        // exactly as the activity cases above do.
        case  LAYOUT_ADAPTERBOTTOMTOPUP: {
          if ("layout/adapter_bottom_topup_0".equals(tag)) {
            return new AdapterBottomTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bottom_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBROADCASTER: {
          if ("layout/adapter_broadcaster_0".equals(tag)) {
            return new AdapterBroadcasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_broadcaster is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHAT: {
          if ("layout/adapter_chat_0".equals(tag)) {
            return new AdapterChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGIFTCHAT: {
          if ("layout/adapter_giftchat_0".equals(tag)) {
            return new AdapterGiftchatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_giftchat is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYSUBSCRIPTION: {
          if ("layout/adapter_my_subscription_0".equals(tag)) {
            return new AdapterMySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNAVIGATION: {
          if ("layout/adapter_navigation_0".equals(tag)) {
            return new AdapterNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATION: {
          if ("layout/adapter_notification_0".equals(tag)) {
            return new AdapterNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRIVATEINVITATION: {
          if ("layout/adapter_private_invitation_0".equals(tag)) {
            return new AdapterPrivateInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_private_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRIVATELIST: {
          if ("layout/adapter_private_list_0".equals(tag)) {
            return new AdapterPrivateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_private_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREWARD: {
          if ("layout/adapter_reward_0".equals(tag)) {
            return new AdapterRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRANSACTION: {
          if ("layout/adapter_transaction_0".equals(tag)) {
            return new AdapterTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWALLET: {
          if ("layout/adapter_wallet_0".equals(tag)) {
            return new AdapterWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wallet is invalid. Received: " + tag);
        }
        // The dialog cases use tags built from the layout file name, such as
        // "layout/add_balance_dialog_0", just like the other cases.
        case  LAYOUT_ADDBALANCEDIALOG: {
          if ("layout/add_balance_dialog_0".equals(tag)) {
            return new AddBalanceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_balance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTREGISTERDIALOG: {
          if ("layout/broadcast_register_dialog_0".equals(tag)) {
            return new BroadcastRegisterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcast_register_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETPARENT: {
          if ("layout/dialog_bottom_sheet_parent_0".equals(tag)) {
            return new DialogBottomSheetParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if ("layout/dialog_popup_0".equals(tag)) {
            return new DialogPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERDETAIL: {
          if ("layout/dialog_user_detail_0".equals(tag)) {
            return new DialogUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEMAIL: {
          if ("layout/fragment_login_email_0".equals(tag)) {
            return new FragmentLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONEMAIL: {
          if ("layout/fragment_registration_email_0".equals(tag)) {
            return new FragmentRegistrationEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONCONTENT: {
          if ("layout/layout_navigation_content_0".equals(tag)) {
            return new LayoutNavigationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONHEADER: {
          if ("layout/layout_navigation_header_0".equals(tag)) {
            return new LayoutNavigationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_header is invalid. Received: " + tag);
        }
        // Last case, index 42. Any new layout gets a case after this one, with a tag that matches
        // its entry in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, because every case either returns a binding or throws.
    return null;
  }

  /**
   * The form of getDataBinder that takes several root views. It checks the arguments the same way
   * as the single-view form, but its switch has no cases. So a known layout id with a tagged first
   * view still ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here, before views[0] is read, keeps a null or empty array from raising an
    // exception while indexing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, so 0 again means the id is not one of the 42
    // layouts here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same rule as the single-view form: a known layout whose first root has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its resource id. It returns 0 for a null tag and for any
   * tag that is not in the table. Example: "layout/activity_login_0" gives
   * R.layout.activity_login, while "layout/activity_login_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer that is null for an unknown tag. Unboxing it straight into
    // the int return would throw a NullPointerException, so it is tested first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id: 0 and 1 have names, and any other id gives
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the base adapters mapper from the data
   * binding library. The library consults that mapper next to this one, so layouts and variable
   * ids it knows are still resolved.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is only built when the class is first initialized, on the
   * first read of sKeys. Class initialization runs the static block to completion before any
   * thread can read the array.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Variable ids are keys 0 and 1. convertBrIdToString returns these names unchanged, so the
      // strings must stay exactly as written.
      sKeys.put(0, "_all");
      sKeys.put(1, "paramLogin");
    }
  }

  /**
   * Holds the tag-to-resource-id direction used by getLayoutId, the inverse of the path that
   * getDataBinder takes through its switch.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a capacity of 42 gives a table of 64 buckets
     * with a resize threshold of 48. The 42 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key must be the same string as the literal in the matching getDataBinder case. If one
      // changes alone, getLayoutId would give an id whose binding then fails the tag check.
      sKeys.put("layout/activity_add_balance_webview_0", R.layout.activity_add_balance_webview);
      sKeys.put("layout/activity_add_place_0", R.layout.activity_add_place);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_live_room_new_0", R.layout.activity_live_room_new);
      sKeys.put("layout/activity_live_room_private_new_0", R.layout.activity_live_room_private_new);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout/activity_login_otp_verification_0", R.layout.activity_login_otp_verification);
      sKeys.put("layout/activity_my_subscription_0", R.layout.activity_my_subscription);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_online_time_0", R.layout.activity_online_time);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_reward_history_0", R.layout.activity_reward_history);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_watch_video_confirmation_0", R.layout.activity_watch_video_confirmation);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/adapter_bottom_topup_0", R.layout.adapter_bottom_topup);
      sKeys.put("layout/adapter_broadcaster_0", R.layout.adapter_broadcaster);
      sKeys.put("layout/adapter_chat_0", R.layout.adapter_chat);
      sKeys.put("layout/adapter_giftchat_0", R.layout.adapter_giftchat);
      sKeys.put("layout/adapter_my_subscription_0", R.layout.adapter_my_subscription);
      sKeys.put("layout/adapter_navigation_0", R.layout.adapter_navigation);
      sKeys.put("layout/adapter_notification_0", R.layout.adapter_notification);
      sKeys.put("layout/adapter_private_invitation_0", R.layout.adapter_private_invitation);
      sKeys.put("layout/adapter_private_list_0", R.layout.adapter_private_list);
      sKeys.put("layout/adapter_reward_0", R.layout.adapter_reward);
      sKeys.put("layout/adapter_transaction_0", R.layout.adapter_transaction);
      sKeys.put("layout/adapter_wallet_0", R.layout.adapter_wallet);
      sKeys.put("layout/add_balance_dialog_0", R.layout.add_balance_dialog);
      sKeys.put("layout/broadcast_register_dialog_0", R.layout.broadcast_register_dialog);
      sKeys.put("layout/dialog_bottom_sheet_parent_0", R.layout.dialog_bottom_sheet_parent);
      sKeys.put("layout/dialog_popup_0", R.layout.dialog_popup);
      sKeys.put("layout/dialog_user_detail_0", R.layout.dialog_user_detail);
      sKeys.put("layout/fragment_login_email_0", R.layout.fragment_login_email);
      sKeys.put("layout/fragment_registration_email_0", R.layout.fragment_registration_email);
      sKeys.put("layout/layout_navigation_content_0", R.layout.layout_navigation_content);
      sKeys.put("layout/layout_navigation_header_0", R.layout.layout_navigation_header);
      // This is the 42nd entry, one for each constant in INTERNAL_LAYOUT_ID_LOOKUP. So every
      // layout that getDataBinder can build also resolves here from its tag.
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
