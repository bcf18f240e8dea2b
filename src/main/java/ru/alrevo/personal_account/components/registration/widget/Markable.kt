package ru.alrevo.personal_account.components.registration.widget

/**
 * Marks the field under the given key invalid, e.g. after the server refused its value.
 */
interface Markable {

    fun markInvalidByKey(key: String)
}
