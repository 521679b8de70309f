/*
 * Binds each LikeBean to one home-feed row: the video's counts, description, author name and
 * avatar, a CandyVideoView player, a like icon picked from is_dianzan and a follow button shown
 * from is_guanzhu. The full convert sets every view. The payload overload serves partial refreshes
 * and itself redraws only the like icon or the follow button named by its first payload, so a like
 * or follow toggle need not rebind the player.
 */
package com.galmenix.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.video.R
import com.galmenix.video.bean.LikeBean
import com.galmenix.video.viewvideo.CandyVideoView

import app.activity.AvatarLoader

class ProductAdapter : BaseQuickAdapter<LikeBean, BaseViewHolder>(R.layout.item_home, null) {
    override fun convert(holder: BaseViewHolder, item: LikeBean) {
        val avatar = holder.getView<ImageView>(R.id.item_avatar_iv)
        val video = holder.getView<CandyVideoView>(R.id.item_video)
        val share = holder.getView<TextView>(R.id.item_share)
        val comment = holder.getView<TextView>(R.id.item_comment)
        val praise = holder.getView<TextView>(R.id.item_praise)
        val attention = holder.getView<ImageView>(R.id.item_attention)

        // All counts are nullable strings from the nested video; when video is null the text is
        // set to null, which a TextView shows as empty.
        comment.text = item.video?.comment_count
        share.text = item.video?.zhuan
        praise.text = item.video?.zan
        holder.setText(R.id.item_desc, item.video?.video_desc)
        holder.setText(R.id.item_name, item.video?.user?.nickname)
        AvatarLoader.loadAvatar(item.video?.user?.avatar, avatar)
        // Reload the player only when nothing is bound yet or it holds another video
        val urlsMap = video.jzDataSource?.urlsMap
        // With a null video the item's URL is null, so setUp still runs unless the bound default
        // entry is also null. With an unchanged URL, rebinding the row leaves playback alone.
        if (urlsMap == null || urlsMap["URL_KEY_DEFAULT"] != item.video?.video_url) {
            video.setUp(item.video?.video_url, "")
            video.startPreloading()
            video.startVideoAfterPreloading()
        }
        // Any value other than 0, not only 1, selects the filled home_love2 icon.
        if (item.is_dianzan == 0) {
            praise.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.home_love, 0, 0
            )
        } else {
            praise.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.home_love2, 0, 0
            )
        }
        // The follow button shows only when the flag is exactly 0. It is the item's own flag, which
        // a follow updates, as the "attention" payload reads.
        if (item.is_guanzhu == 0) {
            attention.visibility = View.VISIBLE
        } else {
            attention.visibility = View.GONE
        }
    }

    override fun convert(holder: BaseViewHolder, item: LikeBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            val praise = holder.getView<TextView>(R.id.item_praise)
            val attention = holder.getView<ImageView>(R.id.item_attention)
            // Only the first payload is read; later ones are ignored, and a string other than
            // "praise" or "attention" changes nothing.
            when(payloads[0]){
                "praise" -> {
                    if (item.is_dianzan == 0) {
                        praise.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.mipmap.home_love, 0, 0
                        )
                    } else {
                        praise.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.mipmap.home_love2, 0, 0
                        )
                    }
                }
                "attention" -> {
                    if (item.is_guanzhu == 0) {
                        attention.visibility = View.VISIBLE
                    } else {
                        attention.visibility = View.GONE
                    }
                }
            }
        }
    }
}
