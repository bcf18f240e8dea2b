/*
 * Drives a screen that changes either a phone password or a trading-account password, depending on
 * `type`. Both password fields are checked as the user types: the first must match the pattern for
 * the current type, and the second must equal the first. On submit, one of two paths runs. The
 * coroutine path finds the account and opens an auth flow with the password data. The Rx path
 * sends non-demo accounts to a confirmation-code screen and changes demo passwords directly.
 * `setFragmentType` must run before `created`, and `setAccountNumber` must run before
 * `changeClicked`.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange

import android.annotation.SuppressLint
import android.net.Uri
import com.google.gson.Gson
import com.jakewharton.rxbinding2.InitialValueObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.log.Log
import ru.alrevo.common.toolsFragments.network.model.confirmCode.response.CodeResponse
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.PasswordData
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.InnerConfirmationCodeData
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ChangeTradingPasswordData

class PassChangePresenterImpl(
    val repository: ITradingAccountRepo,

    val accountRepository: AccountRepository
) : MvpToolbarPresenter<IPassChangeView>(), IPassChangePresenter {
    /**
     * Stays null until `created()` builds it, so the toolbar and `viewCreated` treat null as "not
     * built yet".
     */
    private var viewModel: ChangePassViewModel? = null
    private val alrevoSdk = AlrevoSdk.instance
    /**
     * The `SupervisorJob` keeps one failed `launch` from cancelling the scope, so a later click
     * can still start new work.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Defaults to `PHONE` and selects the regex, the string resources, the confirmation code type
     * and the success message.
     */
    internal var type = ChangePassType.PHONE

    /**
     * Stays empty until `setAccountNumber`, and an empty number matches no account in the
     * coroutine path.
     */
    private var accNumber = ""
    /**
     * The lookaheads each demand at least one digit, one lowercase letter, one uppercase letter
     * and one listed symbol. The body then allows only those character classes, with a length of 8
     * to 20.
     */
    private val accountPassPattern =
        Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,20}$")
    /**
     * Uses the same rules as the phone pattern, but caps the length at 15, so a 16-character
     * password passes only for `PHONE`.
     */
    private val tradingAccountPassPattern =
        Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,15}$")

    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            toolbarId = R.id.tb_main
            // Falls back to -1 when `created()` has not yet built the view model.
            titleId = viewModel?.toolbarTitleId ?: -1
            showNavigationBackArrow = true
            setOnNavigationBackClickListener { onBackPressed() }
        }
    }

    override fun setInputs(textFirst: InitialValueObservable<CharSequence>, textSecond: InitialValueObservable<CharSequence>) {
        initErrorObservers(textFirst, textSecond)
    }

    /**
     * Reads `type` on each keystroke, so a password like `Abcdef1!` (8 characters) passes under
     * both types.
     */
    private fun passwordMatches(it: CharSequence): Boolean {
        val pattern = when (type) {
            ChangePassType.PHONE -> accountPassPattern
            ChangePassType.TRADING_ACC -> tradingAccountPassPattern
        }
        return pattern.matcher(it).matches()
    }

    @SuppressLint("CheckResult")
    private fun initErrorObservers(textFirst: InitialValueObservable<CharSequence>, textSecond: InitialValueObservable<CharSequence>) {
        try {
            // `skipInitialValue` stops the empty starting text from being flagged, and `retry`
            // resubscribes if the mapping throws.
            val firstDone = textFirst
                .skipInitialValue()
                .map {
                    return@map passwordMatches(it)
                }
                .retry()

            val firstDoneDisposable = firstDone.subscribe(
                { view?.firstPassDone(it) },
                {},
                {}
            )

            // Emits only after the second field is edited and `firstDone` has emitted, which needs
            // an edit to the first field. The first field keeps its initial value so its current
            // text is always available. For example, `Abcdef1!` versus `Abcdef1` gives false.
            val isPasswordCoincidence = Observable.combineLatest(
                textSecond.skipInitialValue(), textFirst, firstDone
            ) { t1: CharSequence, t2: CharSequence, t3: Boolean ->
                return@combineLatest t1.toString() == t2.toString() && t3
            }
                .retry()

            val secondDoneDisposable = isPasswordCoincidence.subscribe(
                { view?.enableErrorSecondInput(it) },
                {},
                {}
            )

            // Both subscriptions go into `destroyDisposable`, so they are released together with
            // the presenter's other subscriptions.
            destroyDisposable.addAll(firstDoneDisposable, secondDoneDisposable)
        } catch (e: Throwable) {
            Log.d(this, "initErrorObservers " + e)
        }
    }

    override fun setAccountNumber(accNumber: String) {
        this.accNumber = accNumber
    }

    override fun created() {
        // Chooses the description, requirements and title strings by `type`, so `type` has to be
        // set before this runs.
        viewModel = when (type) {
            ChangePassType.PHONE -> {
                ChangePassViewModel(
                    R.string.auth_module_change_password_phone_description,
                    R.string.personal_cabinet_password_requirements_text,
                    R.string.auth_module_reset_password_confirm_requirements,
                    R.string.auth_module_change_password_phone_title
                )
            }
            ChangePassType.TRADING_ACC -> {
                ChangePassViewModel(
                    R.string.auth_module_change_password_trade_account_description,
                    R.string.trading_account_password_requirements_text,
                    R.string.auth_module_reset_password_confirm_requirements,
                    R.string.auth_module_change_password_trade_account_title
                )
            }
        }
        super.created()
    }

    override fun changeClicked(pass: String) {
        // The button stays disabled until a success or error branch below turns it back on.
        view?.enableBtn(false)
        if (alrevoSdk.accountManager.isFtNewAccountScreensEnabled) {
            // Any exception in the block lands here, including `error()` for a missing account.
            // The handler re-enables the button and shows a generic error on the main thread.
            coroutineScope.launch(CoroutineExceptionHandler { _, e ->
                Log.d(this, "changeClicked " + e)
                coroutineScope.launch(Dispatchers.Main) {
                    view?.enableBtn(true)
                    view?.showMessage(R.string.error_standard_description)
                }
            }) {
                // Takes the first trading account whose number equals `accNumber`.
                val account = accountRepository.getAllTradingAccounts().data?.items?.find { it.number == accNumber }
                if (account != null) {
                    // A null `platformType` is sent as an empty string.
                    val data = ChangeTradingPasswordData(pass, accNumber, account.platformType ?: "")
                    // The route is the receive-code route, a slash, and the data serialised to
                    // JSON. `Uri.encode` escapes the JSON so it stays within one path segment. The
                    // trailing lambda shows the type-specific success message.
                    alrevoSdk.accountManager.showAuthFlow("${Screen.ReceiveCodeOnChangeTradingPassword.route}/${Uri.encode(Gson().toJson(data))}") {
                        val textMessage: Int
                        when (type) {
                            ChangePassType.PHONE -> {
                                textMessage = R.string.my_alrevo_trading_detail_phone_password_is_changed
                            }

                            ChangePassType.TRADING_ACC -> {
                                textMessage = R.string.my_alrevo_trading_detail_account_password_is_changed
                            }
                        }

                        coroutineScope.launch(Dispatchers.Main) {
                            view?.showMessage(textMessage)
                            // Waits 500 ms after showing the message, then re-enables the button
                            // and pops the screen.
                            delay(500)
                            view?.enableBtn(true)
                            view?.popBackStack()
                        }
                    }
                } else {
                    error("no account with id = $accNumber")
                }
            }
        } else {
            // The same account lookup is subscribed twice with opposite `isDemo` filters. Each
            // emitted account therefore reaches only one of the two pipelines.
            val messageObserver: Observable<PasswordData> =
                repository.getTradingAccountViewModelByNumber(accNumber)
                    .filter { return@filter !it.isDemo }
                    .map {
                        return@map PasswordData(
                            pass,
                            it.number,
                            it.typeDisplayName.substringAfterLast(".")
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            val messageDisposable = messageObserver.subscribe(

                {

                    // The callback reads `type` only when it is invoked, not when it is created.
                    val successObserver = getSuccessObserver()
                    val confirmationCodeType = when (type) {
                            ChangePassType.PHONE -> ConfirmationCodeType.CHANGE_PHONE_PASS
                            ChangePassType.TRADING_ACC -> ConfirmationCodeType.CHANGE_ACCOUNT_PASS
                        }
                    // Hands the code type, the success callback and the password data to the
                    // confirmation-code screen.
                    view?.navigateToConfirmationCode(InnerConfirmationCodeData(confirmationCodeType, successObserver, it))
                },

                {},
                {}
            )

            // Demo accounts skip the confirmation code and call `passChange` directly.
            val responseObserver: Observable<CodeResponse> =
                repository.getTradingAccountViewModelByNumber(accNumber)
                    .filter { return@filter it.isDemo }
                    .flatMap {
                        // `substringAfterLast(".")` keeps the text after the last dot, so
                        // `a.b.Standard` becomes `Standard`. A name with no dot is passed whole.
                        return@flatMap repository.passChange(
                            pass,
                            it.number,
                            it.typeDisplayName.substringAfterLast("."),
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            val responseDisposable = responseObserver.subscribe(
                {
                    // A false or null `success` produces no message and leaves the button as it
                    // is.
                    if (it.success == true) {
                        val textMessage: Int
                        when (type) {
                            ChangePassType.PHONE -> {
                                textMessage =
                                    R.string.my_alrevo_trading_detail_phone_password_is_changed
                            }

                            ChangePassType.TRADING_ACC -> {
                                textMessage =
                                    R.string.my_alrevo_trading_detail_account_password_is_changed
                            }
                        }

                        view?.apply {
                            showMessage(textMessage)
                            enableBtn(true)
                            onPasswordChangeSuccess()
                        }
                    }
                },

                {
                    // A failed lookup or a failed `passChange` re-enables the button, shows a
                    // generic error and logs through `RxUtils`.
                    view?.enableBtn(true)
                    view?.showMessage(R.string.error_standard_description)
                    RxUtils.rxError(this, it)
                },

                {}
            )

            // Both disposables are released with the presenter's other subscriptions.
            destroyDisposable.addAll(messageDisposable, responseDisposable)

        }
    }

    /**
     * Builds the callback that the confirmation-code screen reports to. `true` shows the
     * type-specific success message, and `false` shows the standard error. In both cases the
     * button is re-enabled.
     */
    private fun getSuccessObserver(): (Boolean) -> Unit {
        val successObserver: (Boolean) -> Unit = { accepted ->
            if (accepted) {
                val textMessage: Int
                when (type) {
                    ChangePassType.PHONE -> {
                        textMessage = R.string.my_alrevo_trading_detail_phone_password_is_changed
                    }

                    ChangePassType.TRADING_ACC -> {
                        textMessage = R.string.my_alrevo_trading_detail_account_password_is_changed
                    }
                }

                view?.showMessage(textMessage)
                view?.enableBtn(true)
            } else {
                view?.enableBtn(true)
                view?.showMessage(R.string.error_standard_description)
            }
        }
        return successObserver
    }

    override fun viewCreated() {
        super.viewCreated()

        // Sends the view model only when `created()` has already built it, and otherwise does
        // nothing.
        viewModel?.let {
            view?.setViewModel(it)
        }
    }

    /**
     * Must be called before `created()`, because `created()` uses `type` once to build the view
     * model.
     */
    override fun setFragmentType(type: ChangePassType) {
        this.type = type
    }
}
