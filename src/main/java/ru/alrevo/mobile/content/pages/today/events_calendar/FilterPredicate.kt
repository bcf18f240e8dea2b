/*
 * Single test over a value that answers true or false.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar

interface FilterPredicate<T> {
    fun process(value: T): Boolean
}
