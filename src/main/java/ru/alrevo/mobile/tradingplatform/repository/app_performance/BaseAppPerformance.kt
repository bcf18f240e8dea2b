/*
 * Abstract base for performance tracing, where subclasses start and stop named traces and report
 * first-time tracking. addDefaultAttributes merges caller attributes with login state, build type,
 * environment and the first-time flag. setAuthState and setEnvironment only change stored fields,
 * so they must run before the attributes are built to show up in them.
 */
package ru.alrevo.mobile.tradingplatform.repository.app_performance

import ru.alrevo.AppConfig
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.personal_account.common.state_observer.AuthState

abstract class BaseAppPerformance {

    private var isLoggedIn: Boolean = false
    /**
     * Holds the DEBUG name until setEnvironment replaces it.
     */
    private var environment = AppConfig.Environment.DEBUG.name

    companion object {
        private const val BUILD_TYPE = "build"
        private const val ENVIRONMENT = "environment"
        const val IS_ACCOUNT_SAVED = "is_account_saved"
        private const val IS_APP_START = "is_app_start"
        private const val IS_LOGGED_IN = "logged_in"
    }

    abstract fun startTrace(traceName: String, attributes: Map<String, Any>? = null)

    abstract fun stopTrace(traceName: String)

    abstract fun isTrackedFirstTime(traceName: String): Boolean

    fun setAuthState(authState: AuthState) {
        // Any state other than AUTHORIZED counts as logged out.
        isLoggedIn = authState == AuthState.AUTHORIZED
    }

    fun setEnvironment(environment: String) {
        this.environment = environment
    }

    protected fun Map<String, Any>?.addDefaultAttributes(
        traceName: String
    ): Map<String, Any> {
        // isTrackedFirstTime runs each time these attributes are built.
        val defaultAttributes = mapOf(
            IS_APP_START to isTrackedFirstTime(traceName),
            IS_LOGGED_IN to isLoggedIn,
            BUILD_TYPE to BuildConfig.BUILD_TYPE,
            ENVIRONMENT to environment
        )

        // Null or empty input yields only the defaults. Otherwise the right operand of map plus
        // wins, so a caller's "build" key is overwritten by the default.
        return if (this != null && this.isNotEmpty()) {
            this + defaultAttributes
        } else {
            defaultAttributes
        }
    }
}
