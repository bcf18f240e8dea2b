package ru.alrevo.personal_account.components.authorization.common

import ru.alrevo.personal_account.common.mvpir.EnterPoint

/**
 * Result of handling a response: the response and the enter point to redirect to, if necessary.
 */
class RoutePrediction<D>(val response: D, val routeTo: EnterPoint? = null, val unknownResponse: Boolean = false) {
    var showMessage: Boolean = true

    /**
     * Returns this same instance so the flag can be set inline where the prediction is built.
     */
    fun showMessage(show: Boolean): RoutePrediction<D> {
        showMessage = show
        return this
    }
}
