/*
 * Turns four icons on the welfare screen into entry points for ShellViewModel actions: invite
 * friends, lucky grid, lucky draw and quiz. No view is looked up by id, so the root and the four
 * icons fill binding slots 0 to 4. A click goes from an icon's listener, tagged with a callback
 * id, to _internalCallbackOnClick, which calls the matching view-model method if a model is set.
 * mDirtyFlags holds 0x1 for a new model and 0x2 for full invalidation, and every access to it is
 * guarded by synchronized(this).
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.generated.callback.OnClickListener;
import com.galmenix.video.viewmodel.ShellViewModel;

public class FragmentShellWelfareBindingImpl extends FragmentShellWelfareBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconOneView;
    @NonNull
    public final android.widget.ImageView iconTwoView;
    @NonNull
    public final android.widget.ImageView iconThreeView;
    @NonNull
    public final android.widget.ImageView iconFourView;
    // listeners
    @Nullable
    public final View.OnClickListener quizClickListener;
    @Nullable
    public final View.OnClickListener luckyGridClickListener;
    @Nullable
    public final View.OnClickListener luckyDrawClickListener;
    @Nullable
    public final View.OnClickListener inviteFriendsClickListener;

    public FragmentShellWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root and 1 to 4 are the icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public FragmentShellWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observed values exist and onFieldChange returns false
        // for every call.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconOneView = (android.widget.ImageView) bindings[1];
        this.iconOneView.setTag(null);
        this.iconTwoView = (android.widget.ImageView) bindings[2];
        this.iconTwoView.setTag(null);
        this.iconThreeView = (android.widget.ImageView) bindings[3];
        this.iconThreeView.setTag(null);
        this.iconFourView = (android.widget.ImageView) bindings[4];
        this.iconFourView.setTag(null);
        setRootTag(root);
        // listeners
        quizClickListener = new OnClickListener(this, 4);
        luckyGridClickListener = new OnClickListener(this, 2);
        luckyDrawClickListener = new OnClickListener(this, 3);
        inviteFriendsClickListener = new OnClickListener(this, 1);
        // Placed after the listeners are built, so the first pass attaches all four.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces whatever bits were set, which is enough because only 0x2 leads to view
            // updates.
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
        // Id 2 is the only accepted variable; any other id returns false and leaves the binding
        // unchanged.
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
            // Besides marking the binding dirty, this step means notifyPropertyChanged(2) tells
            // observers of this binding that the view model changed, separately from any view
            // update.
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
        // The flags are taken and cleared under one lock, so a bit set mid-pass survives for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Icons one to four get invite friends, lucky grid, lucky draw and quiz. Only 0x2 is
        // tested, so the pass triggered by setViewModel's 0x1 changes nothing.
        // _internalCallbackOnClick reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconOneView.setOnClickListener(inviteFriendsClickListener);
            this.iconTwoView.setOnClickListener(luckyGridClickListener);
            this.iconThreeView.setOnClickListener(luckyDrawClickListener);
            this.iconFourView.setOnClickListener(quizClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Each case reads mViewModel once into a local, so a model swapped by setViewModel cannot
        // change between the null check and the call. A null model or an unknown id makes the
        // click do nothing.
        switch (callbackId) {
            case 1: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openInviteFriends();
                }
                break;
            }
            case 2: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLuckyGrid();
                }
                break;
            }
            case 3: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLuckyDraw();
                }
                break;
            }
            case 4: {
                ShellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openQuiz();
                }
                break;
            }
        }
    }

    /**
     * This field initializer runs right after the base constructor, so the constructor's
     * invalidateAll sets the actual starting value, 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
