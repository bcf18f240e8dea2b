package ru.alrevo.personal_account.components.registration.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Starts the SMS User Consent screen from the consent intent that [SmsMessageReceiver] got, and
 * gives back the text of the message the user let the app read; an empty string when refused.
 */
class SmsMessageContract : ActivityResultContract<Intent, String>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        if (resultCode != Activity.RESULT_OK) return ""
        return intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
    }
}
