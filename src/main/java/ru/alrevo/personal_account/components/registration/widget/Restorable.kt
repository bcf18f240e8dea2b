package ru.alrevo.personal_account.components.registration.widget

/**
 * Restores the values a widget saved in preferences.
 */
interface Restorable {

    fun restore()
}
