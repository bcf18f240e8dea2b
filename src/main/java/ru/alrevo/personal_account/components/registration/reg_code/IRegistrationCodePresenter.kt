/*
 * Contract for the registration code screen's presenter: requesting a code, optionally with
 * captcha data, and registering the client with it.
 */
package ru.alrevo.personal_account.components.registration.reg_code

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

interface IRegistrationCodePresenter : LifeCyclePresenter<RegistrationCodeView> {
    // Запросить код
    fun receiveCode(oldCaptcha: String? = null, newCaptcha: GeeTestChallenge? = null)

    // Зарегистрировать клиента
    fun register(code: String)
}
