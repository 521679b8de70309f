/*
 * Declares the edit-info screen's binding, which holds the title bar, the avatar ImageView and a
 * FrameLayout container from the layout, plus a bindable UserViewModel that a subclass assigns
 * through setUserViewModel and callers read through getUserViewModel.
 */
package com.galmenix.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.UserViewModel;

public abstract class ActivityEditinfoBinding extends ViewDataBinding {
    
    @NonNull
    public final CommonTitleBar titleBar;
    
    @NonNull
    public final ImageView avatarView;
    
    @NonNull
    public final FrameLayout containerLayout;
    
    @Bindable
    public UserViewModel viewModel;
    
    /**
     * The three views are taken as given and stored as final fields, and localFieldId is passed to
     * ViewDataBinding as the count of observed fields.
     */
    public ActivityEditinfoBinding(Object bindingComponent, View root, int localFieldId, CommonTitleBar titleBar, ImageView avatarView, FrameLayout containerLayout) {
        super(bindingComponent, root, localFieldId);
        this.titleBar = titleBar;
        this.avatarView = avatarView;
        this.containerLayout = containerLayout;
    }

    /**
     * The implementation decides whether assigning the model triggers a rebind.
     */
    public abstract void setUserViewModel(@Nullable UserViewModel viewModel);

    @Nullable
    public UserViewModel getUserViewModel() {
      return viewModel;
    }
}
