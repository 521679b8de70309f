/*
 * Declares the abstract binding for the feedback screen. It holds the title bar and the feedback
 * type list, which take no binding expressions, plus the bindable FeedbackViewModel; the subclass
 * sets the view model and requests the rebind.
 */
package com.galmenix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.video.view.CommonTitleBar;
import com.galmenix.video.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final RecyclerView feedbackTypeList;
    /**
     * Written by the subclass's setViewModel and read again at each bind, each text edit and each
     * tap.
     */
    @Bindable
    public FeedbackViewModel mViewModel;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBar titleBar
        , RecyclerView feedbackTypeList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.feedbackTypeList = feedbackTypeList;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
      return mViewModel;
    }
}
