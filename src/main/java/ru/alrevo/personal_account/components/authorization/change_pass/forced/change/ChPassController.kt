/*
 * Shows the forced password change form, with two password fields and a button. Every edit goes to
 * IChPassPresenter, which checks the input and calls back through ChPassView to set field errors
 * and enable the button. Views are bound in onViewBound. The presenter is injected in
 * initComponent and attached with this view and its params in initPresenter. Both the button and
 * the keyboard send action end in presenter.changePass.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.change

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.enableLayoutAnimation
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.widget.CardButton
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.common.IUserInput

class ChPassController() : BaseAccountConductorView(), ChPassView {
    /**
     * Set by ComponentHolder.accountComponent in initComponent; being lateinit, any use before
     * injection throws.
     */
    @Inject
    protected lateinit var presenter: IChPassPresenter

    /**
     * These lateinit views are assigned only in onViewBound, so the ChPassView callbacks below
     * must not run before it.
     */
    private lateinit var btnChangePass: CardButton
    private lateinit var etPass: EditText
    private lateinit var etConfPass: EditText
    private lateinit var tilPass: TextInputLayout
    private lateinit var tilConfPass: TextInputLayout
    override fun getLayoutId(): Int {
        return R.layout.fg_auth_change_pass
    }

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        setTitle(R.string.auth_module_update_password)
        btnChangePass = bindView(R.id.btnChangePass) as CardButton
        tilPass = bindView(R.id.tilPassword) as TextInputLayout
        etPass = bindView(R.id.etPassword) as EditText
        tilConfPass = bindView(R.id.tilConfPassword) as TextInputLayout
        etConfPass = bindView(R.id.etConfPassword) as EditText

        setupViews()
    }

    private fun setupViews() {
        (bindView(R.id.changePassContainer) as ViewGroup).enableLayoutAnimation()

        etPass.afterTextChanged {
            presenter.onPasswordTextChanged(it)
        }
        etConfPass.afterTextChanged {
            presenter.onConfPasswordTextChanged(it)
        }

        // The send action checks the input itself because it does not go through the disabled
        // button; if the presenter is not an IUserInput, the action does nothing.
        etConfPass.setOnImeActionListener(EditorInfo.IME_ACTION_SEND, {
            if ((presenter as? IUserInput)?.isUserInputCorrect() == true) presenter.changePass()
        })

        btnChangePass.setOnClickListener {
            presenter.changePass()
        }
        // The button starts disabled and is turned on only through enableChangeButton, once the
        // presenter accepts both fields.
        btnChangePass.isEnabled = false

    }


    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, this.params)
        // The cast throws ClassCastException if the injected presenter is not a
        // LifeCyclePresenter.
        return presenter as LifeCyclePresenter<*>
    }

    override fun enableChangeButton(enable: Boolean) {
        btnChangePass.isEnabled = enable
    }

    override fun setPasswordText(text: String) {
        this.etPass.setText(text)
    }

    override fun setConfPasswordText(text: String) {
        this.etConfPass.setText(text)
    }


    override fun enablePasswordError(enable: Boolean) {
        // Turning the error off hides the message, and the requirement text is set only when the
        // error is turned on.
        tilPass.isErrorEnabled = enable
        if (enable) tilPass.error = getString(R.string.personal_cabinet_password_requirements_text)
    }

    override fun enableConfPasswordError(enable: Boolean) {
        tilConfPass.isErrorEnabled = enable
        if (enable) tilConfPass.error =
            getString(R.string.auth_module_reset_password_confirm_requirements)
    }
}
