package ru.alrevo.personal_account.components.registration.widget

/**
 * Tells whether a widget's input passes its checks.
 */
interface Validable {

    fun isValid(): Boolean
}
