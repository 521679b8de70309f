/*
 * Binds a mixed list of ScratchersEntity items. Type 1 rows show a scratch card's image, title,
 * prize and lock state, and open ScratchersDetailActivity on click. Type 2 rows host the entity's
 * ad view inside a FrameLayout. The view type comes from each entity, and any other type binds
 * nothing in convert.
 */
package com.galmenix.video.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.activity.ActivityNavigator
import app.activity.AvatarLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.ScratchersEntity
import com.galmenix.video.ui.scratchers.ScratchersDetailActivity

class ScratchersAdapter(scratchersEntities: MutableList<ScratchersEntity>?) : BaseMultiItemQuickAdapter<ScratchersEntity, BaseViewHolder>(scratchersEntities) {

    init {
        // 1: 刮刮卡内容，2: 广告
        addItemType(1, R.layout.item_scatchers)
        addItemType(2, R.layout.item_scatchers_ad)
    }

    override fun convert(holder: BaseViewHolder, item: ScratchersEntity) {
        when (holder.getItemViewType()) {
            1 -> {
                val scratchersBean = item.scratchersBean
                // content
                val content = holder.getView<ImageView>(R.id.item_bg)
                val llContent = holder.getView<CardView>(R.id.item_content)
                val ivLock = holder.getView<ImageView>(R.id.item_lock_iv)
                val tvState = holder.getView<TextView>(R.id.item_state_tv)
                holder.setText(R.id.item_unit, scratchersBean?.prize_type)
                AvatarLoader.loadRoundedAvatar(scratchersBean?.img, 10, content)
                holder.setText(R.id.item_name, scratchersBean?.title)
                // If scratchersBean is null, the safe call yields null and the text becomes the
                // string "null".
                holder.setText(R.id.item_amount, scratchersBean?.prize_val.toString())
                // The !! throws NullPointerException when the bean or wait_times is null. Any
                // positive count, such as 3, locks the card; 0 or below unlocks it.
                if (scratchersBean?.wait_times!! > 0) {
                    ivLock.visibility = View.VISIBLE
                    // Touches on a disabled card do not trigger the click listener set below, so a
                    // locked card does not open the detail screen.
                    llContent.isEnabled = false
                    tvState.text = "等待刷新"
                } else {
                    ivLock.visibility = View.GONE
                    llContent.isEnabled = true
                    tvState.text = "永久免费"
                }
                llContent.setOnClickListener {
                    val bundle = Bundle()
                    // The whole bean is passed under the key "scratchersBean", which requires it
                    // to be Parcelable.
                    bundle.putParcelable("scratchersBean", item.scratchersBean)
                    ActivityNavigator.launchAuthorizedWithBundle(ScratchersDetailActivity::class.java, bundle)
                }
            }
            2 -> {
                val flContainer = holder.getView<FrameLayout>(R.id.item_ad_fl)
                // Clears any ad that a recycled holder still holds before this item's ad is added.
                flContainer.removeAllViews()
                // 广告视图已挂在别的父容器上时先移除
                if (item.ad?.parent != null) {
                    (item.ad?.parent as ViewGroup).removeView(item.ad)
                }
                val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
                item.ad?.setLayoutParams(layoutParams)
                item.ad?.render()
                // Without the detach above, addView would throw IllegalStateException for a view
                // that already has a parent.
                flContainer.addView(item.ad)

            }
        }
    }
}
