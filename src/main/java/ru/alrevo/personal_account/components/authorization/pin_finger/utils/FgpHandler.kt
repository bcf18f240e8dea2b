/*
 * Bridges fingerprint scanning to an FgpCallback. startAuth begins a scan with a crypto object and
 * keeps a cancellation signal that cancel() later fires. The framework callbacks below pass a
 * success result, or readable error and help text, to the callback.
 */
package ru.alrevo.personal_account.components.authorization.pin_finger.utils

import android.hardware.fingerprint.FingerprintManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.components.authorization.pin_finger.FgpCallback

class FgpHandler(private val callback: FgpCallback) : FingerprintManagerCompat.AuthenticationCallback() {

    private var mCancellationSignal: CancellationSignal? = null

    fun startAuth(manager: FingerprintManagerCompat): Boolean {
        // If CryptoUtils yields no crypto object, no scan starts and false is returned.
        val cryptoObject = CryptoUtils.getCryptoObject() ?: return false
        mCancellationSignal = CancellationSignal()
        manager.authenticate(cryptoObject, 0, mCancellationSignal!!, this, null)
        return true
    }

    fun cancel() {
        mCancellationSignal?.cancel()
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        when (errMsgId) {
            // Errors with the canceled code are ignored; every other error reaches the callback as
            // a failure.
            FingerprintManager.FINGERPRINT_ERROR_CANCELED -> return
            else -> callback.onFail(errString.stringOf())
        }
    }

    /**
     * A non-matching finger triggers no callback; only help and error messages reach onFail.
     */
    override fun onAuthenticationFailed() {}

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        callback.onFail(helpString.stringOf())
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        callback.onSuccess(result)
    }
}
