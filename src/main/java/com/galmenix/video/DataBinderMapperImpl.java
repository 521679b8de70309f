/*
 * Maps layout resource ids to generated binding classes, so the data binding runtime can build a
 * binding object for an inflated view. A static SparseIntArray turns each of the 50 layout ids
 * into a dense index from 1 to 50. getDataBinder switches on that index, checks the root view's
 * tag against the one "layout/<name>_0" string expected for that layout, and constructs the
 * matching BindingImpl. InnerLayoutIdLookup holds the reverse mapping from those same tag strings
 * back to layout ids for getLayoutId, and InnerBrLookup turns binding variable ids into names. The
 * tables are filled in static initializers when their class loads and are only read by the methods
 * shown.
 */
package com.galmenix.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.databinding.ActivityAboutusBindingImpl;
import com.galmenix.video.databinding.ActivityAccountManagerBindingImpl;
import com.galmenix.video.databinding.ActivityAttentionBindingImpl;
import com.galmenix.video.databinding.ActivityBindphoneBindingImpl;
import com.galmenix.video.databinding.ActivityBlacklistBindingImpl;
import com.galmenix.video.databinding.ActivityCommonWebBindingImpl;
import com.galmenix.video.databinding.ActivityEditinfoBindingImpl;
import com.galmenix.video.databinding.ActivityFeedbackBindingImpl;
import com.galmenix.video.databinding.ActivityGuideLoginBindingImpl;
import com.galmenix.video.databinding.ActivityHotDetailBindingImpl;
import com.galmenix.video.databinding.ActivityLoginBindingImpl;
import com.galmenix.video.databinding.ActivityLoginCodeBindingImpl;
import com.galmenix.video.databinding.ActivityLoginThirdBindingImpl;
import com.galmenix.video.databinding.ActivityMainBindingImpl;
import com.galmenix.video.databinding.ActivityMessageBindingImpl;
import com.galmenix.video.databinding.ActivityMiMainBindingImpl;
import com.galmenix.video.databinding.ActivityMycommentBindingImpl;
import com.galmenix.video.databinding.ActivityMyfansBindingImpl;
import com.galmenix.video.databinding.ActivityMypraiseBindingImpl;
import com.galmenix.video.databinding.ActivityMypublishBindingImpl;
import com.galmenix.video.databinding.ActivityOppomainBindingImpl;
import com.galmenix.video.databinding.ActivityScratchersDetailBindingImpl;
import com.galmenix.video.databinding.ActivitySettingBindingImpl;
import com.galmenix.video.databinding.ActivityShellDetailBindingImpl;
import com.galmenix.video.databinding.ActivityShellMainBindingImpl;
import com.galmenix.video.databinding.ActivitySplashBindingImpl;
import com.galmenix.video.databinding.ActivitySystemhelperBindingImpl;
import com.galmenix.video.databinding.ActivityUserBindingImpl;
import com.galmenix.video.databinding.ActivityVideoDetailBindingImpl;
import com.galmenix.video.databinding.FragmentAttentionFansBindingImpl;
import com.galmenix.video.databinding.FragmentAttentionMyBindingImpl;
import com.galmenix.video.databinding.FragmentCommentBindingImpl;
import com.galmenix.video.databinding.FragmentHomeBindingImpl;
import com.galmenix.video.databinding.FragmentHotBindingImpl;
import com.galmenix.video.databinding.FragmentMiHomeBindingImpl;
import com.galmenix.video.databinding.FragmentMiHotBindingImpl;
import com.galmenix.video.databinding.FragmentMiMineBindingImpl;
import com.galmenix.video.databinding.FragmentMineBindingImpl;
import com.galmenix.video.databinding.FragmentMineLikeBindingImpl;
import com.galmenix.video.databinding.FragmentMineProductBindingImpl;
import com.galmenix.video.databinding.FragmentOppohomeBindingImpl;
import com.galmenix.video.databinding.FragmentOppohotBindingImpl;
import com.galmenix.video.databinding.FragmentScratchersBindingImpl;
import com.galmenix.video.databinding.FragmentShellAboutBindingImpl;
import com.galmenix.video.databinding.FragmentShellHomeBindingImpl;
import com.galmenix.video.databinding.FragmentShellMessageBindingImpl;
import com.galmenix.video.databinding.FragmentShellWelfareBindingImpl;
import com.galmenix.video.databinding.FragmentTaskBindingImpl;
import com.galmenix.video.databinding.FragmentUserProductBindingImpl;
import com.galmenix.video.databinding.FragmentWelfareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For a layout it does not list, each lookup here returns null or 0, which signals that this
 * mapper has no answer for that id. It does not throw in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, with the case number used in getDataBinder as the value.
   * SparseIntArray.get returns 0 for a missing key, so the numbering starts at 1 and 0 is kept to
   * mean "not one of these layouts". The initial capacity of 50 matches the number of entries put
   * below.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(50);

  static {
    // The order here fixes the case numbers. A new layout needs the next free number, a matching
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without all three, lookups for
    // it give null, 0 or an IllegalArgumentException instead of a binding.
    layoutIndexes.put(R.layout.activity_aboutus, 1);
    layoutIndexes.put(R.layout.activity_account_manager, 2);
    layoutIndexes.put(R.layout.activity_attention, 3);
    layoutIndexes.put(R.layout.activity_bindphone, 4);
    layoutIndexes.put(R.layout.activity_blacklist, 5);
    layoutIndexes.put(R.layout.activity_common_web, 6);
    layoutIndexes.put(R.layout.activity_editinfo, 7);
    layoutIndexes.put(R.layout.activity_feedback, 8);
    layoutIndexes.put(R.layout.activity_guide_login, 9);
    layoutIndexes.put(R.layout.activity_hot_detail, 10);
    layoutIndexes.put(R.layout.activity_login, 11);
    layoutIndexes.put(R.layout.activity_login_code, 12);
    layoutIndexes.put(R.layout.activity_login_third, 13);
    layoutIndexes.put(R.layout.activity_main, 14);
    layoutIndexes.put(R.layout.activity_message, 15);
    layoutIndexes.put(R.layout.activity_mi_main, 16);
    layoutIndexes.put(R.layout.activity_mycomment, 17);
    layoutIndexes.put(R.layout.activity_myfans, 18);
    layoutIndexes.put(R.layout.activity_mypraise, 19);
    layoutIndexes.put(R.layout.activity_mypublish, 20);
    layoutIndexes.put(R.layout.activity_oppomain, 21);
    layoutIndexes.put(R.layout.activity_scratchers_detail, 22);
    layoutIndexes.put(R.layout.activity_setting, 23);
    layoutIndexes.put(R.layout.activity_shell_detail, 24);
    layoutIndexes.put(R.layout.activity_shell_main, 25);
    layoutIndexes.put(R.layout.activity_splash, 26);
    layoutIndexes.put(R.layout.activity_systemhelper, 27);
    layoutIndexes.put(R.layout.activity_user, 28);
    layoutIndexes.put(R.layout.activity_video_detail, 29);
    layoutIndexes.put(R.layout.fragment_attention_fans, 30);
    layoutIndexes.put(R.layout.fragment_attention_my, 31);
    layoutIndexes.put(R.layout.fragment_comment, 32);
    layoutIndexes.put(R.layout.fragment_home, 33);
    layoutIndexes.put(R.layout.fragment_hot, 34);
    layoutIndexes.put(R.layout.fragment_mi_home, 35);
    layoutIndexes.put(R.layout.fragment_mi_hot, 36);
    layoutIndexes.put(R.layout.fragment_mi_mine, 37);
    layoutIndexes.put(R.layout.fragment_mine, 38);
    layoutIndexes.put(R.layout.fragment_mine_like, 39);
    layoutIndexes.put(R.layout.fragment_mine_product, 40);
    layoutIndexes.put(R.layout.fragment_oppohome, 41);
    layoutIndexes.put(R.layout.fragment_oppohot, 42);
    layoutIndexes.put(R.layout.fragment_scratchers, 43);
    layoutIndexes.put(R.layout.fragment_shell_about, 44);
    layoutIndexes.put(R.layout.fragment_shell_home, 45);
    layoutIndexes.put(R.layout.fragment_shell_message, 46);
    layoutIndexes.put(R.layout.fragment_shell_welfare, 47);
    layoutIndexes.put(R.layout.fragment_task, 48);
    layoutIndexes.put(R.layout.fragment_user_product, 49);
    // Index 50 is the highest value and the last case in the switch. No two layouts share a
    // number, so each index selects exactly one case.
    layoutIndexes.put(R.layout.fragment_welfare, 50);
  }

  /**
   * Returns the mappers of other modules, in a new list on each call. These can be asked about
   * layout ids that are missing from layoutIndexes here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is only a sizing hint; two mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the mapper shipped with the androidx data binding base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aleyn.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single root view in three steps: map layoutId to its case number,
   * require a non-null tag on the view, then compare that tag with the one string accepted for
   * that layout. For example, R.layout.activity_login maps to 11, and only a tag equal to
   * "layout/activity_login_0" yields an ActivityLoginBindingImpl. Any other tag throws
   * IllegalArgumentException naming activity_login and quoting the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is absent from layoutIndexes.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return. A view
    // without a tag is therefore only an error for layouts listed here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout with no tag cannot be matched to any case, so this fails at once with an
        // unchecked exception rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so the tag may be any object type. A tag
      // that is not an equal String never matches and ends in that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_aboutus_0".equals(tag)) {
            // The component and view go straight to the generated constructor. Nothing is cached
            // here, so every call builds a new binding instance.
            return new ActivityAboutusBindingImpl(component, view);
          }
          // Reached when the view has a tag but it is not this layout's tag. The message carries
          // the received value, so the wrong tag can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_attention_0".equals(tag)) {
            return new ActivityAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_bindphone_0".equals(tag)) {
            return new ActivityBindphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindphone is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_blacklist_0".equals(tag)) {
            return new ActivityBlacklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_editinfo_0".equals(tag)) {
            return new ActivityEditinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editinfo is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_guide_login_0".equals(tag)) {
            return new ActivityGuideLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_login is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_hot_detail_0".equals(tag)) {
            return new ActivityHotDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_detail is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_login_third_0".equals(tag)) {
            return new ActivityLoginThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_third is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_mi_main_0".equals(tag)) {
            return new ActivityMiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mi_main is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_mycomment_0".equals(tag)) {
            return new ActivityMycommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mycomment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_myfans_0".equals(tag)) {
            return new ActivityMyfansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myfans is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_mypraise_0".equals(tag)) {
            return new ActivityMypraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypraise is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_mypublish_0".equals(tag)) {
            return new ActivityMypublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypublish is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_oppomain_0".equals(tag)) {
            return new ActivityOppomainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oppomain is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_scratchers_detail_0".equals(tag)) {
            return new ActivityScratchersDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scratchers_detail is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_shell_detail_0".equals(tag)) {
            return new ActivityShellDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shell_detail is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_shell_main_0".equals(tag)) {
            return new ActivityShellMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shell_main is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_systemhelper_0".equals(tag)) {
            return new ActivitySystemhelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_systemhelper is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        // Cases 30 to 50 hold the fragment layouts. They use the same check-then-construct pattern
        // as the activity cases above, each with its own tag literal.
        case  30: {
          if ("layout/fragment_attention_fans_0".equals(tag)) {
            return new FragmentAttentionFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention_fans is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_attention_my_0".equals(tag)) {
            return new FragmentAttentionMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention_my is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_hot_0".equals(tag)) {
            return new FragmentHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_mi_home_0".equals(tag)) {
            return new FragmentMiHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mi_home is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_mi_hot_0".equals(tag)) {
            return new FragmentMiHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mi_hot is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_mi_mine_0".equals(tag)) {
            return new FragmentMiMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mi_mine is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_mine_like_0".equals(tag)) {
            return new FragmentMineLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_like is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_mine_product_0".equals(tag)) {
            return new FragmentMineProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_product is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_oppohome_0".equals(tag)) {
            return new FragmentOppohomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oppohome is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_oppohot_0".equals(tag)) {
            return new FragmentOppohotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oppohot is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_scratchers_0".equals(tag)) {
            return new FragmentScratchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scratchers is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_shell_about_0".equals(tag)) {
            return new FragmentShellAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shell_about is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_shell_home_0".equals(tag)) {
            return new FragmentShellHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shell_home is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_shell_message_0".equals(tag)) {
            return new FragmentShellMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shell_message is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_shell_welfare_0".equals(tag)) {
            return new FragmentShellWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shell_welfare is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_user_product_0".equals(tag)) {
            return new FragmentUserProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_product is invalid. Received: " + tag);
        }
        // This is the last case. layoutIndexes holds no value above 50, so every number it can
        // return has a case and the switch needs no default.
        case  50: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIndexes, because every listed index either
    // returns or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array yields
   * null, and a listed layout still needs a tag on views[0]. After that check no binding is
   * constructed here, so the result is null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below never indexes an empty array. The
    // short-circuit || means the length is read only when views is not null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same failure as in the single-view form, raised before the method reaches
        // its null return.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: for example, "layout/fragment_home_0" returns
   * R.layout.fragment_home from InnerLayoutIdLookup. A null tag or a tag not in the map returns 0,
   * the same "not found" value that layoutIndexes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null and give 0, so this return only makes the null case
    // explicit.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only when a value exists. Unboxing a null Integer directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for any id other than 0, 1 or 2.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Id 0 maps to "_all", and ids 1 and 2 map to the two variable names this method can return,
   * "videModel" and "viewModel", spelled as stored.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "videModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The keys must match, string for string, the literals compared in getDataBinder, and the values
   * must be the keys of layoutIndexes. While that holds, getLayoutId(tag) followed by
   * getDataBinder with the result, for a view carrying that same tag, reaches a constructor rather
   * than an exception.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Being a nested class, this map is built on first use, at the first getLayoutId call, not
     * when layoutIndexes is loaded.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key is "layout/" + layout name + "_0", the same form the switch in getDataBinder
      // expects.
      sKeys.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      sKeys.put("layout/activity_attention_0", R.layout.activity_attention);
      sKeys.put("layout/activity_bindphone_0", R.layout.activity_bindphone);
      sKeys.put("layout/activity_blacklist_0", R.layout.activity_blacklist);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_editinfo_0", R.layout.activity_editinfo);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_login_0", R.layout.activity_guide_login);
      sKeys.put("layout/activity_hot_detail_0", R.layout.activity_hot_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
      sKeys.put("layout/activity_login_third_0", R.layout.activity_login_third);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_mi_main_0", R.layout.activity_mi_main);
      sKeys.put("layout/activity_mycomment_0", R.layout.activity_mycomment);
      sKeys.put("layout/activity_myfans_0", R.layout.activity_myfans);
      sKeys.put("layout/activity_mypraise_0", R.layout.activity_mypraise);
      sKeys.put("layout/activity_mypublish_0", R.layout.activity_mypublish);
      sKeys.put("layout/activity_oppomain_0", R.layout.activity_oppomain);
      sKeys.put("layout/activity_scratchers_detail_0", R.layout.activity_scratchers_detail);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shell_detail_0", R.layout.activity_shell_detail);
      sKeys.put("layout/activity_shell_main_0", R.layout.activity_shell_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_systemhelper_0", R.layout.activity_systemhelper);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/fragment_attention_fans_0", R.layout.fragment_attention_fans);
      sKeys.put("layout/fragment_attention_my_0", R.layout.fragment_attention_my);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hot_0", R.layout.fragment_hot);
      sKeys.put("layout/fragment_mi_home_0", R.layout.fragment_mi_home);
      sKeys.put("layout/fragment_mi_hot_0", R.layout.fragment_mi_hot);
      sKeys.put("layout/fragment_mi_mine_0", R.layout.fragment_mi_mine);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_like_0", R.layout.fragment_mine_like);
      sKeys.put("layout/fragment_mine_product_0", R.layout.fragment_mine_product);
      sKeys.put("layout/fragment_oppohome_0", R.layout.fragment_oppohome);
      sKeys.put("layout/fragment_oppohot_0", R.layout.fragment_oppohot);
      sKeys.put("layout/fragment_scratchers_0", R.layout.fragment_scratchers);
      sKeys.put("layout/fragment_shell_about_0", R.layout.fragment_shell_about);
      sKeys.put("layout/fragment_shell_home_0", R.layout.fragment_shell_home);
      sKeys.put("layout/fragment_shell_message_0", R.layout.fragment_shell_message);
      sKeys.put("layout/fragment_shell_welfare_0", R.layout.fragment_shell_welfare);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_user_product_0", R.layout.fragment_user_product);
      // The 50 entries here cover the same 50 layouts as layoutIndexes, in the same order.
      sKeys.put("layout/fragment_welfare_0", R.layout.fragment_welfare);
    }
  }
}
