/*
 * Shows a video tip whose visible controls depend on count: below 2 only the commit text shows,
 * from 2 on only the cancel icon and the limit text show. Both buttons just dismiss the dialog.
 */
package com.galmenix.video.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galmenix.video.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class VideoTipDialog(private val count: Int) :
    OnBindView<CustomDialog>(R.layout.dialog_video_tip) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val mCancelIv = v.findViewById<ImageView>(R.id.dialog_vt_cancel)
        val mCommitTV = v.findViewById<TextView>(R.id.dialog_vt_commit)
        val mLimitTV = v.findViewById<TextView>(R.id.dialog_vt_limit)

        // INVISIBLE keeps the hidden views' space, so the layout does not shift between states;
        // for example count 1 shows commit, while count 2 shows cancel and the limit text.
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

    private fun onCancelClick(dialog: CustomDialog, it: View?) {
        dialog.dismiss()
    }

    private fun onCommitClick(dialog: CustomDialog, it: View) {
        dialog.dismiss()
    }
}
