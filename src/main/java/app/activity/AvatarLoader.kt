/*
 * Loads an avatar into an ImageView through Glide in one of three styles: circle-cropped,
 * unchanged, or with rounded corners of a radius given in dp. Each function builds its own Glide
 * request from the context held by MyApplication.holder and uses R.mipmap.mine_default_avatar when
 * the avatar is null, so callers need no null check.
 */
package app.activity

import android.widget.ImageView

import com.galmenix.video.R
import com.galmenix.video.app.MyApplication

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object AvatarLoader {

    /** 加载头像并附加 RequestOptions.circleCropTransform() 选项，为空时使用默认头像 */
    fun loadAvatar(
        avatar: Any?,
        imageView: ImageView
    ) {
        // A non-null avatar goes to Glide's load unchanged, so any model Glide accepts can be
        // passed, such as a URL string, Uri, File or resource id.
        Glide
            .with(MyApplication.holder.getContext())
            .load(avatar ?: R.mipmap.mine_default_avatar)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }


    /**
     * 直接加载头像，不附加额外选项，为空时使用默认头像
     */
    fun loadAvatarPlain(
        avatar: Any?,
        imageView: ImageView
    ) {
        Glide
            .with(MyApplication.holder.getContext())
            .load(avatar ?: R.mipmap.mine_default_avatar)
            .into(imageView)
    }


    /**
     * 加载圆角头像，radius 以 dp 为单位，为空时使用默认头像
     */
    fun loadRoundedAvatar(
        avatar: Any?,
        radius: Int,
        imageView: ImageView
    ) {
        val holder = MyApplication.holder
        val builder = Glide
            .with(holder.getContext())
            .load(avatar ?: R.mipmap.mine_default_avatar)
            .transform(RoundedCornersTransform(holder.getContext(), radius))
        builder.into(imageView)
    }
}
