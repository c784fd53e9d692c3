/*
 * Maps the app's layout resources to their binding classes, so the data binding runtime can build
 * a binding object for an inflated view. getDataBinder first turns the resource id into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag string against the
 * one tag accepted for that layout before constructing the matching BindingImpl. getLayoutId runs
 * the other way, from tag string to resource id, and convertBrIdToString turns a property number
 * into its name; both read static tables filled once when their holder classes load.
 * collectDependencies supplies two further mappers beside this one.
 */
package com.obrodor.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodor.gamebox.databinding.ActivityBillBindingImpl;
import com.obrodor.gamebox.databinding.ActivityCouponHallBindingImpl;
import com.obrodor.gamebox.databinding.ActivityDealMoreBindingImpl;
import com.obrodor.gamebox.databinding.ActivityForgetPwdBindingImpl;
import com.obrodor.gamebox.databinding.ActivityGameDetailBindingImpl;
import com.obrodor.gamebox.databinding.ActivityImageDetailBindingImpl;
import com.obrodor.gamebox.databinding.ActivityQuickLoginBindingImpl;
import com.obrodor.gamebox.databinding.ActivityRankBindingImpl;
import com.obrodor.gamebox.databinding.ActivitySafeBindingImpl;
import com.obrodor.gamebox.databinding.ActivityTestBindingImpl;
import com.obrodor.gamebox.databinding.ActivityTestDownloadListBindingImpl;
import com.obrodor.gamebox.databinding.ActivityVipBindingImpl;
import com.obrodor.gamebox.databinding.FragmentDealBindingImpl;
import com.obrodor.gamebox.databinding.FragmentEventBindingImpl;
import com.obrodor.gamebox.databinding.FragmentHomeVideoBindingImpl;
import com.obrodor.gamebox.databinding.FragmentRankBindingImpl;
import com.obrodor.gamebox.databinding.FragmentUserBindingImpl;
import com.obrodor.gamebox.databinding.ItemEventBindingImpl;
import com.obrodor.gamebox.databinding.ItemTaskBindingImpl;
import com.obrodor.gamebox.databinding.LayoutBannerBindingImpl;
import com.obrodor.gamebox.databinding.LayoutRankTopBindingImpl;
import com.obrodor.gamebox.databinding.PostDetailActivity2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys run from 1 to 22 with no gaps, and 0 is left unused on purpose: SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYBILL = 1;

  private static final int LAYOUT_ACTIVITYCOUPONHALL = 2;

  private static final int LAYOUT_ACTIVITYDEALMORE = 3;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 4;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 7;

  private static final int LAYOUT_ACTIVITYRANK = 8;

  private static final int LAYOUT_ACTIVITYSAFE = 9;

  private static final int LAYOUT_ACTIVITYTEST = 10;

  private static final int LAYOUT_ACTIVITYTESTDOWNLOADLIST = 11;

  private static final int LAYOUT_ACTIVITYVIP = 12;

  private static final int LAYOUT_FRAGMENTDEAL = 13;

  private static final int LAYOUT_FRAGMENTEVENT = 14;

  private static final int LAYOUT_FRAGMENTHOMEVIDEO = 15;

  private static final int LAYOUT_FRAGMENTRANK = 16;

  private static final int LAYOUT_FRAGMENTUSER = 17;

  private static final int LAYOUT_ITEMEVENT = 18;

  private static final int LAYOUT_ITEMTASK = 19;

  private static final int LAYOUT_LAYOUTBANNER = 20;

  private static final int LAYOUT_LAYOUTRANKTOP = 21;

  private static final int LAYOUT_POSTDETAILACTIVITY2 = 22;

  /**
   * The 22 is only an initial capacity matching the entries put below, so adding a layout without
   * raising it still works, just with a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Keys are R.layout resource ids and values are the local constants above. A new layout needs
    // an entry here, a constant, a case in getDataBinder and a tag in InnerLayoutIdLookup, or
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_hall, LAYOUT_ACTIVITYCOUPONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_more, LAYOUT_ACTIVITYDEALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_download_list, LAYOUT_ACTIVITYTESTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal, LAYOUT_FRAGMENTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_video, LAYOUT_FRAGMENTHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_top, LAYOUT_LAYOUTRANKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_activity2, LAYOUT_POSTDETAILACTIVITY2);
  }

  /**
   * Returns null only when the layout id is not in the table; for a known layout it either returns
   * a binding or throws, so a null result always means "unknown layout", never "bad view".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, for example a layout belonging to another module, so
    // the > 0 test skips the tag check and the switch entirely and the method ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading the tag happens before the switch, so a known layout with an untagged root view
      // fails here with a RuntimeException no matter which case it would have reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILL: {
          // Each layout accepts exactly one tag, ending in _0. For example, a view from
          // R.layout.activity_bill tagged "layout/activity_bill_0" gets an
          // ActivityBillBindingImpl, while the same view with any other tag reaches the throw
          // below.
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          // A tag that does not match a known layout is reported at once with the received tag in
          // the message, rather than returned as null, which callers would take to mean an unknown
          // layout.
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONHALL: {
          if ("layout/activity_coupon_hall_0".equals(tag)) {
            return new ActivityCouponHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALMORE: {
          if ("layout/activity_deal_more_0".equals(tag)) {
            return new ActivityDealMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDOWNLOADLIST: {
          if ("layout/activity_test_download_list_0".equals(tag)) {
            return new ActivityTestDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEAL: {
          if ("layout/fragment_deal_0".equals(tag)) {
            return new FragmentDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIDEO: {
          if ("layout/fragment_home_video_0".equals(tag)) {
            return new FragmentHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          if ("layout/layout_banner_0".equals(tag)) {
            return new LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKTOP: {
          if ("layout/layout_rank_top_0".equals(tag)) {
            return new LayoutRankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_top is invalid. Received: " + tag);
        }
        // Every case follows the same pattern of one tag string and one binding class, and all 22
        // local ids have a case, so no known layout can fall out of the switch.
        case  LAYOUT_POSTDETAILACTIVITY2: {
          if ("layout/post_detail_activity2_0".equals(tag)) {
            return new PostDetailActivity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_activity2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views; only the first view's tag is read,
   * so the others are never checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check comes before views[0] is read, so such input returns null instead of
    // throwing an index or null pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so no layout here is bound from several roots. Traced: a known
      // layout whose first view is tagged still ends in return null, while one whose first view
      // has no tag throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its resource id, with 0 standing for both a null tag and an unknown
   * one; for example "layout/item_task_0" gives R.layout.item_task while "layout/item_task_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so the null test must come before unboxing; unboxing a
    // missing entry directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For a number in 0 to 25 this returns the matching field name, for example 14 gives "is_good";
   * any other number gives null, since SparseArray.get returns null for a missing key and nothing
   * is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new instance of each mapper is created on every call and nothing is cached here; the list's
   * capacity of 2 fits exactly the two mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is filled only when convertBrIdToString first
   * touches sKeys, not when the outer mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Keys must equal the BR field values one for one; _all sits at 0 and is the id used when
      // every property is reported as changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "collect");
      sKeys.put(3, "data");
      sKeys.put(4, "exp");
      sKeys.put(5, "fans");
      sKeys.put(6, "game");
      sKeys.put(7, "gameList");
      sKeys.put(8, "gameName");
      sKeys.put(9, "getgood");
      sKeys.put(10, "gold");
      sKeys.put(11, "height");
      sKeys.put(12, "isH5");
      sKeys.put(13, "isHot");
      sKeys.put(14, "is_good");
      sKeys.put(15, "iscollect");
      sKeys.put(16, "level");
      sKeys.put(17, "login");
      sKeys.put(18, "login2");
      sKeys.put(19, "money");
      sKeys.put(20, "nicename");
      sKeys.put(21, "read");
      sKeys.put(22, "supermemberlevel");
      sKeys.put(23, "uinfo");
      sKeys.put(24, "url");
      sKeys.put(25, "width");
    }
  }

  /**
   * Inverse of the tags checked in getDataBinder: each key here is the exact string one case
   * compares against, so any tag that case accepts maps back to the same resource id. Like
   * InnerBrLookup, it is filled on first use, here the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // A tag added to a case in getDataBinder without an entry here still binds, but getLayoutId
      // would return 0 for it, so the two must be kept in step.
      sKeys.put("layout/activity_bill_0", com.obrodor.gamebox.R.layout.activity_bill);
      sKeys.put("layout/activity_coupon_hall_0", com.obrodor.gamebox.R.layout.activity_coupon_hall);
      sKeys.put("layout/activity_deal_more_0", com.obrodor.gamebox.R.layout.activity_deal_more);
      sKeys.put("layout/activity_forget_pwd_0", com.obrodor.gamebox.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_game_detail_0", com.obrodor.gamebox.R.layout.activity_game_detail);
      sKeys.put("layout/activity_image_detail_0", com.obrodor.gamebox.R.layout.activity_image_detail);
      sKeys.put("layout/activity_quick_login_0", com.obrodor.gamebox.R.layout.activity_quick_login);
      sKeys.put("layout/activity_rank_0", com.obrodor.gamebox.R.layout.activity_rank);
      sKeys.put("layout/activity_safe_0", com.obrodor.gamebox.R.layout.activity_safe);
      sKeys.put("layout/activity_test_0", com.obrodor.gamebox.R.layout.activity_test);
      sKeys.put("layout/activity_test_download_list_0", com.obrodor.gamebox.R.layout.activity_test_download_list);
      sKeys.put("layout/activity_vip_0", com.obrodor.gamebox.R.layout.activity_vip);
      sKeys.put("layout/fragment_deal_0", com.obrodor.gamebox.R.layout.fragment_deal);
      sKeys.put("layout/fragment_event_0", com.obrodor.gamebox.R.layout.fragment_event);
      sKeys.put("layout/fragment_home_video_0", com.obrodor.gamebox.R.layout.fragment_home_video);
      sKeys.put("layout/fragment_rank_0", com.obrodor.gamebox.R.layout.fragment_rank);
      sKeys.put("layout/fragment_user_0", com.obrodor.gamebox.R.layout.fragment_user);
      sKeys.put("layout/item_event_0", com.obrodor.gamebox.R.layout.item_event);
      sKeys.put("layout/item_task_0", com.obrodor.gamebox.R.layout.item_task);
      sKeys.put("layout/layout_banner_0", com.obrodor.gamebox.R.layout.layout_banner);
      sKeys.put("layout/layout_rank_top_0", com.obrodor.gamebox.R.layout.layout_rank_top);
      sKeys.put("layout/post_detail_activity2_0", com.obrodor.gamebox.R.layout.post_detail_activity2);
    }
  }
}
