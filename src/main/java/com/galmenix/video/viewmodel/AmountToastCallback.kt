/*
 * Receives a reward amount, shows it as a coin tip on the given activity, then posts an empty
 * TASKREFRESHEVENT.
 */
package com.galmenix.video.viewmodel

import androidx.appcompat.app.AppCompatActivity
import app.activity.DialogHelper
import com.jeremyliao.liveeventbus.LiveEventBus

class AmountToastCallback(private val activity: AppCompatActivity) : (Int?) -> Unit {
    override fun invoke(amount: Int?) {
        DialogHelper.showCoinTip(activity, amount.toString())
        LiveEventBus.get<String>("TASKREFRESHEVENT").post("")
    }
}
