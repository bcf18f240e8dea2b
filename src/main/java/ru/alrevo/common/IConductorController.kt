package ru.alrevo.common

/**
 * A screen the account router can show: it gets the activity interactor and the routing params.
 */
interface IConductorController : ActivityInteractorHolder {
    fun setParameters(params: Map<String, Any>)
}
