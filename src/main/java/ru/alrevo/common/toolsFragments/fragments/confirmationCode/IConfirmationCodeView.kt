package ru.alrevo.common.toolsFragments.fragments.confirmationCode

import ru.alrevo.common.mvpir.IView

/**
 * The code confirmation screen as its presenter drives it.
 */
interface IConfirmationCodeView : IView {

    /**
     * [callback] gets true once the code is confirmed.
     */
    fun setResultListener(callback: (Boolean) -> Unit)

    fun showErrorMsg(errMsg: String)

    fun showInvalidCodeMsg()

    /**
     * Milliseconds left before a new code may be requested.
     */
    fun showTimer(time: Long)

    fun showCaptcha(url: String)

    fun showProgress(isShowed: Boolean)
}
