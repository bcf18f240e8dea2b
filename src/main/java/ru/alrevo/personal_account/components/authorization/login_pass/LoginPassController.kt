/*
 * Shows the login/password screen and passes user actions to the injected presenter. Views are
 * bound in onViewBound and wired in setupViews. Text changes, login taps and the keyboard send
 * action are forwarded to the presenter. The presenter drives the screen back through the
 * ILoginPassView methods: button state, field text, link visibility and a web-link dialog.
 * initPresenter attaches the presenter with this view and params. The login button starts disabled
 * and becomes usable only when the presenter calls enableLoginButton.
 */
package ru.alrevo.personal_account.components.authorization.login_pass

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.BaseActivity
import ru.alrevo.common.SingleClickListener
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.injection.views.capsAndUnderline
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.common.BackNavigable
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.common.IUserInput

class LoginPassController : BaseAccountConductorView(), ILoginPassView, BackNavigable {

    //region Inject
    @Inject
    protected lateinit var presenter: ILoginPassPresenter
    //endregion

    //region Ui
    private lateinit var btnLogin: MaterialButton
    private lateinit var etPass: EditText
    private lateinit var etLogin: EditText
    private lateinit var tilLogin: TextInputLayout
    private lateinit var tilPass: TextInputLayout
    private lateinit var forgotPassword: TextView
    //endregion




    override fun getLayoutId(): Int = R.layout.fg_auth_login_pass

    override fun onViewBound(view: ViewGroup) {
        super.onViewBound(view)
        setTitle(R.string.auth_module_authorization)

        // Every lateinit field is assigned before setupViews reads them. Touching one earlier
        // would throw UninitializedPropertyAccessException.
        btnLogin = bindView(R.id.login) as MaterialButton
        etLogin = bindView(R.id.etLogin) as EditText
        etPass = bindView(R.id.etPassword) as EditText
        tilLogin = bindView(R.id.tilLogin) as TextInputLayout
        tilPass = bindView(R.id.tilPassword) as TextInputLayout
        forgotPassword = bindView(R.id.forgotPassword) as TextView
        setupViews()
    }



    private fun setupViews() {
        tilLogin.setupSdkBackground()
        tilPass.setupSdkBackground()
        btnLogin.setOnClickListener(SingleClickListener {
            val userInput = etLogin.text.toString()
            val logPass =
                if (userInput.contains("@")) AuthEvent.EMAIL else AuthEvent.PERSONAL_CABINET
            ATrack.track(
                TrackerEvent(AuthEvent.KEY, AuthEvent.LOGIN_DATA_ENTERED, EPriority.HIGH)
                    .withValues(AuthEvent.LOGIN_WAY, logPass)
            )
            presenter.login()
        })

        etLogin.afterTextChanged { editable ->
            presenter.onLoginTextChanged(editable)

            // The login field's background is reset whenever its text becomes empty.
            if (editable.isEmpty()) {
                tilLogin.setupSdkBackground()
            }

        }
        etPass.afterTextChanged { editable -> presenter.onPasswordTextChanged(editable) }
        etPass.setOnImeActionListener(EditorInfo.IME_ACTION_SEND) {
            // The keyboard send action logs in only when the presenter implements IUserInput and
            // reports the input as correct. Otherwise the action is ignored.
            if (presenter is IUserInput && (presenter as IUserInput).isUserInputCorrect) {
                presenter.login()
            }
        }

        forgotPassword.capsAndUnderline()
        forgotPassword.setOnClickListener { v -> presenter.forgotPassword() }
        // Disabled until the presenter enables it through enableLoginButton.
        btnLogin.isEnabled = false
    }

    override fun initComponent() = ComponentHolder.getAccountComponent().inject(this)

    override fun initPresenter(): LifeCyclePresenter<*> {
        // The presenter receives this view together with params. The cast throws
        // ClassCastException if the presenter is not a LifeCyclePresenter.
        presenter.attachView(this, params)
        return presenter as LifeCyclePresenter<*>
    }

    override fun enableLoginButton(enable: Boolean) {
        btnLogin.setEnabled(enable)
    }

    override fun setLoginText(text: String) {
        etLogin.setText(text)
        // Text set from code also resets the field background, the same as in setPasswordText.
        tilLogin.setupSdkBackground()
    }

    override fun setPasswordText(text: String) {
        etPass.setText(text)
        tilPass.setupSdkBackground()
    }

    override fun setForgotPasswordVisibility(isVisible: Boolean) {
        forgotPassword.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getContext(): Context {
        // Uses the context of the bound main view.
        return mainView.context
    }

    override fun showDialogWithWebLink(title: String, link: String) {
        // The dialog appears only when the hosting activity is a BaseActivity, and otherwise
        // nothing is shown. It is shown with a null fragment tag.
        val baseActivity = activity as? BaseActivity<*>
        if (baseActivity != null) {
            val dlog = UserExistsInRabbitDialogFragment()
            dlog.title = title
            dlog.url = link
            dlog.show(baseActivity.supportFragmentManager, null)
        }
    }


}
