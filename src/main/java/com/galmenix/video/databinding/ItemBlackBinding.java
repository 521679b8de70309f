/*
 * Wraps an item layout by returning its LinearLayout root from getRoot; the public rootView field
 * is filled in by the caller.
 */
package com.galmenix.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBlackBinding implements ViewBinding {

    /** Root view */
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
