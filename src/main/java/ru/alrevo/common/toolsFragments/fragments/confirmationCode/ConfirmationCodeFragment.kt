/*
 * Runs a screen where the user picks how a confirmation code is delivered, requests it, types it
 * and submits it, while an injected presenter makes every decision and calls back through the view
 * interface to show errors, progress, captcha and a resend countdown. Injection happens in
 * onAttach, the arguments are parsed into typed data in onCreate and handed to the presenter, and
 * setupViews then attaches the view and wires every control. The countdown lives in the shared
 * Timer object, whose tick and finish callbacks are set in setupViews and replaced with no-ops in
 * onDestroyView. Captcha results from either the GeeTest flow or the dialog flow end up in
 * presenterImpl.captchaReceived.
 */
package ru.alrevo.common.toolsFragments.fragments.confirmationCode

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import base.BaseFragment

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Date

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgConfirmationCodeBinding
import ru.alrevo.common.injection.components.ConfirmationDialogButton
import ru.alrevo.common.injection.components.createProgressDialog
import ru.alrevo.common.injection.components.createSdkDialog
import ru.alrevo.common.injection.views.enable
import ru.alrevo.common.toolsFragments.countDownTimer.Timer
import ru.alrevo.common.toolsFragments.fragments.captcha.CaptchaCallback
import ru.alrevo.common.toolsFragments.fragments.captcha.CaptchaDialogBuilder
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.CodeReceiveMethod
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.IConfirmationCodeData
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.LeverageData
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.PasswordData
import ru.alrevo.common.utils.config
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

import timber.log.Timber

class ConfirmationCodeFragment() :
    BaseFragment<FgConfirmationCodeBinding>(),
    IConfirmationCodeView,
    CaptchaCallback,
    GeeTestInteractor.GeeTestCaptchaResultListener {

    /**
     * Read from the arguments in setupArg; when false, initToolbar leaves the toolbar untouched.
     */
    private var mHasToolbarArrow = false
    /**
     * Only the value held when setupViews runs reaches the presenter; later calls just overwrite
     * this field.
     */
    private var mCallback: ((Boolean) -> Unit)? = null
    /**
     * Holds at most one progress dialog; null means none is shown.
     */
    private var loadingProgress: AlertDialog? = null

    @Inject
    lateinit var presenterImpl: IConfirmationCodePresenter

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Starts as an already disposed Disposable, so the isDisposed check in onDestroyView is valid
     * even if addCodeChangeListener never ran.
     */
    private var inputCodeDisposable: Disposable = Disposables.disposed()

    override fun setResultListener(callback: (Boolean) -> Unit) {
        mCallback = callback
    }

    override fun showErrorMsg(errMsg: String) {
        Snackbar.make(binding.clRoot, errMsg, Snackbar.LENGTH_LONG).config().show()
    }

    override fun showInvalidCodeMsg() {
        Snackbar.make(binding.clRoot, R.string.invalid_confirmation_code, Snackbar.LENGTH_LONG).config().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs presenterImpl, which onAttach injects; Android calls onAttach before onCreate.
        setupArg()
        presenterImpl.geeTestInteractor.initCaptcha(requireContext())
        showProgress(false)
    }

    override fun showTimer(time: Long) {
        // The receive button stays disabled until the Timer finish callback set in setupViews
        // enables it again.
        binding.tvTimerDesc.visibility = View.VISIBLE
        binding.receiveCodeContainer.btnReceiveCode.enable(false)
        Timer.startTimer(time, true)
    }

    /**
     * Dialog captcha path: only the typed code is passed, whereas the GeeTest path passes null
     * plus a challenge.
     */
    override fun codeReceived(code: String) {
        presenterImpl.captchaReceived(code)
    }

    private fun getTimeFromMs(ms: Long): String = Timer.timerFormatter.format(Date(ms))

    override fun showCaptcha(url: String) {
        // Uses the GeeTest flow, with this fragment as its result listener, when the interactor
        // offers it, and otherwise falls back to a captcha dialog for the given url.
        if (presenterImpl.geeTestInteractor.isNewCaptchaAvailable()) {
            presenterImpl.geeTestInteractor.setGeeTestCaptchaResultListener(this)
            presenterImpl.geeTestInteractor.startCaptchaFlow()
        } else {
            CaptchaDialogBuilder(requireContext(), appConfig.userAgent)
                .showCaptcha(url, this)
        }
    }

    override fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge) {
        presenterImpl.captchaReceived(null, captchaChallenge)
    }

    override fun onGeeTestCaptchaFailure(error: String?) {
        // A failure with a null error is only logged, and the user sees nothing.
        Timber.i("onGeeTestCaptchaFailure")
        error?.let {
            showErrorMsg(it)
        }
    }
    /**
     * The label must match the method chosen for rb_email in setupViews: email on the flavor
     * isFXTM accepts, a call otherwise.
     */
    private fun defineSendTypeLabel() =
        if (isFXTM(BuildConfig.FLAVOR)) {
            R.string.auth_module_registration_email
        } else {
            R.string.auth_module_confirm_code_call
        }

    private fun noAccessToPhoneNumber() {
        val spanText = getString(R.string.auth_module_confirm_code_phone_unavailable)
        val content = SpannableString(spanText)
        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        binding.tvNoAccess.text = content

        binding.tvNoAccess.setOnClickListener {
            val title = getString(R.string.auth_module_confirm_code_phone_unavailable_message)

            context?.let {
                it.createSdkDialog(
                    "",
                    title,
                    ConfirmationDialogButton("Ok") {},
                    null,
                    R.style.SdkAlertDialog
                )?.let {
                    dialog -> dialog.show()
                }
            }

        }
    }

    private fun changeBtnTitle() {
        // The when is exhaustive over the enum, so adding a ConfirmationCodeType breaks
        // compilation here until a title is added.
        val titleId =
            when (presenterImpl.getCurrentType()) {
                ConfirmationCodeType.CHANGE_LEVERAGE -> R.string.auth_module_my_alrevo_confirm_button_title
                ConfirmationCodeType.CHANGE_PHONE_PASS -> R.string.auth_module_change_password_phone_description
                ConfirmationCodeType.CHANGE_ACCOUNT_PASS -> R.string.auth_module_change_password_trade_account_description
            }
        binding.btnChange?.text = getString(titleId)
    }

    private fun initToolbar() {
        if (!mHasToolbarArrow) {
            return
        }
        val titleId = when (presenterImpl.getCurrentType()) {
            ConfirmationCodeType.CHANGE_LEVERAGE -> R.string.auth_module_my_alrevo_confirm_title
            ConfirmationCodeType.CHANGE_PHONE_PASS -> R.string.auth_module_change_password_phone_title
            ConfirmationCodeType.CHANGE_ACCOUNT_PASS -> R.string.auth_module_change_password_trade_account_title
        }
        binding.tbReceiveCode.title = getString(titleId)
        binding.tbReceiveCode.setNavigationIcon(R.drawable.ic_arrow_back)

        // Back navigation is delegated to the hosting activity.
        binding.tbReceiveCode.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun addCodeChangeListener() {
        inputCodeDisposable = binding.receiveCodeContainer.etCode
            .textChanges()
            .map { it.isNotEmpty() }
            .retry()
            .subscribe {
                binding.btnChange.enable(it)
            }
    }

    override fun onDestroyView() {
        if (!inputCodeDisposable.isDisposed) {
            inputCodeDisposable.dispose()
        }
        // Timer outlives this view, and its old callbacks capture the binding, so they are swapped
        // for no-ops before the view is released.
        Timer.setOnTick { }
        Timer.setOnFinish { }
        super.onDestroyView()
    }

    companion object {
        @JvmStatic fun newInstance(
            type: ConfirmationCodeType,
            hasToolbarArrow: Boolean = true,
            data: IConfirmationCodeData
        ): ConfirmationCodeFragment {
            val fragment = ConfirmationCodeFragment()
            val args = Bundle()
            // The type is stored by enum name and restored with valueOf in setupArg.
            args.putString("confirmation_code_type", type.name)
            args.putBoolean("has_toolbar_arrow", hasToolbarArrow)
            // Data must also implement Parcelable, or this cast throws ClassCastException.
            args.putParcelable("confirmation_code_data", data as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FgConfirmationCodeBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // The view and result listener reach the presenter before any control can fire.
        presenterImpl.attachView(this)
        presenterImpl.setResultListener(mCallback)
        initToolbar()

        binding.rgContainer.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_sms -> presenterImpl.setReceiveMethod(CodeReceiveMethod.SMS)
                R.id.rb_email -> presenterImpl.setReceiveMethod(
                    if (isFXTM(BuildConfig.FLAVOR)) CodeReceiveMethod.EMAIL else CodeReceiveMethod.CALL
                )
            }
        }
        binding.rbEmail.text = getText(defineSendTypeLabel())
        addCodeChangeListener()

        binding.receiveCodeContainer.btnReceiveCode.setOnClickListener {
            presenterImpl.btnReceiveClicked()
        }

        changeBtnTitle()

        binding.btnChange.setOnClickListener {
            // A null text is submitted as an empty string.
            presenterImpl.btnChangeClicked(binding.receiveCodeContainer.etCode.text?.toString() ?: "")
        }

        val timer = Timer
        // Timer keeps running across view recreation, so the description and button state are
        // restored from isActive rather than reset.
        binding.tvTimerDesc.visibility = if (timer.isActive()) View.VISIBLE else View.GONE
        binding.receiveCodeContainer.btnReceiveCode.enable(!timer.isActive())

        timer.setOnTick { timeToReady ->
            binding.tvTimerDesc.text = String.format(
                getString(R.string.code_sending_desc),
                getTimeFromMs(timeToReady)
            )
        }

        timer.setOnFinish {
            // INVISIBLE rather than GONE keeps the description's space in the layout.
            binding.tvTimerDesc.visibility = View.INVISIBLE
            binding.receiveCodeContainer.btnReceiveCode.enable(true)
        }
    }

    override fun bindObservers() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection after super.onAttach still precedes onCreate, where presenterImpl is first
        // used.
        ComponentHolder.getToolsComponent().inject(this)
    }

    override fun onDetach() {
        // Detaches the presenter and the captcha interactor, then releases the tools component
        // that supplied the injections.
        presenterImpl.detachView()
        presenterImpl.geeTestInteractor.detachView()
        ComponentHolder.destroyToolsComponent()
        super.onDetach()
    }

    override fun showProgress(isShowed: Boolean) {
        // Without a context neither branch runs, so no dialog is created or dismissed.
        context?.let {
            when (isShowed) {
                // Repeated true calls keep the existing dialog instead of stacking new ones.
                true -> if (loadingProgress == null) {
                    loadingProgress = it.createProgressDialog().also { p -> p.show() }
                }
                false -> loadingProgress?.let {
                    if (it.isShowing) it.hide()
                    it.dismiss()
                    loadingProgress = null
                }
            }
        }
    }

    private fun setupArg() {
        arguments?.let {
            mHasToolbarArrow = it.getBoolean("has_toolbar_arrow")
        }
        // Both keys must be present, or creation fails before the presenter gets any data.
        if (arguments?.containsKey("confirmation_code_data") != true || arguments?.containsKey("confirmation_code_type") != true)
            throw IllegalStateException("Type must be initialized")

        with(arguments) {
            // valueOf throws IllegalArgumentException for a missing or unknown type name,
            // including the empty fallback.
            val type = ConfirmationCodeType.valueOf(this!!.getString("confirmation_code_type") ?: "")
            // Both password types share PasswordData, and only leverage changes use LeverageData.
            val data: IConfirmationCodeData = when (type) {
                ConfirmationCodeType.CHANGE_LEVERAGE -> {
                    getParcelable<LeverageData>("confirmation_code_data")
                        ?: throw IllegalStateException("CHANGE_LEVERAGE data must be initialized")
                }
                ConfirmationCodeType.CHANGE_PHONE_PASS -> {
                    getParcelable<PasswordData>("confirmation_code_data")
                        ?: throw IllegalStateException("CHANGE_PHONE_PASS data must be initialized")
                }
                ConfirmationCodeType.CHANGE_ACCOUNT_PASS -> {
                    getParcelable<PasswordData>("confirmation_code_data")
                        ?: throw IllegalStateException("CHANGE_ACCOUNT_PASS data must be initialized")
                }
            }
            // This must run before setupViews, because changeBtnTitle and initToolbar read
            // getCurrentType from the presenter.
            presenterImpl.setArgData(data, type)
        }
    }
}
