package ru.alrevo.personal_account.components.registration.widget

/**
 * Gives the values a widget collected.
 */
interface DataHolder<T> {

    fun getData(): T
}
