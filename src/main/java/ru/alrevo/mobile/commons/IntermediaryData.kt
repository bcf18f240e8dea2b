/*
 * Closed set of messages posted through IntermediaryDataProvider: four parameterless singletons
 * and one data class carrying an account name.
 */
package ru.alrevo.mobile.commons

sealed interface IntermediaryData {
    object OpenPromotions : IntermediaryData
    object OpenNewAccount : IntermediaryData
    object OpenProfileTin : IntermediaryData
    object OpenReferFriend : IntermediaryData
    data class OpenSpecificTradingAccount(val accountName: String) : IntermediaryData
}
