/*
 * Concrete binding for a layout with no bound variables or expressions. The constructor maps the
 * root and two views found by id into an array, hands them to the base class, then marks the
 * binding dirty. The dirty flag only records that a rebind is pending, and executeBindings clears
 * it without touching any view.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;

public class FragmentAttentionFansBindingImpl extends FragmentAttentionFansBinding {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final  SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot numbers in the bindings array: the StateView lands at index 1 and the RecyclerView at
    // index 2, while index 0 is the root.
    viewIdMap.put(R.id.attention_fans_sv, 1);
    viewIdMap.put(R.id.attention_fans_rv, 2);
  }
  @NonNull
  public final FrameLayout rootLayout;

  public FragmentAttentionFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  public FragmentAttentionFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, since nothing in this layout is observed; the casts must match
    // the slot numbers in viewIdMap.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.github.nukc.stateview.StateView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones after super returned;
    // invalidateAll replaces that with 0x1 and posts a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public  long mDirtyFlags = 0xffffffffffffffffL;
}
