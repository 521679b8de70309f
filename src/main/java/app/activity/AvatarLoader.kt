package app.activity

import android.widget.ImageView

import com.galmenix.video.R
import com.galmenix.video.app.MyApplication

import h.e.a.b_2
import h.e.a.r.f_2

object AvatarLoader {

    /** 加载头像并附加 f_2.l0() 选项，为空时使用默认头像 */
    fun loadAvatar(
        avatar: Any?,
        imageView: ImageView
    ) {
        // The context comes from MyApplication.holder, not from the imageView. A null avatar falls
        // back to R.mipmap.mine_default_avatar.
        b_2
            .t(MyApplication.holder.getContext())
            .q(avatar ?: R.mipmap.mine_default_avatar)
            .a(f_2.l0())
            .w0(imageView)
    }


    /**
     * 直接加载头像，不附加额外选项，为空时使用默认头像
     */
    fun loadAvatarPlain(
        avatar: Any?,
        imageView: ImageView
    ) {
        b_2
            .t(MyApplication.holder.getContext())
            .q(avatar ?: R.mipmap.mine_default_avatar)
            .w0(imageView)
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
        val builder = b_2
            .t(holder.getContext())
            .q(avatar ?: R.mipmap.mine_default_avatar)
            .g0(RoundedCornersTransform(holder.getContext(), radius))
        builder.w0(imageView)
    }
}
