package ru.alrevo.personal_account.components.registration.sms

/**
 * Receives the full text of an SMS message
 */
interface SmsMessageResultCallback {
    /**
     * Implementations get the whole message text and must extract any code themselves.
     */
    fun onSmsMessageReceived(smsMessage: String)
}
