/*
 * Immutable data for the welcome screen except hasAuth, which stays a var; the notification count
 * and stories default to null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models

import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity.Story

data class WelcomeVModel(
    var hasAuth: Boolean,
    val aboutCompanyIsEnabled: Boolean,
    val notificationIsEnabled: Boolean,
    val notificationCount: Int? = null,
    val stories: List<Story>? = null
)
