package com.galmenix.video.ui.mine

import com.google.android.material.appbar.AppBarLayout

/**
 * Always lets the app bar be dragged.
 */
class BehaviorDragCallback : AppBarLayout.Behavior.DragCallback() {
    /**
     * The answer never depends on appBarLayout's state.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = true
}
