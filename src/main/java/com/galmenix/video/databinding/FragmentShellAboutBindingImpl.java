/*
 * Binds the about layout's three rows to ShellViewModel actions that open the user agreement, the
 * privacy policy and feedback. Each row gets its own click listener carrying a callback id, and
 * every click lands in _internalCallbackOnClick. That method switches on the id and calls
 * whichever view model is current at click time. mDirtyFlags tracks pending work with two bits,
 * 0x1 for a new view model and 0x2 for full invalidation. setViewModel and invalidateAll set these
 * bits and request a rebind, and executeBindings takes and clears them.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.R;
import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.ShellViewModel;

public class FragmentShellAboutBindingImpl extends FragmentShellAboutBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_title, 4);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout itemOneLayout;
    @NonNull
    public final android.widget.RelativeLayout itemTwoLayout;
    @NonNull
    public final android.widget.RelativeLayout itemThreeLayout;
    // listeners
    @Nullable
    public final View.OnClickListener userAgreementClickListener;
    @Nullable
    public final View.OnClickListener privacyPolicyClickListener;
    @Nullable
    public final View.OnClickListener feedbackClickListener;

    public long mDirtyFlags = -1L;

    public FragmentShellAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 3 are the three rows and 4 is the title. The title is
        // the only view located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public FragmentShellAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemOneLayout = (android.widget.RelativeLayout) bindings[1];
        this.itemOneLayout.setTag(null);
        this.itemTwoLayout = (android.widget.RelativeLayout) bindings[2];
        this.itemTwoLayout.setTag(null);
        this.itemThreeLayout = (android.widget.RelativeLayout) bindings[3];
        this.itemThreeLayout.setTag(null);
        setRootTag(root);
        // listeners
        userAgreementClickListener = new OnClickListener(this, 1);
        privacyPolicyClickListener = new OnClickListener(this, 2);
        feedbackClickListener = new OnClickListener(this, 3);
        // Runs last, so the first pass finds the listeners already built and attaches them under
        // bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 drives executeBindings, so this assignment is what gets the row
            // listeners set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ShellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShellViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is recorded and a rebind is requested, yet executeBindings has no branch for
            // it, so that pass only clears the flags.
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
        synchronized (this) {
            // The flags are read and reset in one locked step, so bits set during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation sets the listeners. A new view model (0x1) needs none, because
        // _internalCallbackOnClick reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemOneLayout.setOnClickListener(userAgreementClickListener);
            this.itemTwoLayout.setOnClickListener(privacyPolicyClickListener);
            this.itemThreeLayout.setOnClickListener(feedbackClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // An id without a case does nothing, and each case skips its call when no view model is
        // set.
        switch (callbackId) {
            case 1: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openUserAgreement();
                }
                break;
            }
            case 2: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 3: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openFeedback();
                }
                break;
            }
        }
    }
}
