/*
 * Holds the authorization analytics strings: KEY names the event category passed to TrackerEvent
 * together with one of the action names, as AuthRegController does for the registration tab.
 */
package ru.alrevo.personal_account.components.authorization.analytics

object AuthEvent {
    const val KEY = "Authorization"
    const val SCREEN = "Screen"
    const val LOGIN_WAY = "What user used to authenticate"
    const val PERSONAL_CABINET = "personal cabinet number"
    const val EMAIL = "email"
    const val LOGGED_IN = "app_login_clicked"
    const val REGISTER_BUTTON_PRESSED = "app_registration_clicked"
    const val FORGOT_PASSWORD_BUTTON_PRESSED = "app_forgotten_password_clicked"
    const val CHANGE_PASSWORD_BUTTON_PRESSED = "app_change_password_clicked"
    const val LOGIN_DATA_ENTERED = "app_login_data_entered"
}
