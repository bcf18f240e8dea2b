/*
 * Defines a closed set of navigation destinations, each a singleton object whose route string
 * matches its own name.
 */
package ru.alrevo.new_compose_screens.document_center.presentation

sealed class Screen(val route: String) {
    object DocumentsMain : Screen("DocumentsMain")
    object DocumentDetails : Screen("DocumentDetails")
    object NavigateToRegFull : Screen("NavigateToRegFull")
    object PaymentDetails : Screen("PaymentDetails")
    object PaymentDocumentDetails : Screen("PaymentDocumentDetails")
}
