/*
 * Concrete binding that resolves the root LinearLayout, the title bar and the state view from an
 * inflated layout and records whether a rebind is pending. mapBindings fills a three-slot array,
 * with the root in slot 0 and the two id-mapped views in slots 1 and 2; the array constructor
 * passes those to the superclass. The MineViewModel is only stored, and no view reads from it
 * during a bind.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.MineViewModel;

public class ActivityMypublishBindingImpl extends ActivityMypublishBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers index the bindings array; slot 0 is left for the root, giving the size of
    // 3 passed to mapBindings.
    sViewsWithIds.put(R.id.common_title, 1);
    sViewsWithIds.put(R.id.mp_sv, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivityMypublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityMypublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galmenix.video.view.CommonTitleBar) bindings[1]
        , (com.github.nukc.stateview.StateView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one accepted; other ids return false without touching the model.
    if (2 == variableId) {
      setViewModel((MineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so executing just marks the binding clean until invalidateAll sets
    // the flags again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
