/*
 * Binding for a layout whose title bar and list go into the base fields, with no expressions
 * bound. The view model is only stored: no flag is set and no rebind follows, so executeBindings
 * has nothing to write and only clears mDirtyFlags.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.R;
import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.VideoDetailViewModel;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  @NonNull
  public final LinearLayout rootLayout;
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 of the 3-slot bindings array; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.common_title, 1);
    sViewsWithIds.put(R.id.vd_rv, 2);
  }
  
  public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  public ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0, (CommonTitleBar)bindings[1], (RecyclerView)bindings[2]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2, so hasPendingBindings reports true until the next executeBindings clears it.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 1 is the view model variable; any other id returns false.
    if (1 == variableId) {
      setViewModel((VideoDetailViewModel)variable);
      return true;
    } 
    return false;
  }
  
  public void setViewModel(@Nullable VideoDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
