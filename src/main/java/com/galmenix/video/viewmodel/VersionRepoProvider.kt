/*
 * Stateless function object returning ServiceLocator's config repository, which MainViewModel uses
 * lazily for version checks.
 */
package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.ConfigRepo

internal class VersionRepoProvider private constructor() : () -> ConfigRepo {

    override fun invoke(): ConfigRepo = ServiceLocator.getConfigRepo()

    companion object {
        val instance = VersionRepoProvider()
    }
}
