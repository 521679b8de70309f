/*
 * Base binding class for a layout made of a title bar, a TabLayout and a ViewPager. It declares no
 * variables and only keeps the three views for the subclass to fill in.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galmenix.video.view.CommonTitleBar;

public abstract class ActivityAttentionBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout attentionTabLayout;

  @NonNull
  public final ViewPager attentionViewPager;

  @NonNull
  public final CommonTitleBar commonTitle;

  /**
   * The constructor takes the tab layout, pager and title bar in that order, so the subclass must
   * pass its binding slots in the same order.
   */
  public ActivityAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout attentionTabLayout, ViewPager attentionViewPager, CommonTitleBar commonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionTabLayout = attentionTabLayout;
    this.attentionViewPager = attentionViewPager;
    this.commonTitle = commonTitle;
  }
}
