/*
 * Holds the task screen's title text view, its DWebView and a bindable TaskViewModel field. The
 * constructor stores both views once in final fields and leaves mViewModel null.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.viewmodel.TaskViewModel;

import wendu.dsbridge.DWebView;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final DWebView webView;

  @Bindable
  public TaskViewModel mViewModel;

  public FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.webView = webView;
  }
}
