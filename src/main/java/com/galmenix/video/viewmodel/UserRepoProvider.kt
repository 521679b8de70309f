/*
 * Stateless function object returning ServiceLocator's user repository, which is MainViewModel's
 * lazy userRepo.
 */
package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.UserRepo

internal class UserRepoProvider private constructor() : () -> UserRepo {

    override fun invoke(): UserRepo = ServiceLocator.getUserRepo()

    companion object {
        val instance = UserRepoProvider()
    }
}
