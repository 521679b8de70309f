/*
 * Gives typed access to ten views of a screen and holds the MainViewModel bound to it. The
 * concrete subclass passes the views to the constructor, which stores each in its matching final
 * field. That subclass also implements setViewModel, and getViewModel reads back the field that
 * setter writes.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galmenix.video.viewmodel.MainViewModel;

/**
 * Abstract base for the activity_main binding: the bottom tab texts and icons, the root and the
 * fragment container, in the constructor order of the Impl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final TextView mainBottomHomeTv;

  @NonNull
  public final TextView mainBottomHotTv;

  @NonNull
  public final TextView mainBottomMineTv;

  @NonNull
  public final TextView mainBottomSwTv;

  @NonNull
  public final FrameLayout mainBottomTabFl;

  @NonNull
  public final ImageView mainBottomTaskIv;

  @NonNull
  public final ImageView mainBottomWelfareIv;

  @NonNull
  public final TextView mainBottomWelfareTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView mainContentFl;

  @Bindable
  public MainViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
   * arguments are assigned by position to the fields of the same name, so they must arrive in
   * exactly this order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainBottomHomeTv, TextView mainBottomHotTv, TextView mainBottomMineTv,
      TextView mainBottomSwTv, FrameLayout mainBottomTabFl, ImageView mainBottomTaskIv,
      ImageView mainBottomWelfareIv, TextView mainBottomWelfareTv, ConstraintLayout rootLayout,
      FragmentContainerView mainContentFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottomHomeTv = mainBottomHomeTv;
    this.mainBottomHotTv = mainBottomHotTv;
    this.mainBottomMineTv = mainBottomMineTv;
    this.mainBottomSwTv = mainBottomSwTv;
    this.mainBottomTabFl = mainBottomTabFl;
    this.mainBottomTaskIv = mainBottomTaskIv;
    this.mainBottomWelfareIv = mainBottomWelfareIv;
    this.mainBottomWelfareTv = mainBottomWelfareTv;
    this.rootLayout = rootLayout;
    this.mainContentFl = mainContentFl;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns null before any call to setViewModel.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }
}
