/*
 * Screen where the user picks SMS or call delivery, requests a password-reset code, types it and
 * submits the password change. The controller only renders and forwards: the injected presenter
 * receives text changes, send-type selections and button presses. The presenter drives the view
 * back through the ResetPassCodeView methods for button text and state, timer text, code clearing
 * and the selected send type. Injection must happen before initPresenter, which attaches this view
 * with its params. Views are bound in onViewBound before any listener can reach them.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset.code

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.isRtl
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough
import ru.alrevo.personal_account.components.authorization.common.IUserInput

class ResetPassCodeController :
    BaseAccountConductorView(),
    ResetPassCodeView {

    @Inject
    protected lateinit var presenter: IResetPassCodePresenter

    private lateinit var etCode: EditText
    private lateinit var rgCodeType: RadioGroup
    private lateinit var btnReceive: Button
    private lateinit var btnChangePass: MaterialButton
    private lateinit var tvTimer: TextView

    override fun getLayoutId(): Int = R.layout.fg_auth_change_pass_code

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        return presenter
    }

    override fun receiveButtonSetText(@StringRes stringId: Int) {
        btnReceive.text = getString(stringId)
    }

    override fun receiveButtonEnable(enable: Boolean) {
        btnReceive.isEnabled = enable
    }

    override fun enableChangePasswordButton(enable: Boolean) {
        btnChangePass.isEnabled = enable
    }

    override val context: Context
        get() = mainView.context

    override fun timerViewSetText(time: String) {
        tvTimer.text = time
    }

    override fun timerViewShow(show: Boolean) {
    }

    override fun codeViewClear() {
        etCode.setText("")
    }

    override fun setChecked(type: AuthCodeThrough) {
        // RadioGroup.check fires the checked-change listener when the selection changes, so this
        // calls back into presenter.setCodeSendType with the same type.
        rgCodeType.check(type.id)
    }

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        setTitle(R.string.auth_module_change_password)

        etCode = bindView(R.id.etCode)
        rgCodeType = bindView(R.id.rgCodeType)
        btnReceive = bindView(R.id.btnReceiveCode)
        btnChangePass = bindView(R.id.btnChangePass)
        tvTimer = bindView(R.id.tvTimer)

        etCode.afterTextChanged {
            presenter.onCodeTextChanged(it)
        }

        // The keyboard's send action changes the password only when the presenter also implements
        // IUserInput and reports the input correct; otherwise the key does nothing.
        etCode.setOnImeActionListener(EditorInfo.IME_ACTION_SEND) {
            (presenter as? IUserInput)?.apply {
                if (isUserInputCorrect()) {
                    presenter.changePass()
                }
            }
        }

        rgCodeType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbSms -> presenter.setCodeSendType(AuthCodeThrough.SMS)
                R.id.rbCall -> presenter.setCodeSendType(AuthCodeThrough.CALL)
            }
        }
        // In right-to-left layouts the SMS option is pinned to the right edge and centred
        // vertically.
        if (rgCodeType.isRtl()) {
            rgCodeType.findViewById<RadioButton>(R.id.rbSms)
                ?.apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                }
        }

        btnReceive.setOnClickListener {
            presenter.receiveCode()
        }

        btnChangePass.setOnClickListener {
            presenter.changePass()
        }

    }

    /**
     * The presenter is told first, then the base class decides whether back was consumed.
     */
    override fun handleBack(): Boolean {
        presenter.handleBackFromController()
        return super.handleBack()
    }

    override fun codeViewRequestFocus() {
        super<ResetPassCodeView>.codeViewRequestFocus()
    }
}
