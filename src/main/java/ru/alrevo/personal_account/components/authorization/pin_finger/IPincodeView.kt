/*
 * View of the quick-login step: it shows the account name, the pin state and progress, a shake on
 * error, and the fingerprint area.
 */
package ru.alrevo.personal_account.components.authorization.pin_finger

import androidx.annotation.StringRes
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import ru.alrevo.common.mvpir.IAuthView

/**
 * The pin code and fingerprint step.
 */
interface IPincodeView : IAuthView {

    fun setAccountFullName(fullName: String)

    fun setPinCodeStateText(@StringRes messageId: Int)

    fun setNavigateBackButtonText(@StringRes messageId: Int)

    fun setPinProgress(progress: Int)

    fun shakePinCodeView()

    /**
     * The presenter gets the fingerprint manager from the view, as the view holds the Android
     * context.
     */
    fun getFgpManager(): FingerprintManagerCompat

    fun showFgpContainer(show: Boolean)
}
