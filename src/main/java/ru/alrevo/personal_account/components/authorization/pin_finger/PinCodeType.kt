package ru.alrevo.personal_account.components.authorization.pin_finger

/**
 * How the quick login is confirmed. The server's password type is the position plus one, so CODE
 * is 1 and TOUCH is 2.
 */
enum class PinCodeType {
    CODE,
    TOUCH
}
