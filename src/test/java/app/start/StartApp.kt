package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.testing.AppRun
import com.galmenix.video.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the back-end stand-in, then launches the app as Android
 * does: MyApplication from the manifest, then SplashActivity by the launcher intent. For each
 * screen it reaches it writes a PNG under target/screens and prints the visible texts.
 * Options: -Dchannel=<channel> (the UMENG_CHANNEL an installed package carries) and -Dagree=true
 * (taps Agree on the privacy dialog; the permission request is then allowed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        println("back end: ${AppRun.server.baseUrl()}")
        AppRun.prepare(System.getProperty("channel"))
        var activity = AppRun.launch()
        show(1, activity)
        if (System.getProperty("agree") == "true") {
            val agree = activity.window.decorView.findViewById<TextView?>(R.id.dialog_privacy_agree)
            if (agree != null) {
                println("> tap: ${agree.text}")
                agree.performClick()
                AppRun.settle()
            }
        }
        var n = 2
        while (true) {
            val next = AppRun.next(activity) ?: break
            if (next.component == null) {
                println("> leaves the app: $next")
                break
            }
            activity = AppRun.open(next)
            show(n++, activity)
        }
        AppRun.server.stop()
    }

    private fun show(n: Int, activity: Activity) {
        val root = activity.window.decorView
        val name = activity.javaClass.simpleName
        println("== screen $n: $name")
        val texts = ArrayList<String>()
        collect(root, texts)
        texts.forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$n-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   -> ${file.path}")
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
