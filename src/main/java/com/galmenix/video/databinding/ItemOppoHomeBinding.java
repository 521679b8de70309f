/*
 * Exposes a FrameLayout root through ViewBinding.getRoot, reading the public, non-final rootView
 * field that the code using it assigns.
 */
package com.galmenix.video.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOppoHomeBinding implements ViewBinding {

    /** Root view */
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
