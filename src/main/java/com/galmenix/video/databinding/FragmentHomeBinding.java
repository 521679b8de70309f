/*
 * Abstract data binding base that stores nine views as final fields, among them a
 * RoundProgressBar, a RecyclerView and two FrameLayouts, plus a bindable HomeViewModel. A subclass
 * resolves the views from its bindings array and passes them through the constructor in parameter
 * order. setViewModel is left to that subclass, while getViewModel returns the stored model or
 * null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.view.RoundProgressBar;
import com.galmenix.video.viewmodel.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTipsText;

  @NonNull
  public final ImageView coinClickImage;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Assigned by the subclass's setViewModel and read during binding; it stays null until a model
   * is set.
   */
  @Bindable
  public HomeViewModel mViewModel;

  /**
   * Argument order matters: the two FrameLayouts, the two ImageViews and the two TextViews share
   * types, so swapping either pair would still compile.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView adImage, TextView adTipsText,
      ImageView coinClickImage, FrameLayout homeFrame, RoundProgressBar progressBar,
      FrameLayout progressFrame, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adImage = adImage;
    this.adTipsText = adTipsText;
    this.coinClickImage = coinClickImage;
    this.homeFrame = homeFrame;
    this.progressBar = progressBar;
    this.progressFrame = progressFrame;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
