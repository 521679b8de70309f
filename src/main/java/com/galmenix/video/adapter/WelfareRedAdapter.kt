/*
 * Binds WelfareRed items, choosing between a running countdown and an idle state. A logged-in user
 * with positive count_down and wait_time gets a RedCountDownTimer of count_down seconds, stored in
 * itemView.tag, along with the welfare_red_yes background, yesLayout and a progress bar. Anything
 * else shows welfare_red_no with noLayout. The timer itself switches the row to the idle state
 * when it ends, and both rebinding and recycling cancel the stored timer, so an old countdown
 * stops writing into a reused row.
 */
package com.galmenix.video.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.WelfareRed
import app.settings.AppConfig

class WelfareRedAdapter : BaseAdapter<WelfareRed, BaseViewHolder>(R.layout.item_welfare_red) {
    override fun convert(
        holder: BaseViewHolder,
        item: WelfareRed
    ) {
        val contentView = holder.getView<FrameLayout>(R.id.item_red_content)
        val timeTv = holder.getView<TextView>(R.id.item_red_time)
        val progressBar = holder.getView<ProgressBar>(R.id.item_red_progress)

        val noLayout = holder.getView<LinearLayout>(R.id.item_red_no)
        val yesLayout = holder.getView<LinearLayout>(R.id.item_red_yes)
        // A holder bound again stops its earlier timer and drops its click lock, as on recycling.
        (holder.itemView.tag as CountDownTimer?)?.cancel()
        holder.itemView.isClickable = true

        if (AppConfig.loginLiveData.value == true) {
            if (item.count_down > 0 && item.wait_time > 0) {
                // count_down is an Int because it feeds progressBar.max, so count_down * 1000 is
                // computed in Int before widening to Long; 90 gives 90000 ms.
                val countDownTimer = RedCountDownTimer(
                    holder,
                    timeTv,
                    contentView,
                    noLayout,
                    yesLayout,
                    (item.count_down * 1000).toLong()
                )
                countDownTimer.start()
                holder.itemView.tag = countDownTimer
                contentView.setBackgroundResource(R.mipmap.welfare_red_yes)
                noLayout.visibility = View.GONE
                yesLayout.visibility = View.VISIBLE
                // With count_down 90 and wait_time 30, the bar shows 30 of 90.
                progressBar.max = item.count_down
                progressBar.progress = item.wait_time

            } else {
                contentView.setBackgroundResource(R.mipmap.welfare_red_no)
                noLayout.visibility = View.VISIBLE
                yesLayout.visibility = View.GONE
            }
        } else {
            contentView.setBackgroundResource(R.mipmap.welfare_red_no)
            noLayout.visibility = View.VISIBLE
            yesLayout.visibility = View.GONE
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.tag as CountDownTimer?)?.cancel()
        holder.itemView.isClickable = true
    }
}
