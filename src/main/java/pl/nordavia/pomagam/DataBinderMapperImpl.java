/*
 * Maps layout resource ids and root-view tags to binding classes for the data binding library. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small positive constant,
 * and getDataBinder switches on that constant. The root view's tag must then match that layout's
 * expected string before the matching BindingImpl is built from the component and view.
 * getLayoutId runs the reverse path, from tag string to layout resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric binding-variable id into its name
 * through InnerBrLookup, and unknown layouts give null or 0 rather than an exception.
 */
package pl.nordavia.pomagam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.nordavia.pomagam.databinding.ActivityMainContentBindingImpl;
import pl.nordavia.pomagam.databinding.BalanceHistoryCampaignActivityBindingImpl;
import pl.nordavia.pomagam.databinding.BalanceHistoryEmptyItemBindingImpl;
import pl.nordavia.pomagam.databinding.BalanceHistoryItemBindingImpl;
import pl.nordavia.pomagam.databinding.CampaignFeedItemBindingImpl;
import pl.nordavia.pomagam.databinding.ChoosePartnerPartnerItemBindingImpl;
import pl.nordavia.pomagam.databinding.ChoosePartnerSubpartnerItemBindingImpl;
import pl.nordavia.pomagam.databinding.CommonErrorViewBindingImpl;
import pl.nordavia.pomagam.databinding.DialogSigninAcceptTermsOfUseBindingImpl;
import pl.nordavia.pomagam.databinding.EmptyActivityBindingImpl;
import pl.nordavia.pomagam.databinding.LockActivityBindingImpl;
import pl.nordavia.pomagam.databinding.LockScreenViewBindingImpl;
import pl.nordavia.pomagam.databinding.MainActivityBindingImpl;
import pl.nordavia.pomagam.databinding.MessageHorizontalFeedItemBindingImpl;
import pl.nordavia.pomagam.databinding.MessageVerticalFeedItemBindingImpl;
import pl.nordavia.pomagam.databinding.NavigationHeaderMainActivityBindingImpl;
import pl.nordavia.pomagam.databinding.NotificationItemBindingImpl;
import pl.nordavia.pomagam.databinding.NotificationItemMusicBindingImpl;
import pl.nordavia.pomagam.databinding.PartnerActivityBindingImpl;
import pl.nordavia.pomagam.databinding.PartnerPagePartnerBindingImpl;
import pl.nordavia.pomagam.databinding.PartnerPageSubpartnerBindingImpl;
import pl.nordavia.pomagam.databinding.RecyclerActivityBindingImpl;
import pl.nordavia.pomagam.databinding.ResetPasswordActivityBindingImpl;
import pl.nordavia.pomagam.databinding.SetNewPasswordActivityBindingImpl;
import pl.nordavia.pomagam.databinding.SettingsActivityBindingImpl;
import pl.nordavia.pomagam.databinding.SignInActivityBindingImpl;
import pl.nordavia.pomagam.databinding.SignUpActivityBindingImpl;
import pl.nordavia.pomagam.databinding.SubpartnerActivityBindingImpl;
import pl.nordavia.pomagam.databinding.TutorialFragmentBindingImpl;
import pl.nordavia.pomagam.databinding.TutorialLoginFragmentBindingImpl;

/**
 * All lookup tables are static and filled once in static initializers, so instances hold no state
 * of their own and every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 30 with no gaps or repeats. They must stay positive,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as an
   * unknown layout. Each number needs a put in the static block below and a case in the switch of
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYBALANCEHISTORYCAMPAIGN = 1;

  private static final int LAYOUT_ACTIVITYEMPTY = 2;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAINCONTENT = 5;

  private static final int LAYOUT_ACTIVITYMAINNAVIGATIONHEADER = 6;

  private static final int LAYOUT_ACTIVITYPARTNERVIEWPAGER = 7;

  private static final int LAYOUT_ACTIVITYRECYCLER = 8;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYSIGNIN = 12;

  private static final int LAYOUT_ACTIVITYSIGNUP = 13;

  private static final int LAYOUT_ACTIVITYSUBPARTNER = 14;

  private static final int LAYOUT_BALANCEHISTORYEMPTYITEM = 15;

  private static final int LAYOUT_BALANCEHISTORYITEM = 16;

  private static final int LAYOUT_CHOOSEPARTNERPARTNERITEM = 17;

  private static final int LAYOUT_CHOOSEPARTNERSUBPARTNERITEM = 18;

  private static final int LAYOUT_COMMONERRORVIEW = 19;

  private static final int LAYOUT_DIALOGSIGNINACCEPTTERMSOFUSE = 20;

  private static final int LAYOUT_FEEDCAMPAIGNITEM = 21;

  private static final int LAYOUT_FEEDMESSAGEHORIZONTALITEM = 22;

  private static final int LAYOUT_FEEDMESSAGEVERTICALITEM = 23;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 24;

  private static final int LAYOUT_FRAGMENTTUTORIALLOGIN = 25;

  private static final int LAYOUT_LOCKSCREENVIEW = 26;

  private static final int LAYOUT_NOTIFICATIONITEM = 27;

  private static final int LAYOUT_NOTIFICATIONITEMMUSIC = 28;

  private static final int LAYOUT_PARTNERPAGEPARTNER = 29;

  private static final int LAYOUT_PARTNERPAGESUBPARTNER = 30;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 30 matches the thirty puts, so the array need not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class is initialized, so the table is complete before getDataBinder first
    // reads it. For example, R.layout.activity_empty maps to 2 (LAYOUT_ACTIVITYEMPTY), which
    // selects the activity_empty branch of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_history_campaign, LAYOUT_ACTIVITYBALANCEHISTORYCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_content, LAYOUT_ACTIVITYMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_navigation_header, LAYOUT_ACTIVITYMAINNAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner_viewpager, LAYOUT_ACTIVITYPARTNERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler, LAYOUT_ACTIVITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subpartner, LAYOUT_ACTIVITYSUBPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_history_empty_item, LAYOUT_BALANCEHISTORYEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_history_item, LAYOUT_BALANCEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_partner_partner_item, LAYOUT_CHOOSEPARTNERPARTNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_partner_subpartner_item, LAYOUT_CHOOSEPARTNERSUBPARTNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_error_view, LAYOUT_COMMONERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signin_accept_terms_of_use, LAYOUT_DIALOGSIGNINACCEPTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_campaign_item, LAYOUT_FEEDCAMPAIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_message_horizontal_item, LAYOUT_FEEDMESSAGEHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_message_vertical_item, LAYOUT_FEEDMESSAGEVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_login, LAYOUT_FRAGMENTTUTORIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lock_screen_view, LAYOUT_LOCKSCREENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item_music, LAYOUT_NOTIFICATIONITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_page_partner, LAYOUT_PARTNERPAGEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_page_subpartner, LAYOUT_PARTNERPAGESUBPARTNER);
  }

  /**
   * Builds the binding for one inflated root view. For a layout id missing from the table, the
   * lookup yields 0 and the method returns null without looking at the view. For a known id, the
   * view must carry a tag equal to that layout's expected string; otherwise an exception is thrown
   * rather than null returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be registered. A null tag fails fast with
      // a RuntimeException before the switch, so no branch below needs its own null check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: test the expected tag string against the tag, build the
      // binding on a match, and otherwise throw IllegalArgumentException naming the layout and the
      // received tag. For example, layoutId R.layout.activity_main gives 4, and a view tagged
      // layout/activity_main_0 then yields a MainActivityBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBALANCEHISTORYCAMPAIGN: {
          // equals is called on the literal, so a tag of any type is accepted as the argument; a
          // non-String tag simply fails the match and reaches the throw below.
          if ("layout/activity_balance_history_campaign_0".equals(tag)) {
            return new BalanceHistoryCampaignActivityBindingImpl(component, view);
          }
          // Reached when the layout is registered but the view carries some other tag, for example
          // a view inflated from a different layout but passed with this layout's id.
          throw new IllegalArgumentException("The tag for activity_balance_history_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new EmptyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            // The binding class name does not follow the layout name here: activity_lock_screen is
            // bound by LockActivityBindingImpl.
            return new LockActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINCONTENT: {
          if ("layout/activity_main_content_0".equals(tag)) {
            return new ActivityMainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNAVIGATIONHEADER: {
          if ("layout/activity_main_navigation_header_0".equals(tag)) {
            // activity_main_navigation_header is bound by NavigationHeaderMainActivityBindingImpl,
            // whose name orders the words differently from the layout name.
            return new NavigationHeaderMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_navigation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTNERVIEWPAGER: {
          if ("layout/activity_partner_viewpager_0".equals(tag)) {
            // activity_partner_viewpager is bound by PartnerActivityBindingImpl, so searching for
            // the layout name will not find this class.
            return new PartnerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partner_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLER: {
          if ("layout/activity_recycler_0".equals(tag)) {
            return new RecyclerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ResetPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
          if ("layout/activity_set_new_password_0".equals(tag)) {
            return new SetNewPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_signin_0".equals(tag)) {
            return new SignInActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new SignUpActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBPARTNER: {
          if ("layout/activity_subpartner_0".equals(tag)) {
            return new SubpartnerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subpartner is invalid. Received: " + tag);
        }
        case  LAYOUT_BALANCEHISTORYEMPTYITEM: {
          if ("layout/balance_history_empty_item_0".equals(tag)) {
            return new BalanceHistoryEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_history_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BALANCEHISTORYITEM: {
          if ("layout/balance_history_item_0".equals(tag)) {
            return new BalanceHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPARTNERPARTNERITEM: {
          if ("layout/choose_partner_partner_item_0".equals(tag)) {
            return new ChoosePartnerPartnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_partner_partner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPARTNERSUBPARTNERITEM: {
          if ("layout/choose_partner_subpartner_item_0".equals(tag)) {
            return new ChoosePartnerSubpartnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_partner_subpartner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONERRORVIEW: {
          if ("layout/common_error_view_0".equals(tag)) {
            return new CommonErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINACCEPTTERMSOFUSE: {
          if ("layout/dialog_signin_accept_terms_of_use_0".equals(tag)) {
            return new DialogSigninAcceptTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signin_accept_terms_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCAMPAIGNITEM: {
          if ("layout/feed_campaign_item_0".equals(tag)) {
            // feed_campaign_item is bound by CampaignFeedItemBindingImpl, with the words of the
            // layout name in a different order.
            return new CampaignFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_campaign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDMESSAGEHORIZONTALITEM: {
          if ("layout/feed_message_horizontal_item_0".equals(tag)) {
            return new MessageHorizontalFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_message_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDMESSAGEVERTICALITEM: {
          if ("layout/feed_message_vertical_item_0".equals(tag)) {
            return new MessageVerticalFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_message_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new TutorialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALLOGIN: {
          if ("layout/fragment_tutorial_login_0".equals(tag)) {
            return new TutorialLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKSCREENVIEW: {
          if ("layout/lock_screen_view_0".equals(tag)) {
            return new LockScreenViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_screen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMMUSIC: {
          if ("layout/notification_item_music_0".equals(tag)) {
            return new NotificationItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERPAGEPARTNER: {
          if ("layout/partner_page_partner_0".equals(tag)) {
            return new PartnerPagePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_page_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERPAGESUBPARTNER: {
          if ("layout/partner_page_subpartner_0".equals(tag)) {
            return new PartnerPageSubpartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_page_subpartner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layout id not registered above.
    // Every registered id either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for a binding built from several root views. A null or empty array returns null at
   * once, so views[0] below is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for registered layouts. A null tag throws, as
    // in the single-view variant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here builds a binding, so every call that does not throw returns null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag returns 0 without
   * touching the map, and an unknown tag also returns 0. The null check on the boxed result comes
   * first, so the Integer is unboxed only when present. For example, layout/activity_signin_0
   * returns R.layout.activity_signin.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys initializes that holder class on first use, so its map is
    // built when getLayoutId is first called rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id, or null for an id with no entry, as
   * SparseArray.get does for missing keys. For example, 2 gives item, 0 gives _all, and 21 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call. The list holds a fresh instance of the base
   * adapters mapper from the data binding library, the only dependency listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. The table is filled once, when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Ids 0 through 20 are filled in order with no gaps, 21 entries in all. Any id in that range
      // resolves to a name, and any other id resolves to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "isNotificationSupported");
      sKeys.put(2, "item");
      sKeys.put(3, "isPlaying");
      sKeys.put(4, "showContent");
      sKeys.put(5, "icon");
      sKeys.put(6, "description");
      sKeys.put(7, "isUsagePermissionGranted");
      sKeys.put(8, "title");
      sKeys.put(9, "isNotificationEnabled");
      sKeys.put(10, "partner");
      sKeys.put(11, "iconBackgroundColor");
      sKeys.put(12, "bitmapIcon");
      sKeys.put(13, "isPhonePermissionGranted");
      sKeys.put(14, "isBalanceSet");
      sKeys.put(15, "smallIcon");
      sKeys.put(16, "smallBitmapIcon");
      sKeys.put(17, "text");
      sKeys.put(18, "subpartner");
      sKeys.put(19, "user");
      sKeys.put(20, "notifications");
    }
  }

  /**
   * Holder for the tag-to-layout-id map used by getLayoutId. It inverts the tag strings tested in
   * the getDataBinder switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must equal, character for character, the literal tested in the matching switch
      // case; otherwise getLayoutId and getDataBinder would disagree about which tag belongs to a
      // layout.
      sKeys.put("layout/activity_balance_history_campaign_0", R.layout.activity_balance_history_campaign);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_content_0", R.layout.activity_main_content);
      sKeys.put("layout/activity_main_navigation_header_0", R.layout.activity_main_navigation_header);
      sKeys.put("layout/activity_partner_viewpager_0", R.layout.activity_partner_viewpager);
      sKeys.put("layout/activity_recycler_0", R.layout.activity_recycler);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_set_new_password_0", R.layout.activity_set_new_password);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_signin_0", R.layout.activity_signin);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_subpartner_0", R.layout.activity_subpartner);
      sKeys.put("layout/balance_history_empty_item_0", R.layout.balance_history_empty_item);
      sKeys.put("layout/balance_history_item_0", R.layout.balance_history_item);
      sKeys.put("layout/choose_partner_partner_item_0", R.layout.choose_partner_partner_item);
      sKeys.put("layout/choose_partner_subpartner_item_0", R.layout.choose_partner_subpartner_item);
      sKeys.put("layout/common_error_view_0", R.layout.common_error_view);
      sKeys.put("layout/dialog_signin_accept_terms_of_use_0", R.layout.dialog_signin_accept_terms_of_use);
      sKeys.put("layout/feed_campaign_item_0", R.layout.feed_campaign_item);
      sKeys.put("layout/feed_message_horizontal_item_0", R.layout.feed_message_horizontal_item);
      sKeys.put("layout/feed_message_vertical_item_0", R.layout.feed_message_vertical_item);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_login_0", R.layout.fragment_tutorial_login);
      sKeys.put("layout/lock_screen_view_0", R.layout.lock_screen_view);
      sKeys.put("layout/notification_item_0", R.layout.notification_item);
      sKeys.put("layout/notification_item_music_0", R.layout.notification_item_music);
      sKeys.put("layout/partner_page_partner_0", R.layout.partner_page_partner);
      sKeys.put("layout/partner_page_subpartner_0", R.layout.partner_page_subpartner);
    }
  }
}
