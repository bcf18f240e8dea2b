/*
 * Delivery channel values (email, SMS, Autoinformer), with KEY naming the analytics parameter that
 * carries the channel.
 */
package ru.alrevo.personal_account.components.authorization.analytics.registration

class SendType {
    companion object {
        const val EMAIL = "email"
        const val SMS = "sms"
        const val AUTOINFORMER = "Autoinformer"

        const val KEY = "channel"
    }
}
