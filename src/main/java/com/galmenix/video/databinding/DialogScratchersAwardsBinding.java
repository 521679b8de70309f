/*
 * Exposes the LinearLayout stored in rootView as this layout's root through getRoot, with the
 * narrower return type.
 */
package com.galmenix.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogScratchersAwardsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
