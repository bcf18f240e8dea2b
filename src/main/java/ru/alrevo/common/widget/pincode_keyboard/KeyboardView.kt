/*
 * Builds the pin keyboard from an inflated layout and wires each digit and clear button to report
 * its key to one listener. The binding is attached to this layout during construction, and then
 * init adds one click handler per button. A press made while no listener is set is dropped. The
 * fingerprint key gets no click handler here; only its visibility is controlled.
 */
package ru.alrevo.common.widget.pincode_keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.alrevo.accountComponent.databinding.SdkVKeyboardBinding

/**
 * The pin keyboard: ten digit keys, a clear key and a fingerprint key, whose presses go to
 * [keyboardButtonClickedListener].
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Can be set or replaced at any time, because each click reads the current value rather than a
     * copy taken in init.
     */
    var keyboardButtonClickedListener: KeyboardButtonClickedListener? = null

    private val binding = SdkVKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        with(binding) {
            listOf(
                pinCodeButton0 to KeyboardButtonEnum.BUTTON_0,
                pinCodeButton1 to KeyboardButtonEnum.BUTTON_1,
                pinCodeButton2 to KeyboardButtonEnum.BUTTON_2,
                pinCodeButton3 to KeyboardButtonEnum.BUTTON_3,
                pinCodeButton4 to KeyboardButtonEnum.BUTTON_4,
                pinCodeButton5 to KeyboardButtonEnum.BUTTON_5,
                pinCodeButton6 to KeyboardButtonEnum.BUTTON_6,
                pinCodeButton7 to KeyboardButtonEnum.BUTTON_7,
                pinCodeButton8 to KeyboardButtonEnum.BUTTON_8,
                pinCodeButton9 to KeyboardButtonEnum.BUTTON_9,
                pinCodeButtonClear to KeyboardButtonEnum.BUTTON_CLEAR
            ).forEach { (button, code) ->
                button.setOnClickListener {
                    // The value sent is the key's buttonValue: 0 to 9 for a digit key and -1 for
                    // clear.
                    keyboardButtonClickedListener?.onKeyboardClick(button, code, code.buttonValue)
                }
            }
        }
    }

    /**
     * Shows the fingerprint key only where fingerprint login is offered.
     */
    fun fingerprintVisibility(show: Boolean) {
        // INVISIBLE rather than GONE keeps the key's space, so the other keys do not shift when it
        // is hidden.
        binding.pinCodeButtonFingerprint.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
