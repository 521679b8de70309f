/*
 * Returns a LinearLayout root from ViewBinding.getRoot; that root lives in a public, non-final
 * rootView field that is set by code elsewhere.
 */
package com.galmenix.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNotificationBinding implements ViewBinding {

    /** Root view */
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
