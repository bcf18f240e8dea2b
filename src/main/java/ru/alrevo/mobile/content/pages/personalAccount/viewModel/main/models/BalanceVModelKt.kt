/*
 * Maps a BalanceVModel to ProfileInfo, turning null strings into empty ones and a null
 * verification status into UNKNOWN.
 */
@file:JvmName("BalanceVModelKt")

package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus
import ru.alrevo.mobile.presentation.profile.ProfileInfo

fun BalanceVModel.toProfileInfo(): ProfileInfo {
    return ProfileInfo(
        clientId ?: "",
        firstName ?: "",
        lastName ?: "",
        email ?: "",
        phone ?: "",
        tin,
        isTinRequired,
        tinCountry,
        verificationStatus ?: AccountVerificationStatus.UNKNOWN
    )
}
