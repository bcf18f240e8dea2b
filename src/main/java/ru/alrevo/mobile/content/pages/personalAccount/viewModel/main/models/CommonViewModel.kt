/*
 * Bundles the balance and trading models with a loading flag and per-feature enable flags into one
 * immutable value; the notification count and stories are optional.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity.Story

data class CommonViewModel(
    val balanceVModel: BalanceVModel,
    val tradingViewModel: TradingViewModel,
    val loadingScreenParams: Boolean,
    val isAccountVerificationEnabled: Boolean,
    val isPromotionsEnabled: Boolean,
    val isReferFriendEnabled: Boolean,
    val isAboutCompanyEnabled: Boolean,
    val isNotificationsEnabled: Boolean,
    val isPaymentMethodsEnabled: Boolean,
    val notificationCount: Int? = null,
    val stories: List<Story>? = null
)
