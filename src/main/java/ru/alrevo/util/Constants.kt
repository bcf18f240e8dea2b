/*
 * Regex patterns for password checks, each demanding a digit, a lowercase and an uppercase letter
 * and a listed symbol; only the length caps differ.
 */
package ru.alrevo.util

object Constants {

    const val TRADING_ACCOUNT_PASSWORD_REGEX = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,15}\$"

    const val ACCOUNT_PASSWORD_REGEX = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,20}\$"

}
