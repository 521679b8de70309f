/*
 * Stateless function object returning ServiceLocator's attention repository, used lazily as
 * MainViewModel's notificationRepo.
 */
package com.galmenix.video.viewmodel

import app.activity.ServiceLocator
import app.api2.AttentionRepo

internal class NotificationRepoProvider private constructor() : () -> AttentionRepo {

    override fun invoke(): AttentionRepo = ServiceLocator.getAttentionRepo()

    companion object {
        val instance = NotificationRepoProvider()
    }
}
