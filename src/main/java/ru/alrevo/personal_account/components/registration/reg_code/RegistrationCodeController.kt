/*
 * Drives the registration verification-code screen by binding the code input, the resend button
 * and the countdown text, and passing user actions to the injected presenter. A completed code
 * starts registration, and the resend button asks for a new code. The countdown lives in the
 * shared Timer object, so the screen reads its state when bound and swaps its callbacks for empty
 * ones when the view is destroyed. The presenter answers through the view methods to start the
 * countdown, fill or clear the code, and show the existing-client dialog.
 */
package ru.alrevo.personal_account.components.registration.reg_code

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.DialogButton
import ru.alrevo.common.injection.components.createOkCancelDialog
import ru.alrevo.common.injection.views.enable
import ru.alrevo.common.injection.views.hideKeyboard
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.toolsFragments.countDownTimer.Timer
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.common.ui.code_confirmation.CodeConfirmationView

class RegistrationCodeController : BaseAccountConductorView(), RegistrationCodeView, LayoutContainer {

    override fun getLayoutId(): Int = R.layout.fragment_verification_code

    /**
     * The LayoutContainer view lookups search the screen's root view.
     */
    override val containerView: View
        get() = mainView

    @Inject
    lateinit var presenter : IRegistrationCodePresenter

    private lateinit var codeConfirmationView: CodeConfirmationView

    private lateinit var btnResendCode: Button

    private lateinit var textTimer: TextView

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    /**
     * The view and screen params are attached before the presenter is handed back, so the
     * presenter has its view before lifecycle events reach it.
     */
    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        return presenter
    }

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        setTitle(R.string.auth_module_authorization)

        codeConfirmationView = bindView(R.id.code_confirmation_view)
        btnResendCode = bindView(R.id.btn_resend_code)
        textTimer = bindView(R.id.text_timer)

        // The countdown may still be running from an earlier request, so the screen's initial
        // state follows it rather than always enabling resend.
        val isTimerActive = Timer.isActive()
        textTimer.visibility = if (isTimerActive) View.VISIBLE else View.GONE
        btnResendCode.enable(!isTimerActive)
        Timer.setOnTick {
            // Each tick value is formatted as a Date, which reads it as milliseconds.
            textTimer.text = Timer.timerFormatter.format(Date(it))
        }
        Timer.setOnFinish {
            textTimer.visibility = View.GONE
            btnResendCode.enable(true)
        }

        btnResendCode.setOnClickListener { presenter.receiveCode() }
        codeConfirmationView.setOnChangeListener(object: CodeConfirmationView.OnChangeListener {
            override fun onCodeChange(code: String, isComplete: Boolean) {
                // Registration is sent only once the code is complete, not on each partial edit.
                if (isComplete) presenter.register(code)
            }
        })
    }

    override fun showAlreadyClientDialog(message: String, confirm: () -> Unit, decline: () -> Unit) {
        // If no activity context is available, no dialog is shown.
        actInteractor.getActivityContext().get()?.let { ctx->
            val dialog = ctx.createOkCancelDialog(
                "",
                message,
                DialogButton(getString(R.string.auth_module_continue), confirm),
                DialogButton(getString(R.string.auth_module_cancel_btn_descr), decline)
            )
            // The dialog factory may return null, and then nothing is shown.
            dialog?.show()
        }
    }

    override fun showTimer(timer: ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer) {
        textTimer.visibility = View.VISIBLE
        btnResendCode.enable(false)
        // The server sends remaining seconds, so 60 seconds starts a 60000 ms countdown.
        Timer.startTimer(TimeUnit.SECONDS.toMillis(timer.remainingTime.toLong()), true)
    }

    override fun autoFillVerificationCode(code: String) {
        codeConfirmationView.setEnteredCode(code)
    }

    override fun codeViewClear() {
        codeConfirmationView.setEnteredCode("")
    }

    override fun getContext(): Context = mainView.context

    override fun hideKeyboard() = mainView.hideKeyboard()

    override fun onDestroyView(view: View) {
        codeViewClear()
        // Empty callbacks keep the shared timer from updating views that are being destroyed.
        Timer.setOnTick { }
        Timer.setOnFinish {  }
        super.onDestroyView(view)
    }

}
