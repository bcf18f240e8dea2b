package ru.alrevo.mobile.commons.predictable

/**
 * Object that follows some predicate during application lifetime.
 */
interface Predictable {

    /**
     * Condition this object follows; evaluated through Predicate.performExpression().
     */
    val predicate: Predicate

}
