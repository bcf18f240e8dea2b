/*
 * Holds the analytics event key and the parameter name for the screen value.
 */
package ru.alrevo.payment.analytics

object PaymentEvent {
    const val KEY = "Payment"
    const val SCREEN = "Screen"
}
