/*
 * Shows each ActiveItemBean as a banner loaded with rounded corners from banner_url; tapping the
 * image opens its jump_link through ActivityNavigator.openAuthorizedWebPage with an empty title.
 */
package com.galmenix.video.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.ActiveItemBean
import app.activity.ActivityNavigator
import app.activity.AvatarLoader

class WelfareActiveAdapter :
    BaseAdapter<ActiveItemBean, BaseViewHolder>(R.layout.item_welfare_active) {
    private fun openBanner(
        item: ActiveItemBean,
        view: View?
    ) {
        // A null jump_link is passed on as an empty string, so the call is still made.
        ActivityNavigator.openAuthorizedWebPage(
            "",
            item.jump_link.orEmpty()
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ActiveItemBean
    ) {
        val iv = holder.getView<ImageView>(R.id.item_active_iv)
        AvatarLoader.loadRoundedAvatar(item.banner_url, 5, iv)
        iv.setOnClickListener { v -> openBanner(item, v) }
    }
}
