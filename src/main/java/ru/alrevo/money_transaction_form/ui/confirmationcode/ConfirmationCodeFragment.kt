/*
 * Drives the confirmation-code step of a money transfer: the user picks a delivery channel in a
 * radio group, requests a code, types it and confirms. View-model streams (timer text, screen
 * state, protection info, navigation) are observed and turned into view changes, while click,
 * checked-change and text listeners push the user's choices back to the view model. A non-empty
 * timer text means a resend countdown is running, which disables the resend button and switches
 * descriptions to the already-sent wording. Custom channels get radio buttons built at runtime
 * whose ids are kept in customTypeRbMap so the checked-change listener can resolve them. Captcha
 * results come back through codeReceived, and returning from the full-registration activity only
 * resets the loading and error display.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

import ru.alrevo.BuildConfig
import ru.alrevo.ComponentHolder
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible
import base.fragmentViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgTransactionConfirmationCodeBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.injection.views.isRtl
import ru.alrevo.common.toolsFragments.fragments.captcha.CaptchaCallback
import ru.alrevo.common.toolsFragments.fragments.captcha.CaptchaDialogBuilder
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.money_transaction_form.uicore.ErrorMessageDialog
import ru.alrevo.personal_account.regfull.RegFullActivity
import ru.alrevo.util.fromHtml

class ConfirmationCodeFragment : BaseFragment<FgTransactionConfirmationCodeBinding>(), CaptchaCallback {

    /**
     * Created lazily through fragmentViewModels; the lambda supplies the instance from the
     * money-transaction component.
     */
    private val viewModel by fragmentViewModels<ConfirmationCodeViewModel> {
        ComponentHolder.moneyTransactionComponent.confirmationCodeViewModel().get()
    }
    /**
     * Maps runtime-generated view ids to custom option types; ids of the layout's fixed buttons
     * are never stored here, so lookups for them give null.
     */
    private val customTypeRbMap = HashMap<Int, OptionType>()

    override fun createConfig(): BaseFragment.Config<FgTransactionConfirmationCodeBinding> =
        object : BaseFragment.Config<FgTransactionConfirmationCodeBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgTransactionConfirmationCodeBinding =
                FgTransactionConfirmationCodeBinding::inflate
        }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; the result code and data are ignored and only the loader and
     * code error are reset.
     */
    private val regFullResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateContentState(false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen-open analytics event is sent only when the build flavor is not the one isFXTM
        // matches.
        if (!isFXTM(BuildConfig.FLAVOR)) {
            ATrack.track(
                TrackerEvent(
                    MultiformEvent.CATEGORY,
                    MultiformEvent.DEPOSIT_EXT_SYS_CONFIRMATION_CODE_SCREEN,
                    EPriority.HIGH,
                ),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        setupViews()
    }

    override fun bindObservers() {
        // Example: text "00:45" shows the timer group and disables the resend button; an empty
        // string hides the group and enables the button.
        observe(viewModel.timer) { text ->
            val isTimerWorks = text.isNotEmpty()
            binding.timerTv.text = text
            binding.timerGroup.isVisible = isTimerWorks
            binding.receiveCodeBtn.isEnabled = isTimerWorks.not()
        }
        observe(viewModel.navDirections) {
            findNavController().navigateSafe(it)
        }
        // Launches full registration with the BEFORE_DEPOSIT type; the outcome arrives in
        // regFullResult.
        observe(viewModel.openRegFullEvent) {
            val intent = Intent(requireContext(), RegFullActivity::class.java)
            intent.putExtra("arg_reg_full_type", RegFullActivity.RegFullType.BEFORE_DEPOSIT)
            regFullResult.launch(intent)
        }
        // Nearly every branch hides the loader; error texts go to a toast, while states not listed
        // fall to the else branch and change nothing.
        observe(viewModel.state) {
            when (it) {
                is ConfirmationCodeState.Loading -> updateContentState(true)
                is ConfirmationCodeState.Content -> updateContentState(false)
                is ConfirmationCodeState.Error -> updateContentState(false, errorMessage = it.errorMessage)
                is ConfirmationCodeState.NoConnectionError -> updateContentState(isLoading = false, errorMessage = getString(R.string.alrevo_sdk_server_error_descr))
                is ConfirmationCodeState.ShowCaptcha -> {
                    updateContentState(false)
                    CaptchaDialogBuilder(requireContext(), userAgent = viewModel.appConfigUserAgent)
                        .showCaptcha(it.captchaUrl, this)
                }
                is ConfirmationCodeState.TimerError -> {
                    updateContentState(false)
                    // The countdown restarts from the remaining time carried by the error, so the
                    // resend button stays locked until it ends.
                    viewModel.startTimer(remainingTime = it.remainingTime)
                }
                is ConfirmationCodeState.CodeWasSentSuccessful -> {
                    viewModel.startTimer(it.timerRemainingTime)
                    updateContentState(false)
                }
                is ConfirmationCodeState.GeneralError -> {
                    updateContentState(false)
                    showErrorDialog(
                        title = it.error.title,
                        description = it.error.description,
                    )
                }
                is ConfirmationCodeState.ErrorCreateTransfer,
                is ConfirmationCodeState.IncorrectCodeError -> updateContentState(false, isIncorrectCode = true)
                is ConfirmationCodeState.InfoPathError,
                is ConfirmationCodeState.CaptchaUrlError -> {
                    updateContentState(false)
                    showErrorDialog()
                }
                else -> Unit
            }
        }
        observe(viewModel.isConfirmButtonEnabled) {
            binding.confirmBtn.isEnabled = it
        }
        // A second timer observer reduces the text to running or not, so the channel description
        // flips between the will-be-sent and sent wording.
        observe(viewModel.timer.map { text ->
            text.isNotEmpty()
        }) { isTimerWorks ->
            updateSendCodeDescription(isTimerWorks)
        }
        // Worked cases: remainingTime null or 0 enables the resend button, 30 disables it. This
        // observer and the timer observer both write the button's enabled flag, so the latest
        // emission wins.
        observe(viewModel.protectionInfoRelay) { protectData ->
            binding.receiveCodeBtn.isEnabled = protectData.remainingTime?.let {
                it <= 0
            } ?: true
            // When availableOptions is null, visibility and custom buttons are left as they were.
            protectData.availableOptions?.let { options ->
                binding.smsRb.isVisible = options.contains(OptionType.Sms)
                binding.callRb.isVisible = options.contains(OptionType.Call)
                binding.telegramRb.isVisible = options.contains(OptionType.Telegram)
                binding.emailRb.isVisible = options.contains(OptionType.Email)
                val customOptions = options.filterIsInstance<OptionType.Custom>()
                createCustomOptions(customOptions)
                // Runs after the custom buttons are added, so a custom button can be the one
                // preselected when it is the first visible child.
                validateCheckboxChecked()
            }
        }
    }

    // Without the SMS option, the first available option is preselected
    private fun validateCheckboxChecked() {
        val isRadioButtonSms = binding.smsRb.isVisible
        if (!isRadioButtonSms) {
            // Checking a button here fires the group's checked-change listener, which stores the
            // send type and refreshes the description. If the first visible child is not a
            // RadioButton, nothing is checked.
            val radioButton = binding.rgContainer.children.firstOrNull { it.isVisible } as? RadioButton
            radioButton?.isChecked = true
        }
    }

    /**
     * Rebuilds the dynamic radio buttons from scratch on each call, so repeated emissions do not
     * stack duplicates.
     */
    private fun createCustomOptions(options: List<OptionType.Custom>) {
        // Cleared on every options emission, so ids from an earlier option list no longer resolve
        // to a custom type, and their radio buttons are removed from the group.
        customTypeRbMap.keys.forEach { id ->
            binding.rgContainer.findViewById<View>(id)?.let { binding.rgContainer.removeView(it) }
        }
        customTypeRbMap.clear()
        // An empty list still clears the old buttons and map before returning.
        if (options.isEmpty()) return
        options.forEach { customType ->
            val viewId = addCustomOption(customType)
            customTypeRbMap[viewId] = customType
        }
    }

    /**
     * Builds a radio button labelled with the custom type, gives it a fresh view id and horizontal
     * padding, and appends it after the existing buttons; the returned id becomes the map key.
     */
    private fun addCustomOption(option: OptionType.Custom): Int {
        val customRadioBtn = MaterialRadioButton(requireContext()).apply {
            id = View.generateViewId()
            text = option.type
            val padding = resources.getDimension(R.dimen.sdk_padding).toInt()
            setPadding(padding, 0, padding, 0)
        }
        binding.rgContainer.addView(customRadioBtn)
        return customRadioBtn.id
    }

    /**
     * Captcha callback: the value from the dialog is passed to receiveCode, unlike the resend
     * button, which calls it with no argument.
     */
    override fun codeReceived(code: String) {
        viewModel.receiveCode(code)
    }

    private fun setupViews() {
        with(binding) {
            receiveCodeBtn.setOnClickListener { viewModel.receiveCode() }
            confirmBtn.setOnClickListener { viewModel.onConfirmCLick() }
            // Fixed layout ids map to the built-in channels; any other id is looked up in
            // customTypeRbMap, and an unknown id passes null to the view model.
            rgContainer.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.sms_rb -> viewModel.onCodeSendTypeChange(OptionType.Sms)
                    R.id.call_rb -> viewModel.onCodeSendTypeChange(OptionType.Call)
                    R.id.email_rb -> viewModel.onCodeSendTypeChange(OptionType.Email)
                    R.id.telegram_rb -> viewModel.onCodeSendTypeChange(OptionType.Telegram)
                    else -> viewModel.onCodeSendTypeChange(customTypeRbMap[id])
                }
                // A new selection does not emit a timer value, so the description is refreshed
                // here with the view model's own timer flag.
                updateSendCodeDescription(viewModel.isTimerActive())
            }
            codeEt.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // The full current text is forwarded on every edit; whether confirming is
                    // allowed comes back through isConfirmButtonEnabled.
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.onCodeTextChange(s.toString())
                    }
                }
            )
        }
    }

    /**
     * The first matching selected channel decides the text; when none matches, the previous
     * description stays.
     */
    private fun updateSendCodeDescription(isTimerWorks: Boolean) {
        when {
            viewModel.isSmsSelected() -> {
                binding.tvSendTypeDescription.text = fromHtml(createSmsSendCodeDescription(isTimerWorks))
            }
            viewModel.isCallSelected() -> {
                binding.tvSendTypeDescription.text = fromHtml(createCallSendCodeDescription(isTimerWorks))
            }
            viewModel.isEmailSelected() -> {
                binding.tvSendTypeDescription.text = fromHtml(createEmailSendCodeDescription(isTimerWorks))
            }
            viewModel.isTelegramSelected() -> {
                binding.tvSendTypeDescription.text = fromHtml(createTelegramSendCodeDescription(isTimerWorks))
            }
            viewModel.isCustomTypeSelected() -> {
                binding.tvSendTypeDescription.text = fromHtml(createCustomTypeSendCodeDescription(isTimerWorks, viewModel.getSelectedCustomType()))
            }
        }
    }

    private fun createSmsSendCodeDescription(isTimerWorks: Boolean): String {
        // The sent wording needs both a running timer and the last code having gone by SMS; for
        // example, after switching from call to SMS mid-countdown the future wording is shown.
        return if (isTimerWorks && viewModel.isCodeWasSentBySms()) {
            // The masked phone is built with the layout direction so it reads correctly in
            // right-to-left locales.
            getString(R.string.confirmation_code_sent_by_sms, viewModel.createWhiteMaskPhoneNumber(binding.root.isRtl()))
        } else {
            getString(R.string.confirmation_code_will_be_sent_by_sms, viewModel.createWhiteMaskPhoneNumber(binding.root.isRtl()))
        }
    }

    private fun createCallSendCodeDescription(isTimerWorks: Boolean): String {
        return if (isTimerWorks && viewModel.isCodeWasSentByCall()) {
            // The sent-by-call text takes no phone argument, unlike the will-be-sent text below.
            getString(R.string.confirmation_code_sent_by_automated_call)
        } else {
            getString(R.string.confirmation_code_will_be_sent_by_automated_call, viewModel.createWhiteMaskPhoneNumber(binding.root.isRtl()))
        }
    }

    private fun createEmailSendCodeDescription(isTimerWorks: Boolean): String {
        // The masked email is computed once and used by both branches.
        val email = viewModel.createWhiteMaskEmail()
        return if (isTimerWorks && viewModel.isCodeWasSentByEmail()) {
            getString(R.string.confirmation_code_sent_by_email, email)
        } else {
            getString(R.string.confirmation_code_will_be_sent_by_email, email)
        }
    }

    private fun createTelegramSendCodeDescription(isTimerWorks: Boolean): String {
        return if (isTimerWorks && viewModel.isCodeWasSentByTelegram()) {
            getString(R.string.confirmation_code_sent_by_telegram)
        } else {
            getString(R.string.confirmation_code_will_be_sent_by_telegram)
        }
    }

    /**
     * The type string is the custom option's label and fills the template in both branches.
     */
    private fun createCustomTypeSendCodeDescription(isTimerWorks: Boolean, type: String): String {
        return if (isTimerWorks && viewModel.isCodeWasSentByCustomType()) {
            getString(R.string.confirmation_code_sent_by_custom, type)
        } else {
            getString(R.string.confirmation_code_will_be_sent_by_custom, type)
        }
    }

    /**
     * Every call clears the code field error unless isIncorrectCode is true, and a toast appears
     * only for a non-null message.
     */
    private fun updateContentState(isLoading: Boolean, isIncorrectCode: Boolean = false, errorMessage: String? = null) {
        binding.loaderGroup.isVisible = isLoading
        binding.codeTil.error = if (isIncorrectCode) getString(R.string.confirmation_code_entered_incorrectly_code) else null
        errorMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The defaults give a generic error title and text; the close listener does nothing extra.
     */
    private fun showErrorDialog(
        title: Int = R.string.error_title,
        description: Int = R.string.error_text,
    ) {
        ErrorMessageDialog
            .Builder(context = requireContext())
            .setTitle(getString(title))
            .setDescription(getString(description))
            .setImage(R.drawable.sdk_ic_multiform_warning_error)
            .setOnCloseActionListener { }
            .build()
            .show()
    }
}
