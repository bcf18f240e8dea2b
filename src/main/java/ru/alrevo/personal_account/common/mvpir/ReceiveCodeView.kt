package ru.alrevo.personal_account.common.mvpir

import androidx.annotation.StringRes

/**
 * A step where a code is requested and entered: the request button with its timer, the code field
 * and the choice of how the code is delivered (T).
 */
interface ReceiveCodeView<T> {

    fun receiveButtonSetText(@StringRes stringId: Int)

    fun receiveButtonEnable(enable: Boolean)

    fun timerViewSetText(time: String)

    fun timerViewShow(show: Boolean)

    /**
     * Nothing to focus by default; a view with a code field moves the focus to it.
     */
    fun codeViewRequestFocus() {}

    fun codeViewClear()

    fun setChecked(type: T)
}
