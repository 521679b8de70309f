/*
 * Holds the hot-detail screen's views and its view-model variable as public fields that screen
 * code can reach directly. ActivityHotDetailBindingImpl hands every view in through the
 * constructor. It also implements setViewModel, which marks the binding dirty and schedules a
 * rebind.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nukc.stateview.StateView;
import com.galmenix.video.viewmodel.HotViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityHotDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarSecondary;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Assign this through setViewModel. Writing the field directly marks nothing dirty, so no rebind
   * follows.
   */
  @Bindable
  public HotViewModel viewModel;

  /**
   * The argument order differs from the field order: the subclass passes bindings[7] as avatar,
   * [4] as avatarSecondary, [1] as headerLayout and so on. A new view must therefore take the same
   * position on both sides.
   */
  public ActivityHotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView avatarSecondary, LinearLayout headerLayout, TextView contentText,
      RecyclerView replyList, StateView stateView, TextView usernameText,
      StandardGSYVideoPlayer videoPlayer, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarSecondary = avatarSecondary;
    this.headerLayout = headerLayout;
    this.contentText = contentText;
    this.replyList = replyList;
    this.stateView = stateView;
    this.usernameText = usernameText;
    this.videoPlayer = videoPlayer;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable HotViewModel viewModel);
}
