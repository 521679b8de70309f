/*
 * Concrete binding that takes the root LinearLayout, the title bar and the state view out of an
 * inflated layout and tracks whether a rebind is pending. The two-argument constructor looks the
 * views up into a three-slot array. The array constructor sends slots 1 and 2 to the superclass
 * and keeps slot 0 as the root. The view model is only stored, and executeBindings never reads it.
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
import com.galmenix.video.viewmodel.MessageViewModel;

public class ActivityMypraiseBindingImpl extends ActivityMypraiseBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the bindings array; slot 0 is kept for the root view, which is why
    // mapBindings is given a size of 3.
    sViewsWithIds.put(R.id.common_title, 1);
    sViewsWithIds.put(R.id.mp_sv, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ActivityMypraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityMypraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Only variable id 2 is handled; any other id returns false and leaves the model untouched.
    if (2 == variableId) {
      setViewModel((MessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, a bind only clears the flags, so hasPendingBindings reports
    // false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
