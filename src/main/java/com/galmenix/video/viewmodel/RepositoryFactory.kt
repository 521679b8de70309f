/*
 * Hands lazy() the service locator's welfare repository as a zero-argument function.
 */
package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.WelfareRepo

object RepositoryFactory : Function0<WelfareRepo> {
    override fun invoke(): WelfareRepo = ServiceLocator.getWelfareRepo()
}
