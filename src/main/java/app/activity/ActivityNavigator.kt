/*
 * Provides app-wide navigation helpers that start and finish screens without being handed a
 * Context. They find the resumed activity by reflection through currentActivity and use it as the
 * launch source. Most launch methods build an Intent against that activity and call startActivity
 * on it, so when no activity is resumed the Intent is built but nothing starts. Authorized
 * variants check AppConfig.loginLiveData and fall back to startLoginFlow. Web helpers pack title,
 * url, optional subtitle fields and the isShowTitle flag into a Bundle for CommonWebActivity.
 */
package app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.settings.AppConfig
import com.mob.secverify.SecVerify
import com.galmenix.video.app.MyApplication
import com.galmenix.video.ui.common.CommonWebActivity
import com.galmenix.video.ui.main.MainActivity
import com.galmenix.video.ui.user.LoginActivity
import common.util.Logger
import java.lang.reflect.InvocationTargetException

object ActivityNavigator {

    /** The object itself, for callers that reach it as ActivityNavigator.instance. */
    val instance: ActivityNavigator get() = this

    /** Reads the resumed activity from ActivityThread's private activity records via reflection. */
    fun currentActivity(): Activity? {
        // Looks up the framework's ActivityThread singleton and its mActivities map; each map
        // value is an activity record whose paused flag and activity field are read after being
        // made accessible.
        try {
            @SuppressLint("PrivateApi") val activityThreadClass =
                Class.forName("android.app.ActivityThread")
            val activityThread =
                activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField[activityThread] as MutableMap<*, *>
            // Returns the activity of the first record found with paused false; if every record is
            // paused or the map is empty, the loop ends and null is returned below.
            for (activityRecord in activities.values) {
                val activityRecordClass: Class<*> = activityRecord!!.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField[activityRecord] as Activity
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Expects the default Object.toString form and cuts it between the last dot and the at sign,
     * e.g. "com.galmenix.video.ui.main.MainActivity@1a2b" gives "MainActivity"; without an "@",
     * indexOf returns -1 and substring throws.
     */
    fun getSimpleActivityName(context: Context): String {
        val activityName = context.toString()
        return activityName.substring(activityName.lastIndexOf(".") + 1, activityName.indexOf("@"))
    }

    /**
     * Needs a resumed activity, since both name checks use !!; each currentActivity call re-reads
     * the records, and only an activity named neither MainActivity nor MiMainActivity is finished.
     */
    fun finishNonMainActivity() {
        if (getSimpleActivityName(currentActivity()!!) != "MainActivity" && getSimpleActivityName(
                currentActivity()!!
            ) != "MiMainActivity"
        ) {
            currentActivity()?.finish()
        }
    }


    fun finishCurrentActivity() {
        val currentActivity = currentActivity()
        currentActivity?.finish()
    }

    /**
     * Passes the fully qualified MainActivity name, because ActivityStackUtil compares against
     * javaClass.name.
     */
    fun finishAllExceptMain() {
        val mainActivityName = MainActivity::class.java.name
        ActivityStackUtil.getInstance().finishAllExcept(mainActivityName)
    }

    /**
     * With SecVerify available, the result arrives later in LoginVerifyCallback; otherwise
     * LoginActivity is started from the resumed activity, and nothing opens if none is resumed.
     */
    fun startLoginFlow() {
        if (MyApplication.holder.isSecVerifyAvailable()) {
            SecVerify.verify(LoginVerifyCallback())
        } else {
            Logger.log("getCurrentActivity():" + currentActivity())
            val loginIntent = Intent(currentActivity(), LoginActivity::class.java)
            currentActivity()?.startActivity(loginIntent)
        }
    }

    /**
     * A null context still yields an Intent, but the safe call skips startActivity.
     */
    fun launchActivityFrom(context: Context?, activity: Class<*>) {
        val intent = Intent(context, activity)
        context?.startActivity(intent)
    }

    fun launchActivity(activity: Class<*>) = launchActivityFrom(currentActivity(), activity)

    fun launchActivityWithBundle(activity: Class<*>, bundle: Bundle) {
        val intent = Intent(currentActivity(), activity)
        intent.putExtras(bundle)
        currentActivity()?.startActivity(intent)
    }

    fun launchAuthorizedWithBundle(activity: Class<*>, bundle: Bundle) {
        // Only a value of exactly true counts as logged in; false or a null value sends the user
        // to startLoginFlow instead.
        if (AppConfig.loginLiveData.value == true) {
            val intent = Intent(currentActivity(), activity)
            intent.putExtras(bundle)
            currentActivity()?.startActivity(intent)
        } else {
            startLoginFlow()
        }
    }

    fun launchAuthorized(activity: Class<*>) {
        if (AppConfig.loginLiveData.value == true) {
            val intent = Intent(currentActivity(), activity)
            currentActivity()?.startActivity(intent)
        } else {
            startLoginFlow()
        }
    }

    fun startMainActivity() {
        val intent = Intent(currentActivity(), MainActivity::class.java)
        currentActivity()?.startActivity(intent)
    }

    /**
     * Main is launched from the resumed activity before the given one is finished.
     */
    fun restartMainFrom(activity: Activity) {
        startMainActivity()
        activity.finish()
    }

    fun openWebPage(title: String, url: String) = openWebPageWithTitleFlag(title, url, false)

    /**
     * Always sets isShowTitle to true, unlike openWebPageWithTitleFlag, which lets the caller
     * choose; openWebPage passes false.
     */
    fun openWebPageWithSubtitle(title: String, url: String, subTitle: String, subUrl: String) {
        val mBundle = Bundle()
        mBundle.putString("title", title)
        mBundle.putString("url", url)
        mBundle.putString("subTitle", subTitle)
        mBundle.putString("subUrl", subUrl)
        mBundle.putBoolean("isShowTitle", true)
        launchActivityWithBundle(CommonWebActivity::class.java, mBundle)
    }

    fun openWebPageWithTitleFlag(title: String, url: String, show: Boolean) {
        val mBundle = Bundle()
        mBundle.putString("title", title)
        mBundle.putString("url", url)
        mBundle.putBoolean("isShowTitle", show)
        launchActivityWithBundle(CommonWebActivity::class.java, mBundle)
    }

    fun openAuthorizedWebPage(title: String, url: String) =
        openAuthorizedWebPageWithFlag(title, url, false)

    /**
     * let turns the login check into the branch condition; the expression's value is Unit either
     * way.
     */
    fun openAuthorizedWebPageWithSubtitle(
        title: String,
        url: String,
        subTitle: String,
        subUrl: String
    ) = (AppConfig.loginLiveData.value == true).let {
        if (it) {
            val mBundle = Bundle()
            mBundle.putString("title", title)
            mBundle.putString("url", url)
            mBundle.putString("subTitle", subTitle)
            mBundle.putString("subUrl", subUrl)
            mBundle.putBoolean("isShowTitle", true)
            launchActivityWithBundle(
                CommonWebActivity::class.java,
                mBundle
            )
        } else {
            startLoginFlow()
        }
    }

    fun openAuthorizedWebPageWithFlag(title: String, url: String, show: Boolean) =
        (AppConfig.loginLiveData.value == true).let {
            if (it) {
                val mBundle = Bundle()
                mBundle.putString("title", title)
                mBundle.putString("url", url)
                mBundle.putBoolean("isShowTitle", show)
                launchActivityWithBundle(CommonWebActivity::class.java, mBundle)
            } else {
                startLoginFlow()
            }
        }
}
