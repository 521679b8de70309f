/*
 * Stores the running Application in a static field in onCreate, then initialises Utils and DialogX
 * with it. Holder and getInstance read that field, so they throw if called before onCreate has
 * run.
 */
package com.galmenix.video.app

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        DialogX.init(this)
    }

    /** The application context and the privacy flag that the one-tap login checks. */
    class Holder {
        /**
         * Starts false in each process and is held only in memory, so the privacy flag is lost on
         * restart until set again.
         */
        @Volatile
        private var privacyAgreed = false

        fun getContext(): Context = instance

        fun isSecVerifyAvailable(): Boolean = privacyAgreed

        fun setPrivacyAgreed(agreed: Boolean) {
            privacyAgreed = agreed
        }
    }

    companion object {
        private lateinit var instance: MyApplication

        @JvmField
        val holder = Holder()

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
