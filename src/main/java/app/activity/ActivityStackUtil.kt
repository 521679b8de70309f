/*
 * Keeps a process-wide stack of activities, reached through the instance that getInstance creates
 * on first use. pushActivity adds entries and finishActivity finishes one and drops it.
 * finishAllExcept drains the whole stack, finishing every entry whose class name differs from the
 * given one.
 */
package app.activity

import android.app.Activity
import common.util.Logger
import java.util.Stack

class ActivityStackUtil {
    companion object {
        private var mInstance: ActivityStackUtil? = null
        fun getInstance(): ActivityStackUtil {
            if (mInstance == null) {
                mInstance = ActivityStackUtil()
            }
            return mInstance!!
        }
    }

    val tag = "ActivityStackUtil"

    private val mActivityStack: Stack<Activity> = Stack<Activity>()
    /**
     * Pops until the stack is empty, so the kept activity is also removed from the stack, though
     * it is not finished.
     */
    public fun finishAllExcept(activityName:String) {
        while (!mActivityStack.isEmpty()) {
            val activity = mActivityStack.pop()
            if (activity != null && activity.javaClass.name != activityName) {
                activity.finish()
            }
            Logger.log("当前类名:" + activity.javaClass.name)
        }
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activity.finish()
            mActivityStack.remove(activity)
        }
    }

    fun pushActivity(activity: Activity) {
        mActivityStack.add(activity)
        Logger.log("pushActivity:" + mActivityStack.size)
    }
}
