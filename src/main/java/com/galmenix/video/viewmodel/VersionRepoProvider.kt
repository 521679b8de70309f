package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.ConfigApi

internal class VersionRepoProvider private constructor() : () -> ConfigApi {

    /**
     * Stateless; its single instance is the lazy initializer for versionRepo.
     */
    override fun invoke(): ConfigApi = ServiceLocator.getConfigApi()

    companion object {
        val instance = VersionRepoProvider()
    }
}
