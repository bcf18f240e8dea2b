/*
 * Describes one contact entry whose type supplies the icon; every text field defaults to empty.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts

data class ContactModel(val type: ContactsType,
                        val title: String = "",
                        val contact: String = "",
                        val address: String = "")
