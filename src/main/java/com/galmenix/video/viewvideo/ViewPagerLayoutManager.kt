package com.galmenix.video.viewvideo

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.callback.PlayerListener

/**
 * Lays out one item per page: a PagerSnapHelper settles every scroll on a single page. The
 * PlayerListener hears onStop() when the first page is laid out, onPlayStateChanged(position,
 * isLast) when a scroll settles on a page, and onSeek(isNext, position) when a page leaves the
 * screen (isNext: the scroll moved towards later pages).
 */
class ViewPagerLayoutManager(context: Context?, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    private val snapHelper = PagerSnapHelper()
    private var listener: PlayerListener? = null
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1) {
                listener?.onStop()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onSeek(drift >= 0, getPosition(view))
        }
    }

    fun setOnViewPagerListener(listener: PlayerListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.removeOnChildAttachStateChangeListener(attachListener)
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val page = snapHelper.findSnapView(this) ?: return
            val position = getPosition(page)
            listener?.onPlayStateChanged(position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
