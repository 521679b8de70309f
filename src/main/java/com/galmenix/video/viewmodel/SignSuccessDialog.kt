/*
 * Binds the sign-in success layout to a CoinBean and hands its commit button to TaskViewModel. It
 * shows the coin count and antiIncome and closes on the cancel icon. On commit it starts a reward
 * ad whose completion calls signIn with the same coin count, and signIn opens SignDoubleDialog
 * only if that call succeeds. The dialog is dismissed right after the ad is requested, not after
 * the video ends, so the completion callback runs on the view model alone.
 */
package com.galmenix.video.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.AdVideoManager
import app.callback.VideoCompleteListener
import com.galmenix.video.R
import com.galmenix.video.bean.CoinBean
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class SignSuccessDialog(
    private val coinBean: CoinBean,
    private val model: TaskViewModel
) :
    OnBindView<CustomDialog>(R.layout.dialog_sign_success) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val mCancelIv = v.findViewById<ImageView>(R.id.dialog_ss_cancel)
        val mCommitTV = v.findViewById<TextView>(R.id.dialog_ss_commit)
        val mAmountTV = v.findViewById<TextView>(R.id.dialog_ss_amount)
        val mAntiIncomeTV = v.findViewById<TextView>(R.id.dialog_ss_antiincome)

        // Both values are shown as plain numbers via toString, with no formatting added.
        mAmountTV.text = coinBean.coinNum.toString()
        mAntiIncomeTV.text = coinBean.antiIncome.toString()

        mCancelIv.setOnClickListener {
            onCancelClick(dialog, it)
        }

        mCommitTV.setOnClickListener {
            onCoinCommitClick(dialog, model, coinBean, it)
        }
    }

    private fun onCancelClick(dialog: CustomDialog, view: View) {
        dialog.dismiss()
    }

    private fun onCoinCommitClick(
        dialog: CustomDialog,
        viewModel: TaskViewModel,
        bean: CoinBean,
        view: View
    ) {
        AdVideoManager.getInstance().showRewardAd(object : VideoCompleteListener {
            override fun onVideoComplete() {
                viewModel.signIn(bean.coinNum)
            }
        })
        dialog.dismiss()
    }

}
