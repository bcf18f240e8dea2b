package ru.alrevo.common

/**
 * Receives the [ActivityInteractor] of the activity that hosts it.
 */
interface ActivityInteractorHolder {
    fun setActivityInteractor(interactor: ActivityInteractor)
}
