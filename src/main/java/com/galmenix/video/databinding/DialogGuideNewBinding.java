/*
 * Keeps the layout's root RelativeLayout in rootView; getRoot returns it typed as RelativeLayout
 * rather than View.
 */
package com.galmenix.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGuideNewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
