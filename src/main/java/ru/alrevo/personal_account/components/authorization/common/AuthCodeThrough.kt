package ru.alrevo.personal_account.components.authorization.common

import ru.alrevo.accountComponent.R

/**
 * How the authorization code is delivered; the lower-case name is the server's code type, and [id]
 * is the radio button that chooses it.
 */
enum class AuthCodeThrough(val id: Int) {
    SMS(R.id.rbSms),
    CALL(R.id.rbCall)
}
