/*
 * Meets the ViewBinding interface by storing one FrameLayout in rootView and returning that
 * reference from getRoot, unchanged.
 */
package com.galmenix.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWelfareInviteBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
