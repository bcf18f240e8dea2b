/*
 * Profile data for one client: identity, contact details, tax identification fields and
 * verification status, serializable through java.io.
 */
package ru.alrevo.mobile.presentation.profile

import java.io.Serializable

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

/**
 * The tax fields default to null and not required.
 */
data class ProfileInfo(
    val clientId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val tin: String? = null,
    val isTinRequired: Boolean = false,
    val tinCountry: String? = null,
    val verificationStatus: AccountVerificationStatus,
) : Serializable
