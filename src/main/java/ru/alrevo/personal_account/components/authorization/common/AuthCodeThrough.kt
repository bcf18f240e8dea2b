package ru.alrevo.personal_account.components.authorization.common

/**
 * How the authorization code is delivered; the lower-case name is the server's code type.
 */
enum class AuthCodeThrough {
    SMS,
    CALL
}
