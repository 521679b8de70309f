/*
 * Concrete binding that resolves four views from the inflated layout and keeps a dirty flag for
 * pending rebinds. mapBindings fills a four-slot array, with the root ConstraintLayout in slot 0
 * and the id-mapped views in slots 1 to 3. The array constructor reorders them for the superclass,
 * passing slots 2, 3, 0 and 1 as home text, hot text, root and frame. setViewModel only stores the
 * model, and executeBindings reads nothing from it.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.viewmodel.OppoViewModel;

public class ActivityOppomainBindingImpl extends ActivityOppomainBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.oppo_content_fl, 1);
    sViewsWithIds.put(R.id.oppo_bottom_home_tv, 2);
    sViewsWithIds.put(R.id.oppo_bottom_hot_tv, 3);
  }

  public long mDirtyFlags = -1L;

  public ActivityOppomainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityOppomainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        );
    // rootLayout is the superclass field filled from slot 0, so it is already set when this line
    // runs.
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
    // Variable id 2 is the only one accepted; other ids return false.
    if (2 == variableId) {
      setViewModel((OppoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OppoViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view reads the model, so a bind only clears the flags that invalidateAll set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
