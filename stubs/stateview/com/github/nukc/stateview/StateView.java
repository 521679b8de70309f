/*
 * Stand-in for StateView (com.github.nukc.stateview.StateView), which no registry serves: a
 * placeholder view that, on showEmpty(), inflates the empty layout into its parent at its own
 * place and hands it to the OnInflateListener, and on showContent() hides it again.
 * Only the members that the app calls.
 */
package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StateView extends View {
  public static final int EMPTY = 0;

  public interface OnInflateListener {
    void onInflate(int viewType, View view);
  }

  private int emptyResource;
  private View emptyView;
  private OnInflateListener inflateListener;

  public StateView(Context context) {
    this(context, null);
  }

  public StateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
  }

  public void setEmptyResource(int emptyResource) {
    if (emptyResource != this.emptyResource && emptyView != null) {
      ((ViewGroup) emptyView.getParent()).removeView(emptyView);
      emptyView = null;
    }
    this.emptyResource = emptyResource;
  }

  public void setOnInflateListener(OnInflateListener listener) {
    inflateListener = listener;
  }

  /** Shows the empty layout where this view stands; it is inflated on the first call. */
  public void showEmpty() {
    if (emptyView == null) {
      if (emptyResource == 0 || !(getParent() instanceof ViewGroup)) {
        return;
      }
      ViewGroup parent = (ViewGroup) getParent();
      emptyView = LayoutInflater.from(getContext()).inflate(emptyResource, parent, false);
      ViewGroup.LayoutParams params = getLayoutParams();
      parent.addView(emptyView, parent.indexOfChild(this) + 1, params != null ? params : emptyView.getLayoutParams());
      if (inflateListener != null) {
        inflateListener.onInflate(EMPTY, emptyView);
      }
    }
    emptyView.setVisibility(VISIBLE);
  }

  /** Hides the empty layout so the content around it shows. */
  public void showContent() {
    if (emptyView != null) {
      emptyView.setVisibility(GONE);
    }
  }
}
