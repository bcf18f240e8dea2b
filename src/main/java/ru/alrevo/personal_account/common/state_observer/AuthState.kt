/*
 * Serializable set of authorization states, so values can be passed serialized.
 */
package ru.alrevo.personal_account.common.state_observer

import java.io.Serializable

enum class AuthState : Serializable {
    AUTHORIZED, UNAUTHORIZED, REGISTRATION, CANCELED, CLEAR_AUTH, CLEAR_PREVIOUS_AUTH, LOGGED_OUT
}
