package com.galmenix.video.adapter

import app.activity.ActivityNavigator
import app.activity.AvatarLoader
import com.galmenix.video.bean.BannerBean
import com.youth.banner.holder.BannerImageHolder

/** The Mine page banners: each shows banner_url, and a tap opens jump_link as a web page titled activity_title. */
class BannerImageAdapter(banners: MutableList<BannerBean>) :
    com.youth.banner.adapter.BannerImageAdapter<BannerBean>(banners) {
    init { mDatas = banners }

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        AvatarLoader.loadAvatarPlain(data.banner_url, holder.imageView)
        holder.itemView.setOnClickListener {
            data.jump_link?.let { ActivityNavigator.openWebPage(data.activity_title, it) }
        }
    }
}
