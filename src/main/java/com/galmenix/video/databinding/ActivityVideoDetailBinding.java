/*
 * Abstract binding for a layout with a CommonTitleBar and a RecyclerView; it keeps them as final
 * fields next to a bindable VideoDetailViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.VideoDetailViewModel;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;
  
  @NonNull
  public final RecyclerView videoList;
  
  @Bindable
  public VideoDetailViewModel viewModel;
  
  /**
   * Callers pass views already found in the layout; _localFieldCount tells the base class how many
   * observables it tracks.
   */
  public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTitleBar, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.videoList = videoList;
  }
}
