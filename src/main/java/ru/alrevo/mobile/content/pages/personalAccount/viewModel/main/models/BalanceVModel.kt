/*
 * Holds a client's identity, balances and verification data; every field has a default, so a
 * no-argument instance starts blank with state LOADING.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus

data class BalanceVModel(
    val clientId: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val status: String? = "",
    val email: String? = "",
    val phone: String? = "",
    val balance: Double? = 0.0,
    val bonusBalance: Double? = 0.0,
    val isRAFAvailable: Boolean? = false,
    var state: MainViewState = MainViewState.LOADING,
    var tin: String? = "",
    var isTinRequired: Boolean = false,
    val tinCountry: String? = "",
    var verificationStatus: AccountVerificationStatus? = AccountVerificationStatus.UNKNOWN,
)
