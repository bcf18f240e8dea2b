package ru.alrevo.mobile.commons.predictable

import io.reactivex.schedulers.Schedulers

/**
 * Runs the start-up actions whose predicate holds. The actions in workThreadPredictable touch the
 * database, so they run off the main thread.
 */
class LaunchFactory {

    val workThreadPredictable: MutableList<PredictableAction> = mutableListOf()

    fun execute() {
        val actions = workThreadPredictable.toList()
        Schedulers.io().scheduleDirect {
            actions.filter { it.performExpression() }.forEach { it.performAction() }
        }
    }
}
