/*
 * A closed set of singleton screen objects, each holding a fixed, distinct route string; the
 * sealed class keeps subclasses out of other packages and modules.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation

internal sealed class PaymentMethodsScreens(val route: String) {
    object Main : PaymentMethodsScreens("PaymentMethodsMain")
    object Details : PaymentMethodsScreens("PaymentMethodDetails")
    object PaymentMethodUpload : PaymentMethodsScreens("PaymentMethodUpload")
    object NavigateToRegFull : PaymentMethodsScreens("NavigateToRegFull")
    object EWalletsList : PaymentMethodsScreens("EWalletsList")
}
