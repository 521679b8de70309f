package com.galmenix.video.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galmenix.video.R
import h.l.a.b.c_2
import h.l.a.d.g_2

/**
 * count is the num from the LookCountBean passed to submitLookCount.
 */
class VideoTipDialog(private val count: Int) :
    g_2<c_2>(R.layout.dialog_video_tip) {
    override fun c(dialog: c_2, v: View) {
        val mCancelIv = v.findViewById<ImageView>(R.id.dialog_vt_cancel)
        val mCommitTV = v.findViewById<TextView>(R.id.dialog_vt_commit)
        val mLimitTV = v.findViewById<TextView>(R.id.dialog_vt_limit)

        // Below 2, only the commit button shows. From 2 up, the limit text and the cancel icon
        // replace it. For example, count 1 shows commit and count 2 shows the limit.
        if (count < 2) {
            mCommitTV.visibility = View.VISIBLE
            mCancelIv.visibility = View.INVISIBLE
            mLimitTV.visibility = View.INVISIBLE
        } else {
            mCommitTV.visibility = View.INVISIBLE
            mCancelIv.visibility = View.VISIBLE
            mLimitTV.visibility = View.VISIBLE
        }

        mCancelIv.setOnClickListener {
            onCancelClick(dialog, it)
        }

        mCommitTV.setOnClickListener {
            onCommitClick(dialog, it)
        }
    }

    private fun onCancelClick(dialog: c_2, it: View?) {
        dialog.X()
    }

    private fun onCommitClick(dialog: c_2, it: View) {
        dialog.X()
    }
}
