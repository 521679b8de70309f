/*
 * Binds each TaskItemBean: title, description, icon, a vtimes/task_num progress text and bar, and
 * a finish button styled by task_status. Statuses 1 and 2 share the clickable style and differ
 * only in text. Status 3 gets the welfare_signed_bg background and a different text color, and it
 * is not clickable.
 */
package com.galmenix.video.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.TaskItemBean
import app.activity.AvatarLoader

class WelfareTaskAdapter : BaseAdapter<TaskItemBean, BaseViewHolder>(R.layout.item_welfare_task) {
    override fun convert(
        holder: BaseViewHolder,
        item: TaskItemBean
    ) {
        val photoIv = holder.getView<ImageView>(R.id.item_task_photo)
        val progressTv = holder.getView<TextView>(R.id.item_task_progress_tv)
        val finishTv = holder.getView<TextView>(R.id.item_task_finish)
        val progress = holder.getView<ProgressBar>(R.id.item_task_progress)

        holder.setText(R.id.item_task_name, item.task_title)
        holder.setText(R.id.item_task_desc, item.task_desc)
        AvatarLoader.loadAvatarPlain(item.task_icon, photoIv)

        // Example: vtimes 3 and task_num 5 show "3/5" and a bar at 3 of 5; ProgressBar clamps
        // progress to max, so a vtimes above task_num shows a full bar.
        progressTv.text = "${item.vtimes}" + "/" + "${item.task_num}"
        progress.max = item.task_num
        progress.progress = item.vtimes

        //1：去完成；2待领取，3已完成
        when (item.task_status) {
            // A status outside 1 to 3 matches no branch, so the button keeps whatever text, style
            // and clickability the view had before.
            1 -> {
                finishTv.text = "去完成"
                // isClickable only controls whether the view takes touches; no click handler is
                // set here.
                finishTv.isClickable = true
                finishTv.setBackgroundResource(R.drawable.welfare_task_finish)
                finishTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.welfare_task_progress
                    )
                )
            }
            2 -> {
                finishTv.text = "待领取"
                finishTv.isClickable = true
                finishTv.setBackgroundResource(R.drawable.welfare_task_finish)
                finishTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.welfare_task_progress
                    )
                )
            }
            3 -> {
                finishTv.text = "已完成"
                finishTv.isClickable = false
                finishTv.setBackgroundResource(R.drawable.welfare_signed_bg)
                finishTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.welfare_task_text2
                    )
                )
            }
        }
    }
}
