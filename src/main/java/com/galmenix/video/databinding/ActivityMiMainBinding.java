/*
 * Gives typed access to six views and holds a MainViewModel for them. The concrete subclass hands
 * the views to the constructor in parameter order and implements setViewModel, which is the only
 * setter this type offers for the model.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.MainViewModel;

/**
 * Abstract base for the activity_mi_main binding: the four bottom tab texts, the root and the
 * content frame, in the constructor order of the Impl.
 */
public abstract class ActivityMiMainBinding extends ViewDataBinding {

  @NonNull
  public final TextView mainBottomHomeTv;

  @NonNull
  public final TextView mainBottomHotTv;

  @NonNull
  public final TextView mainBottomMineTv;

  @NonNull
  public final TextView mainBottomWelfareTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout miMainContentFl;

  /**
   * Has no getter in this type, so readers use this public field directly; it is null until
   * setViewModel runs.
   */
  @Bindable
  public MainViewModel viewModel;

  /**
   * The base-class arguments pass straight to ViewDataBinding, and each view argument is stored in
   * the field named like it.
   */
  protected ActivityMiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainBottomHomeTv, TextView mainBottomHotTv, TextView mainBottomMineTv,
      TextView mainBottomWelfareTv, ConstraintLayout rootLayout, FrameLayout miMainContentFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottomHomeTv = mainBottomHomeTv;
    this.mainBottomHotTv = mainBottomHotTv;
    this.mainBottomMineTv = mainBottomMineTv;
    this.mainBottomWelfareTv = mainBottomWelfareTv;
    this.rootLayout = rootLayout;
    this.miMainContentFl = miMainContentFl;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
