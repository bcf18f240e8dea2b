package ru.alrevo.common.toolsFragments.fragments.contacts

/**
 * Where loading the contacts screen stands.
 */
enum class ContactsState {
    LOADING,
    COMPLETE,
    ERROR
}
