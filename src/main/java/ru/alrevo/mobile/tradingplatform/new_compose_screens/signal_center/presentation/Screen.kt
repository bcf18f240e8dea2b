/*
 * Sealed navigation destinations whose route strings key the signal center NavHost.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation

sealed class Screen(val route: String) {
    object SignalsMain : Screen("SignalsMain")
}
