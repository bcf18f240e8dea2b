/*
 * Holds the state shared by performance tracing backends: an environment tag and a login flag,
 * next to the four trace operations that subclasses implement. Subclasses pass their attributes
 * through addDefaultAttributes, so a trace carries the current environment. That environment is
 * DEBUG until setEnvironment changes it.
 */
package ru.alrevo.analytics.app_performance

import ru.alrevo.personal_account.common.state_observer.AuthState

abstract class BaseAppPerformance {

    private var environment = "DEBUG"
    var isLoggedIn = false
        private set

    abstract fun startTrace(traceName: String, attributes: Map<String, Any>? = null)
    abstract fun stopTrace(traceName: String)
    abstract fun setAttribute(traceName: String, attribute: String, value: String)
    abstract fun isTrackedFirstTime(traceName: String): Boolean

    fun setAuthState(authState: AuthState) {
        // Any state other than AUTHORIZED counts as logged out.
        isLoggedIn = authState == AuthState.AUTHORIZED
    }

    fun setEnvironment(environment: String) {
        this.environment = environment
    }

    protected fun addDefaultAttributes(attributes: Map<String, Any>?): Map<String, Any> {
        val defaultAttributes = mapOf(ENVIRONMENT to environment)
        // On a key clash the environment value wins, because plus lets the right-hand map override
        // the left.
        return if (attributes.isNullOrEmpty()) defaultAttributes
        else attributes + defaultAttributes
    }

    companion object {
        private const val ENVIRONMENT = "environment"

        //Attributes for traces
        const val PLATFORM = "platform"
        const val IS_APP_START = "is_app_start"
        const val IS_LOGGED_IN = "logged_in"
        const val IS_ACCOUNT_SAVED = "is_account_saved"
    }

}
