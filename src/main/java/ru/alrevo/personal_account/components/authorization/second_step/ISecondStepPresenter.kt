/*
 * Presenter contract for the code-confirmation screen: request a code, optionally with a solved
 * captcha, submit it, and track typed input.
 */
package ru.alrevo.personal_account.components.authorization.second_step

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

interface ISecondStepPresenter : LifeCyclePresenter<SecondStepView> {
    fun getCode(captcha: GeeTestChallenge? = null)

    fun sendCode()

    fun onCodeTextChanged(code: String)
}
