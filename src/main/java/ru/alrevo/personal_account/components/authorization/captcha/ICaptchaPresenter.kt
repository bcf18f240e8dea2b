package ru.alrevo.personal_account.components.authorization.captcha

import ru.alrevo.common.mvpir.LifeCyclePresenter

/**
 * Loads the captcha image and hands the entered code to the listener of the step that asked.
 */
interface ICaptchaPresenter : LifeCyclePresenter<ICaptchaView> {

    fun setCaptchaUrl(url: String)

    fun setSubmitListener(listener: OnSubmitListener)

    fun getCaptcha()

    fun submitCaptcha(captchaCode: String)
}
