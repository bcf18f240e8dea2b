package ru.alrevo.personal_account.components.authorization.pin_finger

/**
 * How the quick login is confirmed, with the length of its code: the user's four-digit PIN or the
 * five-digit code made for the fingerprint. The server's password type is the position plus one,
 * so CODE is 1 and TOUCH is 2.
 */
enum class PinCodeType(val value: Int) {
    CODE(4),
    TOUCH(5)
}
