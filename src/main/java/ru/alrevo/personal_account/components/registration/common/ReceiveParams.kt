package ru.alrevo.personal_account.components.registration.common

/**
 * A widget that reads the registration step's params (such as the form and geo data) before it
 * is initialised.
 */
interface ReceiveParams {

    fun setParams(params: Map<String, Any>)
}
