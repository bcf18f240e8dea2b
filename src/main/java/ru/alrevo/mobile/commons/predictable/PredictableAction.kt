package ru.alrevo.mobile.commons.predictable

/**
 * Object that follows some predicate during application lifetime. And does some action if predicate expression becomes true.
 */
interface PredictableAction: Predicate {

    /**
     * Performs action which will be called if performExpression() == true.
     */
    fun performAction()

}
