/*
 * Turns a successful SMS Retriever user-consent broadcast into a callback. Only
 * SMS_RETRIEVED_ACTION with a SUCCESS status is acted on, and the consent Intent from its extras
 * goes to onConsentIntentReceived. Other actions, other status codes, or missing extras or Intent
 * produce no callback.
 */
package ru.alrevo.personal_account.components.registration.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

abstract class SmsMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        ?.let(::onConsentIntentReceived)
                }
            }
        }
    }

    abstract fun onConsentIntentReceived(intent: Intent)
}
