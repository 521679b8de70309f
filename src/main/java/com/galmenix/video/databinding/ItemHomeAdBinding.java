/*
 * Implements ViewBinding with a HeartFrameLayout root; getRoot returns the public rootView field
 * exactly as it was assigned from outside.
 */
package com.galmenix.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galmenix.video.viewvideo.HeartFrameLayout;

public final class ItemHomeAdBinding implements ViewBinding {

    /** Root view */
    @NonNull
    public HeartFrameLayout rootView;

    @Override
    @NonNull
    public HeartFrameLayout getRoot() {
        return rootView;
    }
}
