/*
 * Displays a pushed notification's text: onMessage reads the "body" extra from the delivered
 * intent and writes it into the tv view of the layout set in onCreate.
 */
package com.galmenix.video.ui.push

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.galmenix.video.R
import com.umeng.message.UmengNotifyClickActivity

class MfrMessageActivity : UmengNotifyClickActivity() {
    val TAG = "MfrMessageActivity"
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.mfr_message_layout)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val bundle = intent.extras
        if (null != bundle) "bundle: $bundle"
        val body = intent.getStringExtra("body")
        "body: $body"

        // A null or empty body leaves the view unchanged, and the write is posted to the main
        // thread.
        if (!TextUtils.isEmpty(body)) {
            runOnUiThread { findViewById<TextView>(R.id.tv).setText(body) }
        }
    }
}
