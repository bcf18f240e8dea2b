/*
 * Screen for entering a confirmation code. It binds the code field, buttons and timer, and
 * forwards typing and clicks to the injected presenter. It also exposes setters that the presenter
 * calls to update the timer, button state and text, and to clear the field. initPresenter needs
 * the presenter already injected by initComponent, since a lateinit property throws if read before
 * assignment.
 */
package ru.alrevo.personal_account.components.authorization.second_step

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.preference.Key
import ru.alrevo.common.utils.booleanOf
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.common.IUserInput

class SecondStepController : BaseAccountConductorView(), SecondStepView {

    @Inject protected lateinit var presenter: ISecondStepPresenter

    private lateinit var btnReceiveCode: Button
    private lateinit var etCode: EditText
    private lateinit var tvTimer: TextView
    private lateinit var btnLogin: MaterialButton
    private lateinit var tvPhoneAccess: TextView

    override fun getLayoutId(): Int = R.layout.fg_auth_second_step

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)

        setTitle(R.string.auth_module_authorization)

        btnReceiveCode = bindView(R.id.btnReceiveCode)
        etCode = bindView(R.id.etCode)
        btnLogin = bindView(R.id.btnLogin)
        tvTimer = bindView(R.id.tvTimer)
        tvPhoneAccess = bindView(R.id.tvMethodOfObtaining)

        // Every edit passes the whole current text, not just the change.
        etCode.afterTextChanged { presenter.onCodeTextChanged(it.toString()) }
        etCode.setOnImeActionListener(EditorInfo.IME_ACTION_SEND) {
            // The keyboard send action submits only when the presenter also implements IUserInput
            // and reports the input correct; otherwise it does nothing. The login button below
            // calls sendCode without this check.
            val input = presenter as? IUserInput
            if (input != null && input.isUserInputCorrect()) {
                presenter.sendCode()
            }
        }

        // Calling getCode with no argument sends no captcha data.
        btnReceiveCode.setOnClickListener { presenter.getCode() }
        btnLogin.setOnClickListener { presenter.sendCode() }

        tvPhoneAccess.setOnClickListener {
            showMessage(messageId = R.string.auth_module_confirm_code_phone_unavailable_message)
        }
    }

    override fun getContext(): Context = mainView.context

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        // Outside demo mode a code is requested as soon as the view is attached; in demo mode the
        // user must press the receive button.
        if (!params[Key.DEMO_MODE].booleanOf()) presenter.getCode()
        return presenter
    }

    override fun setElapsedTime(elapsedTime: String) {
        tvTimer.text = elapsedTime
    }

    override fun enableReceiveButton(enable: Boolean) {
        btnReceiveCode.setEnabled(enable)
    }

    override fun enableLoginButton(enable: Boolean) {
        btnLogin.setEnabled(enable)
    }

    override fun setReceiveButtonText(stringId: Int) {
        // stringId is a string resource id that is resolved to text here.
        btnReceiveCode.setText(getString(stringId))
    }

    override fun clearCodeView() {
        etCode.setText("")
    }
}
