/*
 * Gathers what the contacts screen renders: chat availability, contact and social-network lists,
 * departments, and a load state that starts at LOADING.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts

import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsState

data class ContactsViewModel(val hasChat: Boolean = false,
                             val availableTime: String = "",
                             val availableTimeWeekend: String? = "",
                             val contactModels: ArrayList<ContactModel> = ArrayList(),
                             val snModels: ArrayList<SocialNetworkModel>? = ArrayList(),
                             val departments: List<String> = listOf(),
                             val state: ContactsState = ContactsState.LOADING,
                             var isAuthorizedUser: Boolean = false)
