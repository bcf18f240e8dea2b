/*
 * Immutable details of one platform account: type, platform, server, equity and balance in its
 * currency, leverage choices and registration date.
 */
package ru.alrevo.mobile.commons.model.mt_accounts

class MtAccount(
    val number: String,
    val accountTypeDisplayName: String,
    val platformType: String,
    val platformDisplayName: String,
    val equity: Double,
    val balance: Double,
    val currency: String,
    val serverDisplayName: String,
    val regDate: RegDate,
    val isDemo: Boolean,
    val isShownAtMainPage: Boolean,
    val leverage: Int,
    val leveragesList: IntArray
)
