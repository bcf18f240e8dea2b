package ru.alrevo.common

/**
 * Data a form widget collects; empty means the user has entered nothing yet.
 */
interface Model {
    fun isEmpty(): Boolean
}
