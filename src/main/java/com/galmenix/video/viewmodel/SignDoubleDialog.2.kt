package com.galmenix.video.viewmodel

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galmenix.video.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class SignDoubleDialog : OnBindView<CustomDialog>(R.layout.dialog_sign_double) {
    @SuppressLint("SetTextI18n")
    override fun onBind(dialog: CustomDialog, v: View) {
        val cancelTv = v.findViewById<ImageView>(R.id.dialog_sd_cancel)
        val commitTv = v.findViewById<TextView>(R.id.dialog_sd_commit)
        val amountTv = v.findViewById<TextView>(R.id.dialog_sd_amount)

        // Fixed text, not taken from any reward response.
        amountTv.text = "200"

        cancelTv.setOnClickListener { dialog.dismiss() }

        // Confirming also posts an empty string on MAINHOMEEVENT. Cancelling only dismisses.
        commitTv.setOnClickListener {
            LiveEventBus.get<String>("MAINHOMEEVENT").post("")
            dialog.dismiss()
        }
    }
}
