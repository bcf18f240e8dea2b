/*
 * Shows the captcha screen. After injection it attaches the presenter with the screen params and
 * asks it to load a captcha. It then binds the image, code field, refresh link, progress bar and
 * login button, and passes refresh taps and the typed code to the presenter. The presenter
 * controls whether the image and progress are visible through ICaptchaView.
 */
package ru.alrevo.personal_account.components.authorization.captcha

import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.SingleClickListener
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView

class CaptchaController :  BaseAccountConductorView(), ICaptchaView, ISubmitView {

    /**
     * Filled by initComponent, and again by setOnSubmitDialogListener, in both cases through the
     * account component.
     */
    @Inject
    protected lateinit var presenter: ICaptchaPresenter

    private lateinit var imgCode : ImageView
    private lateinit var tetCode : EditText
    private lateinit var tvRefresh : TextView
    private lateinit var progress : ProgressBar
    private lateinit var btnLogin : MaterialButton

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_auth_captcha
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        // Called after attachView because getCaptcha returns early while the presenter has no
        // captcha URL, and the presenter reads that URL from the attached params.
        presenter.getCaptcha()
        return presenter as LifeCyclePresenter<*>
    }

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        bindViews(view)
    }

    private fun bindViews(view : ViewGroup) {
        setTitle(R.string.auth_module_authorization)

        imgCode = view.findViewById(R.id.imgCode)
        tetCode = view.findViewById(R.id.tetCode)
        tvRefresh = view.findViewById(R.id.tvRefreshCode)
        progress = view.findViewById(R.id.progress)
        btnLogin = view.findViewById(R.id.btnLogin)

        tvRefresh.setOnClickListener { presenter.getCaptcha() }
        btnLogin.setOnClickListener(SingleClickListener { presenter.submitCaptcha(tetCode.text.toString()) })
    }

    override fun getCaptchaView(): ImageView {
        return imgCode
    }

    override fun showCaptchaView(show: Boolean) {
        if (!show) {
            // Clearing the bitmap drops the previous captcha, so a failed reload cannot leave an
            // old image to reappear when the view is shown again.
            imgCode.setImageBitmap(null)
        }
        imgCode.show(show)
    }

    override fun showCaptchaProgress(show: Boolean) {
        progress.show(show)
    }

    override fun setOnSubmitDialogListener(listener: OnSubmitListener) {
        // Injects here too, so presenter is set even if the listener arrives before initComponent
        // has run.
        ComponentHolder.accountComponent.inject(this)
        presenter.setSubmitListener(listener)
    }
}
