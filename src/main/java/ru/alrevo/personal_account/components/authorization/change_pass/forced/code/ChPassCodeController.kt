/*
 * Screen controller for entering the confirmation code during a forced password change: it binds
 * the code field, the SMS/call radio group, the receive and change buttons and the timer label,
 * and forwards each user action to the injected presenter. The presenter drives the screen back
 * through the ChPassCodeView methods, toggling buttons, setting timer text and clearing the code.
 * initComponent must inject the presenter before initPresenter attaches this view to it.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.code

import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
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

class ChPassCodeController : BaseAccountConductorView(),
    ChPassCodeView {

    /**
     * Filled by initComponent; reading it earlier throws because it is lateinit.
     */
    @Inject
    protected lateinit var presenter: IChPassCodePresenter

    private lateinit var etCode: EditText
    private lateinit var rgCodeType: RadioGroup
    private lateinit var btnReceive: Button
    private lateinit var btnChangePass: MaterialButton
    private lateinit var tvTimer: TextView

    override fun getLayoutId(): Int = R.layout.fg_auth_change_pass_code

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        setTitle(R.string.auth_module_forgotPassword)
        etCode = bindView(R.id.etCode)
        rgCodeType = bindView(R.id.rgCodeType)
        btnReceive = bindView(R.id.btnReceiveCode)
        btnChangePass = bindView(R.id.btnChangePass)
        tvTimer = bindView(R.id.tvTimer)

        // Each edit is pushed to the presenter, which decides whether the change-password button
        // is enabled.
        etCode.afterTextChanged { presenter.onCodeTextChanged(it) }
        etCode.setOnImeActionListener(EditorInfo.IME_ACTION_SEND) {
            // A local copy lets the is-check smart-cast the mutable property to IUserInput; the
            // keyboard send action changes the password only when the presenter reports correct
            // input.
            val presenter = presenter
            if (presenter is IUserInput && presenter.isUserInputCorrect()) {
                this@ChPassCodeController.presenter.changePass()
            }
        }
        // Maps the checked radio id to a delivery channel; any other id is ignored.
        rgCodeType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbSms -> presenter.setCodeSendType(AuthCodeThrough.SMS)
                R.id.rbCall -> presenter.setCodeSendType(AuthCodeThrough.CALL)
            }
        }

        // In right-to-left layouts the SMS option is right-aligned and vertically centred.
        if (rgCodeType.isRtl)
            rgCodeType.findViewById<RadioButton>(R.id.rbSms)?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

        btnReceive.setOnClickListener { presenter.receiveCode() }
        btnChangePass.setOnClickListener { presenter.changePass() }
    }

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        return presenter as LifeCyclePresenter<*>
    }

    override fun receiveButtonSetText(stringId: Int) {
        btnReceive.text = this.getString(stringId)
    }

    override fun receiveButtonEnable(enable: Boolean) {
        btnReceive.isEnabled = enable
    }

    override fun enableChangePasswordButton(enable: Boolean) {
        btnChangePass.isEnabled = enable
    }

    override fun timerViewSetText(time: String) {
        tvTimer.text = time
    }

    override fun timerViewShow(show: Boolean) {
    }

    override fun codeViewRequestFocus() {
        super.codeViewRequestFocus()
    }

    override fun codeViewClear() {
        etCode.setText("")
    }

    /**
     * RadioGroup.check fires the checked-change listener set in onViewBound when the selection
     * changes, so the presenter's send type follows it.
     */
    override fun setChecked(type: AuthCodeThrough) {
        rgCodeType.check(type.id)
    }
}
