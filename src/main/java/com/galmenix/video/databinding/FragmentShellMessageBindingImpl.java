/*
 * Binds the message screen's four rows to ShellViewModel actions: comments, praise, system helper
 * and fans. No views are found by id, because sViewsWithIds is null, so the root and the four rows
 * fill slots 0 to 4. Each row's listener carries a callback id that _internalCallbackOnClick
 * switches on, and that method calls whichever view model is current at click time. mDirtyFlags
 * uses 0x1 for a new model and 0x2 for full invalidation.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.ShellViewModel;

public class FragmentShellMessageBindingImpl extends FragmentShellMessageBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout itemOneLayout;
    @NonNull
    public final android.widget.RelativeLayout itemTwoLayout;
    @NonNull
    public final android.widget.RelativeLayout itemThreeLayout;
    @NonNull
    public final android.widget.RelativeLayout itemFourLayout;
    // listeners
    @Nullable
    public final View.OnClickListener systemHelperClickListener;
    @Nullable
    public final View.OnClickListener myFansClickListener;
    @Nullable
    public final View.OnClickListener myCommentsClickListener;
    @Nullable
    public final View.OnClickListener myPraiseClickListener;

    public FragmentShellMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root and 1 to 4 are the rows in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public FragmentShellMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. No LiveData or observable is tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemOneLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemOneLayout.setTag(null);
        this.itemTwoLayout = (android.widget.RelativeLayout) bindings[2];
        this.itemTwoLayout.setTag(null);
        this.itemThreeLayout = (android.widget.RelativeLayout) bindings[3];
        this.itemThreeLayout.setTag(null);
        this.itemFourLayout = (android.widget.RelativeLayout) bindings[4];
        this.itemFourLayout.setTag(null);
        setRootTag(root);
        // listeners
        systemHelperClickListener = new OnClickListener(this, 3);
        myFansClickListener = new OnClickListener(this, 4);
        myCommentsClickListener = new OnClickListener(this, 1);
        myPraiseClickListener = new OnClickListener(this, 2);
        // Runs after the four listeners are built, so the first pass, with bit 0x2, can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR, so any leftover 0x1 is dropped; 0x2 is the bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Only id 2 is accepted and routed to setViewModel; any other id returns false.
        if (2 == variableId) {
            setViewModel((ShellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShellViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The requested pass clears this bit without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a bit set during the pass triggers
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rows one to four get comments, praise, system helper and fans. A new view model alone
        // does not reset them, since _internalCallbackOnClick reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemOneLayout.setOnClickListener(myCommentsClickListener);
            this.itemTwoLayout.setOnClickListener(myPraiseClickListener);
            this.itemThreeLayout.setOnClickListener(systemHelperClickListener);
            this.itemFourLayout.setOnClickListener(myFansClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // The case order follows the listener ids, not the rows. An unknown id or a null model
        // makes the click do nothing.
        switch (callbackId) {
            case 3: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSystemHelper();
                }
                break;
            }
            case 4: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMyFans();
                }
                break;
            }
            case 1: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMyComments();
                }
                break;
            }
            case 2: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMyPraise();
                }
                break;
            }
        }
    }

    /**
     * Declared last, yet set right after the base constructor and before the constructor body.
     * invalidateAll therefore replaces the all-ones value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
