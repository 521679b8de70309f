/*
 * Binds a layout to a HomeViewModel by showing its pageIndicator LiveData in textView; no other
 * view is updated here. Dirty bits record why a rebind is due (0x1 pageIndicator value changed,
 * 0x2 new model set, 0x4 full invalidation). executeBindings takes and clears them under the lock
 * before reading the model, and re-registers the LiveData in slot 0 on each pass so that a new
 * model's LiveData replaces the old one.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galmenix.video.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final  SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Indexes 2 to 8 are found by id; index 1, textView, is absent, so mapBindings locates it by
    // its binding tag, and index 0 is the root.
    viewIdMap.put(R.id.home_fl, 2);
    viewIdMap.put(R.id.home_rv, 3);
    viewIdMap.put(R.id.home_rpb_fl, 4);
    viewIdMap.put(R.id.home_rpb, 5);
    viewIdMap.put(R.id.home_ad_tips, 6);
    viewIdMap.put(R.id.home_ad, 7);
    viewIdMap.put(R.id.home_coin_click, 8);
  }

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }
  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, for pageIndicator; rootLayout comes from index 0, which is the
    // root view itself.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[2]
        , (com.galmenix.video.view.RoundProgressBar) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any bit within mask 0x7 triggers the text update, so 0x4 alone causes a full refresh.
        mDirtyFlags = 0x4L;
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
      // Only variable id 2, the viewModel, is accepted; any other id returns false.
      if (2 == variableId) {
        setViewModel((com.galmenix.video.viewmodel.HomeViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galmenix.video.viewmodel.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPageIndicator((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelPageIndicator(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageIndicator, int fieldId) {
    // fieldId 0 signals a LiveData value change; setting 0x1 and returning true makes the base
    // class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        LiveData<String> viewModelPageIndicator = null;
        java.lang.String viewModelPageIndicatorGetValue = null;
        com.galmenix.video.viewmodel.HomeViewModel viewModel = mViewModel;

        // Every defined bit falls within 0x7, so each pass re-reads pageIndicator; a null model or
        // null LiveData leaves the value null, which clears the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageIndicator
                    viewModelPageIndicator = viewModel.getPageIndicator();
                }
                // Swaps the slot-0 observer to the current LiveData, or removes it when that is
                // null.
                updateLiveDataRegistration(0, viewModelPageIndicator);


                if (viewModelPageIndicator != null) {
                    // read viewModel.pageIndicator.getValue()
                    viewModelPageIndicatorGetValue = viewModelPageIndicator.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelPageIndicatorGetValue);
        }
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x4.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
