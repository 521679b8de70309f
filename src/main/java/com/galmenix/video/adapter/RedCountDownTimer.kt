/*
 * Counts a welfare item down in one-second ticks, writing the remaining time as HH:MM:SS into
 * timeView and keeping the row unclickable while it runs. When it ends, it makes the row clickable
 * again, swaps contentView to the welfare_red_no background, shows noView and hides yesView. That
 * is the same state WelfareRedAdapter binds when no countdown runs.
 */
package com.galmenix.video.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import app.activity.CommonUtils

/**
 * 倒计时
 */
class RedCountDownTimer(
    private val holder: BaseViewHolder,
    private val timeView: TextView,
    private val contentView: FrameLayout,
    private val noView: LinearLayout,
    private val yesView: LinearLayout,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        holder.itemView.isClickable = true
        contentView.setBackgroundResource(R.mipmap.welfare_red_no)
        noView.visibility = View.VISIBLE
        yesView.visibility = View.GONE
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        holder.itemView.isClickable = false
        val secondsUntilFinished = millisUntilFinished / 1000
        // The branch is chosen by whole seconds left, truncated down: 125000 ms gives 2 minutes 5
        // seconds, "00:02:05"; 3725000 ms gives 1 hour, 2 minutes, 5 seconds, "01:02:05".
        val timeStr = when {
            secondsUntilFinished < 60 -> {
                "00:00:" + CommonUtils.padTwoDigits(secondsUntilFinished)
            }
            secondsUntilFinished >= 60 && secondsUntilFinished < 3600 -> {
                val minutes = millisUntilFinished / (1000 * 60)
                val remainingSeconds = (millisUntilFinished - minutes * 60 * 1000) / 1000
                "00:" + CommonUtils.padTwoDigits(minutes) + ":" + CommonUtils.padTwoDigits(remainingSeconds)
            }
            else -> {
                val hours = millisUntilFinished / (1000 * 60 * 60)
                val minutes = (millisUntilFinished - hours * 1000 * 60 * 60) / (1000 * 60)
                val remainingSeconds =
                    (millisUntilFinished - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000
                CommonUtils.padTwoDigits(hours) + ":" + CommonUtils.padTwoDigits(minutes) + ":" + CommonUtils.padTwoDigits(
                    remainingSeconds
                )
            }
        }
        timeView.text = timeStr
    }
}
