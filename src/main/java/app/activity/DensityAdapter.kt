package app.activity

import android.app.Activity
import android.app.Application
import android.util.DisplayMetrics

object DensityAdapter {

    private const val DESIGN_WIDTH = 360 // UI设计稿宽度(dp)

    /**
     * Sets app and activity metrics to the same density so DESIGN_WIDTH dp spans at most the
     * screen width. For example, 1000 px gives 2, so the layout is 720 px wide; below
     * DESIGN_WIDTH px it spans the screen width exactly, e.g. 240 px gives 2/3.
     */
    fun adjustDensity(activity: Activity, application: Application) {
        val appDisplayMetrics = application.resources.displayMetrics
        // integer division, the density is a whole multiple; below DESIGN_WIDTH px that would be
        // 0, so the density is the fraction there
        val targetDensity = appDisplayMetrics.widthPixels.let {
            if (it >= DESIGN_WIDTH) (it / DESIGN_WIDTH).toFloat() else it.toFloat() / DESIGN_WIDTH
        }
        val targetScaledDensity = targetDensity
        // 160 dpi is density 1, so 1080 px gives density 3 and densityDpi 480.
        val targetDensityDpi = (targetDensity * DisplayMetrics.DENSITY_DEFAULT).toInt()
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDensityDpi

//        activity
        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }

}
