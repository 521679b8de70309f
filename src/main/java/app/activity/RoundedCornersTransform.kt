/*
 * Glide bitmap transformation that first center-crops an image to the requested output size. It
 * then paints the cropped image through a BitmapShader into a rounded rectangle, leaving the
 * corner areas outside the curve undrawn. transform does the crop and hands the result to
 * roundCorners. roundCorners draws onto a pooled or new ARGB_8888 bitmap of the same size, so the
 * rounded rectangle spans the whole cropped image.
 */
package app.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * 以 dp 为单位的半径为图片绘制圆角的 Bitmap 变换
 */
class RoundedCornersTransform(context: Context, radiusDp: Int) : BitmapTransformation() {

    /**
     * Set once at construction by converting dp to pixels with the system display density. For
     * example, radiusDp 8 at density 2.0 gives 16f. It is a var, so changing it affects every
     * later draw.
     */
    var radius: Float = radiusDp * Resources.getSystem().displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // centerCrop returns a bitmap of exactly outWidth × outHeight, so roundCorners gets a
        // non-null source and draws a rounded rectangle sized to the target.
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // 先交由 TransformationUtils.centerCrop 处理原图，再在结果上绘制圆角
        return roundCorners(pool, bitmap)!!
    }

    /**
     * 生成与 source 同尺寸的 Bitmap（优先从 pool 获取），并以 source 为着色器绘制圆角矩形；
     * source 为空时返回 null
     */
    fun roundCorners(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle can stay
        // transparent instead of being filled.
        val bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // Source and target are the same size, so the shader maps source pixels to the same
        // coordinates. CLAMP only matters at the very edges.
        paint.shader = BitmapShader(
            source,
            Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        )
        // Anti-aliasing smooths the curved corner edges, which would otherwise look jagged at
        // small radii.
        paint.isAntiAlias = true
        canvas.drawRoundRect(RectF(0f, 0f, source.getWidth().toFloat(), source.getHeight().toFloat()), radius, radius, paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
}
