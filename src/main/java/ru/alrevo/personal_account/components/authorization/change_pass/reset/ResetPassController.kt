/*
 * Drives the password-reset form: it binds login, password and confirmation fields and a change
 * button, sends every text edit to the injected presenter, and exposes setters the presenter calls
 * back to fill fields, show errors and enable the button. The presenter is a lateinit injected in
 * initComponent, so that call must run before initPresenter attaches this view with params. The
 * button and the keyboard send action are the two ways to submit.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.enableLayoutAnimation
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.widget.SdkTextInputLayout
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.common.IUserInput

class ResetPassController : BaseAccountConductorView(), ResetPassView {

    @Inject protected lateinit var presenter: IResetPassPresenter

    private lateinit var tilLogin: TextInputLayout
    private lateinit var tilPass: TextInputLayout
    private lateinit var tilConfPass: TextInputLayout

    private lateinit var etLogin: EditText
    private lateinit var etPass: EditText
    private lateinit var etConfPass: EditText

    private lateinit var btnChangePass: MaterialButton

    override fun getLayoutId() = R.layout.fg_auth_reset_pass

    /**
     * All fields are bound before setupViews runs, because the listeners it installs dereference
     * these lateinit views.
     */
    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        setTitle(R.string.auth_module_forgotPassword)

        tilLogin = bindView(R.id.tilPassword)
        tilPass = bindView(R.id.tilPassword)
        tilConfPass = bindView(R.id.tilConfPassword)
        etLogin = bindView(R.id.etLogin)
        etPass = bindView(R.id.etPassword)
        etConfPass = bindView(R.id.etConfPassword)
        btnChangePass = bindView(R.id.btnChangePass)

        setupViews()
    }

    private fun setupViews() {
        bindView<ViewGroup>(R.id.changePassContainer).enableLayoutAnimation()

        etLogin.afterTextChanged { presenter.onLoginTextChanged(it) }
        etPass.afterTextChanged { presenter.onPasswordTextChanged(it) }
        etConfPass.afterTextChanged { presenter.onConfPasswordTextChanged(it) }
        // The keyboard send action submits only when the presenter implements IUserInput and
        // reports correct input; otherwise it does nothing. The button click below has no such
        // check and relies on the button staying disabled until enableChangeButton(true) is
        // called.
        etConfPass.setOnImeActionListener(EditorInfo.IME_ACTION_SEND) {
            (presenter as? IUserInput)?.let {
                if (it.isUserInputCorrect()) {
                    presenter.changePass()
                }
            }
        }
        (tilPass as? SdkTextInputLayout)?.onPasswordToggleListener = { method ->
            etConfPass.transformationMethod = method
        }
        btnChangePass.setOnClickListener { presenter.changePass() }

        // The button starts disabled until the presenter reports that all three fields are valid.
        btnChangePass.isEnabled = false
    }

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        // The cast throws if the injected implementation is not a LifeCyclePresenter.
        return presenter as LifeCyclePresenter<*>
    }

    override fun setLoginText(text: String) {
        etLogin.setText(text)
    }

    override fun setPasswordText(text: String) {
        etPass.setText(text)
    }

    override fun setConfPasswordText(text: String) {
        etConfPass.setText(text)
    }

    override fun enableChangeButton(enable: Boolean) {
        btnChangePass.isEnabled = enable
    }

    /**
     * Disabling clears only isErrorEnabled; the requirements text is assigned only when the error
     * is turned on.
     */
    override fun enablePasswordError(enable: Boolean) {
        tilPass.isErrorEnabled = enable
        if (enable) {
            tilPass.error = getString(R.string.personal_cabinet_password_requirements_text)
        }
    }

    override fun enableConfPasswordError(enable: Boolean) {
        tilConfPass.isErrorEnabled = enable
        if (enable) {
            tilConfPass.error = getString(R.string.auth_module_reset_password_confirm_requirements)
        }
    }
}
