package ru.alrevo.mobile.commons.predictable

/**
 * Container for predicate expression. Should be used in Predictable.
 */
interface Predicate {

    /**
     * Executes predicate expression and returns result.
     */
    fun performExpression(): Boolean

}
