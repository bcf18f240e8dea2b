/*
 * Pairs a success flag with paged account data.
 */
package ru.alrevo.mobile.commons.model.mt_accounts

class MtAccountsResponse(
    val success: Boolean,
    val data: MtAccountsData
)
