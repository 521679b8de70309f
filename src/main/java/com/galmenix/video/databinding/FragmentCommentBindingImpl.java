/*
 * Binds a layout to a CommentViewModel: titleText shows the model's commentCount LiveData, and two
 * click listeners forward taps on sendButton and headLayout to the model. Changes are kept as bits
 * in mDirtyFlags (0x1 commentCount value changed, 0x2 new model set, 0x4 full invalidation).
 * requestRebind leads to executeBindings, which takes and clears those bits under the lock before
 * applying them.
 */
package com.galmenix.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;

public class FragmentCommentBindingImpl extends FragmentCommentBinding  implements OnClickListener.Listener {

  @Nullable
  public static final  ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final  SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Indexes 4 to 7 are views found by id. Indexes 1 to 3 are absent here, so mapBindings fills
    // them from the views' binding tags, and index 0 is the root.
    viewIdMap.put(R.id.comment_head_rl, 4);
    viewIdMap.put(R.id.comment_avatar, 5);
    viewIdMap.put(R.id.comment_sv, 6);
    viewIdMap.put(R.id.comment_rv, 7);
  }
  @NonNull
  public final RelativeLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener clickListener1;
  @Nullable
  public final android.view.View.OnClickListener clickListener2;

  public FragmentCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }
  public FragmentCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, slot 0, holds the commentCount LiveData; the casts follow slot
    // numbers, for example sendButton at index 2 and titleText at index 1.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.github.nukc.stateview.StateView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.headLayout.setTag(null);
    this.sendButton.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which uses them to pick
    // the action.
    this.clickListener1 = new OnClickListener(this, 1);
    this.clickListener2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      if (2 == variableId) {
        setViewModel((com.galmenix.video.viewmodel.CommentViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galmenix.video.viewmodel.CommentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Sets bit 0x2, which refreshes the text but not the click listeners on the next pass.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCommentCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelCommentCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCommentCount, int fieldId) {
    // fieldId 0 means the LiveData value changed; marking 0x1 and returning true tells the base
    // class a rebind is needed.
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
        // Copying and then zeroing under the lock means changes that arrive while views are being
        // updated set fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        LiveData<String> viewModelCommentCount = null;
        com.galmenix.video.viewmodel.CommentViewModel viewModel = mViewModel;
        java.lang.String viewModelCommentCountGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                }
                // Moves the slot-0 observer to the current LiveData, so swapping models moves the
                // observer too; when the model or its LiveData is null the observer is dropped and
                // titleText is set to null.
                updateLiveDataRegistration(0, viewModelCommentCount);


                if (viewModelCommentCount != null) {
                    // read viewModel.commentCount.getValue()
                    viewModelCommentCountGetValue = viewModelCommentCount.getValue();
                }
        }
        // Runs only after a full invalidation: setViewModel sets 0x2, and 0x2 & 0x4 is 0, so the
        // listeners are attached once rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.headLayout.setOnClickListener(clickListener2);
            this.sendButton.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCommentCountGetValue);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
        com.galmenix.video.viewmodel.CommentViewModel viewModel = mViewModel;
        java.lang.String viewModelCommentContentGetValue = null;
        LiveData<String> viewModelCommentContent = null;

        boolean orBool = false;

        switch(sourceId) {
            // Listener on sendButton: calls dismissCommentDialog, and does nothing while no model
            // is set.
            case 1: {
                if (viewModel != null) {
                    orBool = true;
                }

                if (orBool) {

                        viewModel.dismissCommentDialog();
                }
                break;
            }
            // Listener on headLayout: reads the current value of the LiveData returned by
            // getVideoId and passes it to commentOnVideo. It is skipped if the model or that
            // LiveData is null, though a null value inside the LiveData is still passed on.
            case 2: {
                if (viewModel != null) {
                    orBool = true;
                }

                if (orBool) {

                        // read viewModel.commentContent
                        viewModelCommentContent = viewModel.getVideoId();

                    if (viewModelCommentContent != null) {
                        // read viewModel.commentContent.getValue()
                        viewModelCommentContentGetValue = viewModelCommentContent.getValue();

                        viewModel.commentOnVideo(viewModelCommentContentGetValue);
                    }
                }
                break;
            }
        }
    }

    /**
     * Starts as all ones but is replaced with 0x4 by invalidateAll in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
