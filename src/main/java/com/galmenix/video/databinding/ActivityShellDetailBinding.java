/*
 * Holds the two views of the shell detail layout, a CommonTitleBar and a DWebView, which a
 * subclass passes in after mapping the inflated tree. Nothing here is bindable, so no variables
 * exist.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;

import wendu.dsbridge.DWebView;

public abstract class ActivityShellDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final DWebView webView;

  public ActivityShellDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
