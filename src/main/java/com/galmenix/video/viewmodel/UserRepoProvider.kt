package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.UserApi

internal class UserRepoProvider private constructor() : () -> UserApi {

    /**
     * Stateless; its single instance is the lazy initializer for userRepo.
     */
    override fun invoke(): UserApi = ServiceLocator.getUserApi()

    companion object {
        val instance = UserRepoProvider()
    }
}
