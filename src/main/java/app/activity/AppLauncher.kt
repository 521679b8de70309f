package app.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.galmenix.video.app.MyApplication

/** Opens system pages and other apps for the screens and the H5 pages. */
object AppLauncher {

    private const val QQ_PACKAGE = "com.tencent.mobileqq"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** This app's notification settings page. */
    fun openNotificationSettings(activity: AppCompatActivity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        start(activity, intent)
    }

    /** This app's page in the system settings. */
    fun openSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
    }

    /** This app's page in the app market, for a rating. */
    fun openShop() {
        val context = MyApplication.holder.getContext()
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
    }

    fun openQQ() = openApp(QQ_PACKAGE)

    fun openWechat() = openApp(WECHAT_PACKAGE)

    /** A short vibration, the cue when the red packet comes up on the home page. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private fun openApp(packageName: String) {
        val context = MyApplication.holder.getContext()
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        start(context, intent)
    }

    /** Starts [intent]; from a context that is not an activity it starts a new task. */
    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
