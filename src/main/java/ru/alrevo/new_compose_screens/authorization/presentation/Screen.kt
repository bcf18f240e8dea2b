/*
 * Defines the closed set of authorization destinations, each object holding the base route string
 * that the navigation graph registers and callers navigate to.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

/**
 * Routes must stay unique because each one is registered as a separate destination. Some are used
 * as prefixes, followed by a /{argument} segment.
 */
sealed class Screen(
    val route: String
) {

    object BlankRoute : Screen("BlankRoute")

    object LoginRegistration : Screen("LoginRegistration")

    object NameTranscription : Screen("NameTranscription")

    object QuestionDetails : Screen("QuestionDetails")

    object FastAuthViaPin : Screen("FastAuthViaPin")

    object SetupPin : Screen("SetupPin")

    object SetupPinAfterRegistration : Screen("SetupPinAfterRegistration")

    object ResetPassword : Screen("ResetPassword")

    object ReceiveCodeOnRegistration : Screen("ReceiveCodeOnRegistration")

    object ReceiveCodeOnResetPassword : Screen("ReceiveCodeOnResetPassword")

    object ReceiveCodeOnChangeLeverage : Screen("ReceiveCodeOnChangeLeverage")

    object ReceiveCodeOnChangeTradingPassword : Screen("ReceiveCodeOnChangeTradingPassword")

    object TwoFactorAuth : Screen("TwoFactorAuth")

    object RegistrationCompleted : Screen("RegistrationCompleted")

}
