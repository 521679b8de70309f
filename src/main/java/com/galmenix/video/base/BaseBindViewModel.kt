package com.galmenix.video.base

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.SingleLiveEvent

/** The base of the app's view models; the layouts' close and back controls call [finish] and [onBackClick]. */
open class BaseBindViewModel : BaseViewModel() {

    /** Observed by the screen that owns this view model, which then closes. */
    val finishEvent = SingleLiveEvent<Void>()

    fun finish() = finishEvent.call()

    fun onBackClick() = finish()
}
