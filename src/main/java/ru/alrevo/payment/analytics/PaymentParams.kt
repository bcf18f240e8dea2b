/*
 * Holds the parameter name under which a screen name is reported.
 */
package ru.alrevo.payment.analytics

object PaymentParams {
    const val SCREEN_NAME = "Screen name"
}
