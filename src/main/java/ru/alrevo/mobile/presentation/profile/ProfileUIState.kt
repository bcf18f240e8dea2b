/*
 * Display state for the profile screen, holding contact fields, tax number banner flags, feature
 * toggles and pull-to-refresh progress.
 */
package ru.alrevo.mobile.presentation.profile

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

/**
 * Every field has a default, so ProfileUIState() is an empty, unverified, non-loading state.
 */
data class ProfileUIState(
    var accountNumber: String = "",
    var name: String = "",
    var email: String = "",
    var phoneNumber: String = "",
    var isTinBannerVisible: Boolean = false,
    var tinNumber: String = "",
    var isTinRequired: Boolean = false,
    var tinCountry: String = "",
    var isProfileTinFeatureEnabled: Boolean = false,
    val verificationStatus: AccountVerificationStatus = AccountVerificationStatus.NOT_VERIFIED,
    val isGetVerifiedEnabled: Boolean = false,
    val isCurrentFeaturesEnabled: Boolean = false,
    val isPullToRefreshLoading: Boolean = false,
)
