package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.ScratchersRepo

internal class ScratchersRepoProvider private constructor() : () -> ScratchersRepo {

    /**
     * Stateless; its single instance is the lazy initializer for scratchersRepo.
     */
    override fun invoke(): ScratchersRepo = ServiceLocator.getScratchersRepo()

    companion object {
        val instance = ScratchersRepoProvider()
    }
}
