/*
 * Holds a chat's weekday availability text and a nullable weekend counterpart.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts

data class ChatModel(val availableTime: String = "",
                     val availableTimeWeekend: String? = "")
