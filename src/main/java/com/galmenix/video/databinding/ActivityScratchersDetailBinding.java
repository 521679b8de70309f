/*
 * Holds the ScratchersViewModel of the scratch-card detail screen next to typed references to its
 * views. The concrete subclass passes every view into the constructor and implements setViewModel,
 * which fills mViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.galmenix.video.viewmodel.ScratchersViewModel;

/**
 * Abstract base for the activity_scratchers_detail binding: the two scratch cards, their images,
 * the six prize images and the title bar, in the constructor order of the Impl.
 */
public abstract class ActivityScratchersDetailBinding extends ViewDataBinding {

  /**
   * A ScratchView from the scratchview library; the second card's surface is sdCard2Scratch, and
   * only the first card has a separate image field, sdCard1Img.
   */
  @NonNull
  public final ScratchView sdCard1Scratch;

  @NonNull
  public final ImageView sdCard1Img;

  @NonNull
  public final ScratchView sdCard2Scratch;

  @NonNull
  public final ImageView sdCardIv1;

  @NonNull
  public final ImageView sdCardIv2;

  @NonNull
  public final ImageView sdCardIv3;

  @NonNull
  public final ImageView sdCardIv4;

  @NonNull
  public final ImageView sdCardIv5;

  @NonNull
  public final ImageView sdCardIv6;

  @NonNull
  public final TextView sdTitleTv;

  @NonNull
  public final RelativeLayout sdTitleRl;

  @Bindable
  public ScratchersViewModel mViewModel;

  /**
   * Positional parameters: each view lands in the field of the same name, so this order must match
   * the order the concrete subclass passes.
   */
  protected ActivityScratchersDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScratchView sdCard1Scratch, ImageView sdCard1Img,
      ScratchView sdCard2Scratch, ImageView sdCardIv1, ImageView sdCardIv2, ImageView sdCardIv3,
      ImageView sdCardIv4, ImageView sdCardIv5, ImageView sdCardIv6, TextView sdTitleTv,
      RelativeLayout sdTitleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdCard1Scratch = sdCard1Scratch;
    this.sdCard1Img = sdCard1Img;
    this.sdCard2Scratch = sdCard2Scratch;
    this.sdCardIv1 = sdCardIv1;
    this.sdCardIv2 = sdCardIv2;
    this.sdCardIv3 = sdCardIv3;
    this.sdCardIv4 = sdCardIv4;
    this.sdCardIv5 = sdCardIv5;
    this.sdCardIv6 = sdCardIv6;
    this.sdTitleTv = sdTitleTv;
    this.sdTitleRl = sdTitleRl;
  }

  public abstract void setViewModel(@Nullable ScratchersViewModel viewModel);
}
