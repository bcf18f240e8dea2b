package ru.alrevo.personal_account.components.authorization.pin_finger

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.widget.pincode_keyboard.KeyboardButtonClickedListener

/**
 * The pin code step: takes the keys of the pin keyboard and the back or skip button.
 */
interface IPincodePresenter : LifeCyclePresenter<IPincodeView>, KeyboardButtonClickedListener {

    fun onBackOrSkipButtonClick()

    fun onRippleAnimationEnd()
}
