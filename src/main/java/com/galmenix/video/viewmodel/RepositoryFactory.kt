package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.WelfareApi

/**
 * Being a Function0, it can be passed straight to lazy.
 */
object RepositoryFactory : Function0<WelfareApi> {
    override fun invoke(): WelfareApi = ServiceLocator.getWelfareApi()
}
