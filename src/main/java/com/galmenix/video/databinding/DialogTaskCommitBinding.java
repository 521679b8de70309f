/*
 * Gives ViewBinding callers the root FrameLayout held in rootView, with getRoot declared to return
 * that narrower type.
 */
package com.galmenix.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTaskCommitBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
