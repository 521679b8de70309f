/*
 * Checks that DensityAdapter.adjustDensity rewrites the density in both the application's and the
 * activity's display metrics, deriving it from the screen width in pixels against a design width
 * of 360.
 */
package app.activity

import android.app.Activity
import com.galmenix.video.app.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DensityAdapterTest {

    /**
     * At w400dp xxhdpi the screen is 1200 px wide, and 1200 / 360 is 3 in integer division, so the
     * test expects density 3 and densityDpi 480.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    fun designWidthSpansTheScreenInWholeMultiples() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = activity.application
        assertTrue(app is MyApplication)
        val width = app.resources.displayMetrics.widthPixels

        DensityAdapter.adjustDensity(activity, app)

        val density = (width / 360).toFloat()
        assertEquals(density, app.resources.displayMetrics.density)
        assertEquals(density, activity.resources.displayMetrics.density)
        assertEquals((density * 160).toInt(), activity.resources.displayMetrics.densityDpi)
    }

    /**
     * At w320dp ldpi the width is 240 px, below 360, and the expected density is the fraction 240
     * / 360, about 0.667, not a whole number.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp-ldpi")
    fun belowTheDesignWidthItSpansTheScreenWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(240, activity.application.resources.displayMetrics.widthPixels)

        DensityAdapter.adjustDensity(activity, activity.application)

        assertEquals(240 / 360f, activity.application.resources.displayMetrics.density)
        assertEquals(240 / 360f, activity.resources.displayMetrics.density)
    }
}
