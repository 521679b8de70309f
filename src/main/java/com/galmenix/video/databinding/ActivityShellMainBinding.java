/*
 * Holds the shell main layout's content FrameLayout and its home and about tab TextViews, passed
 * in by a subclass. The constructor takes them in the order about, home, content.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShellMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTabText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView homeTabText;

  public ActivityShellMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTabText, TextView homeTabText, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTabText = aboutTabText;
    this.homeTabText = homeTabText;
    this.contentFrame = contentFrame;
  }
}
