/*
 * Exposes a RelativeLayout root through ViewBinding.getRoot; the root is held in a public rootView
 * field that is not final and is set externally.
 */
package com.galmenix.video.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoCoverBinding implements ViewBinding {

    /** Root view */
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
