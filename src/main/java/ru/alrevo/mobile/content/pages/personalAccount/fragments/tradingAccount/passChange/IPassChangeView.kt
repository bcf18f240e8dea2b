/*
 * Callbacks the presenter uses to drive the password-change screen: bind a view model, toggle each
 * input's error state and the button, show a message, open the code-confirmation step, or leave
 * the screen.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange

import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.InnerConfirmationCodeData

interface IPassChangeView: MvpView {
    fun setViewModel(viewModel: ChangePassViewModel)
    fun navigateToConfirmationCode(result: InnerConfirmationCodeData)
    fun showMessage(messRes: Int)
    fun enableErrorSecondInput(enabled: Boolean)
    fun firstPassDone(enabled: Boolean)
    fun popBackStack()
    fun enableBtn(enabled: Boolean)
    fun onPasswordChangeSuccess()
}
