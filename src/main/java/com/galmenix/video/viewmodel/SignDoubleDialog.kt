package com.galmenix.video.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Shown by signIn only after a successful call. The commit button posts MAINHOMEEVENT before
 * closing. Without an amount (the welfare double sign-in) it shows the fixed 200, not taken from
 * any reward response.
 */
class SignDoubleDialog(private val amount: Int = 200) :
    OnBindView<CustomDialog>(R.layout.dialog_sign_double) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val mCancelIv = v.findViewById<ImageView>(R.id.dialog_sd_cancel)
        val mCommitTV = v.findViewById<TextView>(R.id.dialog_sd_commit)
        val mAmountTV = v.findViewById<TextView>(R.id.dialog_sd_amount)

        // Shows the coinNum that SignSuccessDialog passed through signIn.
        mAmountTV.text = amount.toString()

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
        LiveEventBus.get<String>("MAINHOMEEVENT").post("")
        dialog.dismiss()
    }
}
