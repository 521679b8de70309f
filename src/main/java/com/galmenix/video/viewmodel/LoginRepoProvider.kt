package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.ScratchersRepo

internal class LoginRepoProvider private constructor() : () -> ScratchersRepo {

    /**
     * Stateless; its single instance is the lazy initializer for loginRepo.
     */
    override fun invoke(): ScratchersRepo = ServiceLocator.getScratchersRepo()

    companion object {
        val instance = LoginRepoProvider()
    }
}
