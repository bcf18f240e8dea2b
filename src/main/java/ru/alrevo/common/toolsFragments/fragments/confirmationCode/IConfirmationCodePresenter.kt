/*
 * Declares what a confirmation-code presenter offers its view: it takes argument data and a
 * confirmation type, handles the receive and change button clicks, accepts captcha results, and
 * reports the outcome through an optional Boolean callback.
 */
package ru.alrevo.common.toolsFragments.fragments.confirmationCode

import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.CodeReceiveMethod
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.IConfirmationCodeData
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

interface IConfirmationCodePresenter :
    IPresenter<IConfirmationCodeView> {

    fun btnReceiveClicked()

    fun setArgData(data: IConfirmationCodeData, type: ConfirmationCodeType)

    /**
     * Both parameters default to null, so a caller passes whichever captcha form it has.
     */
    fun captchaReceived(oldCaptcha: String? = null, newCaptcha: GeeTestChallenge? = null)

    fun btnChangeClicked(code: String)

    fun setReceiveMethod(type: CodeReceiveMethod)

    fun setResultListener(callBack: ((Boolean) -> Unit)?)

    fun getCurrentType(): ConfirmationCodeType

    val geeTestInteractor: GeeTestInteractor
}
