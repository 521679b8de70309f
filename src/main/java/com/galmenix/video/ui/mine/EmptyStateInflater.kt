/*
 * Sets the tip text of the blacklist empty layout when StateView inflates it; a null view or a
 * missing TextView leaves nothing changed.
 */
package com.galmenix.video.ui.mine

import android.view.View
import android.widget.TextView
import com.github.nukc.stateview.StateView
import com.galmenix.video.R

class EmptyStateInflater : StateView.OnInflateListener {
    override fun onInflate(viewType: Int, view: View?) {
        val emptyTipTv = view?.findViewById<TextView>(R.id.empty_tip_tv)
        emptyTipTv?.text = "啊哦,你还没有拉黑别人哦~"
    }
}
