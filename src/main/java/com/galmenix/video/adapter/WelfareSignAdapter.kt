/*
 * Binds a row for each WelfareSign with a coin icon, a double marker and a label from
 * TimeFormatter.signInLabel. Which icon appears and whether the marker shows depend on
 * TimeFormatter.compareWithToday(type) together with is_sign and is_double.
 */
package com.galmenix.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.base.BaseAdapter
import com.galmenix.video.bean.WelfareSign
import app.activity.AvatarLoader
import app.activity.TimeFormatter

class WelfareSignAdapter : BaseAdapter<WelfareSign, BaseViewHolder>(R.layout.item_welfare_sign) {
    override fun convert(
        holder: BaseViewHolder,
        item: WelfareSign
    ) {
        val signIv = holder.getView<ImageView>(R.id.item_sign_coin)
        val isSignIv = holder.getView<ImageView>(R.id.item_sign_double)
        val tv = holder.getView<TextView>(R.id.item_sign_week)
        val day = item.type
        val signed = item.is_sign
        val double = item.is_double
        // Result 1: the icon follows is_sign, and the marker shows only when is_double is 0.
        // Result 2: the signed icon and no marker, whatever the flags. Any other result: signed
        // days get the signed icon without the marker, unsigned days the unsigned icon with it.
        when (TimeFormatter.compareWithToday(day)) {
            1 -> {
                if (signed == 1) {
                    AvatarLoader.loadAvatarPlain(R.mipmap.item_sign_yes, signIv)
                } else {
                    AvatarLoader.loadAvatarPlain(R.mipmap.item_sign_no, signIv)
                }
                if (double == 0) {
                    isSignIv.visibility = View.VISIBLE
                } else {
                    isSignIv.visibility = View.GONE
                }

            }
            2 -> {
                AvatarLoader.loadAvatarPlain(R.mipmap.item_sign_yes, signIv)
                isSignIv.visibility = View.GONE
            }
            else -> {
                if (signed == 1) {
                    AvatarLoader.loadAvatarPlain(R.mipmap.item_sign_yes, signIv)
                    isSignIv.visibility = View.GONE
                } else {
                    AvatarLoader.loadAvatarPlain(R.mipmap.item_sign_no, signIv)
                    isSignIv.visibility = View.VISIBLE
                }
            }
        }
        // The label is built from is_sign and type, not from the comparison result.
        tv.text = TimeFormatter.signInLabel(signed, day)
    }
}
