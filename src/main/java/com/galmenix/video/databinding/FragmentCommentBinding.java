/*
 * Abstract data binding base holding seven views as final fields plus a bindable CommentViewModel.
 * A subclass resolves the views and passes them through the constructor in the parameter order
 * shown. It also implements setViewModel to store the model and trigger a rebind, while
 * getViewModel returns whatever was last stored, possibly null.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.CommentViewModel;

public abstract class FragmentCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final RelativeLayout headRelativeLayout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final StateView commentStateView;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel and read there when binding and handling clicks, so it
   * is null until a model is set.
   */
  @Bindable
  public CommentViewModel mViewModel;

  public FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout headLayout, ImageView sendButton,
      RelativeLayout headRelativeLayout, RecyclerView commentRecyclerView,
      StateView commentStateView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headLayout = headLayout;
    this.sendButton = sendButton;
    this.headRelativeLayout = headRelativeLayout;
    this.commentRecyclerView = commentRecyclerView;
    this.commentStateView = commentStateView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }
}
