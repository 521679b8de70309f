/*
 * Holds the layout root as a plain View in rootView and hands it out through getRoot for
 * ViewBinding.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonDividerHorizontalBinding implements ViewBinding {
  @NonNull
  public View rootView;
  
  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }
}
