package ru.alrevo.personal_account.components.authorization.pin_finger

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Result of a fingerprint scan: the recognised finger's result, or the system's error or hint text.
 */
interface FgpCallback {

    fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?)

    fun onFail(message: String)
}
