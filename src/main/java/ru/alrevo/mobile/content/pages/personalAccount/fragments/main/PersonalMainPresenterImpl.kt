/*
 * Drives the personal-account main tab. It builds one CommonViewModel from several sources:
 * balance, trading accounts, feature toggles, screen params, unread notification count and
 * stories. After every change it pushes that model to the view through setViewModel. viewCreated
 * creates the model and must run before resumed or any refresh, because commonViewModel is
 * lateinit. There are two ways to load data: checkData fetches only what is not yet COMPLETE,
 * while refreshUsed forces fresh balance, trading, screen params, notifications and stories. Each
 * result copies commonViewModel with only its own fields changed, so replies can arrive in any
 * order.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main

import androidx.core.os.bundleOf

import extensions.isFxtmBuild

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import remote_config.PAYMENT_METHODS_SCREENS
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.SmoochChatManager
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.LeverageSyncer
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountsEvent
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.BalanceVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.CommonViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.MainViewState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TradingViewModel
import ru.alrevo.mobile.domain.usecase.screenparams.ScreenParamsUseCase
import ru.alrevo.mobile.presentation.profile.ProfileInfo
import ru.alrevo.mobile.remoteconfig.ABOUT_COMPANY_SCREEN_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.MULTIFORM_DEPOSIT_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.NOTIFICATION_FOR_AUTHORIZED_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.STORIES_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent
import ru.alrevo.new_compose_screens.payment_methods.analytics.PaymentMethodsEvent
import ru.alrevo.payment.activity.main.PayActivity

/**
 * Construction starts leverageSyncer, and detached() disposes it, so the sync lives as long as the
 * presenter stays attached.
 */
class PersonalMainPresenterImpl(
    private val repository: IMainRepo,
    private val notificationRepository: NotificationListRepository,
    private val sdk: AlrevoSdk,
    private val featureToggles: FeatureToggles,
    private val leverageSyncer: LeverageSyncer,
    private val storiesRepository: StoriesRepository,
    private val screenParamsUseCase: ScreenParamsUseCase
) : BaseMvpPresenter<IPersonalMainView>(), IPersonalMainPresenter {

    companion object {
        /**
         * Keys read from the screen-params map; a true value turns the matching backend flag off,
         * as inverted in startRefreshData.
         */
        private const val HIDE_SECTION_PROMOTIONS = "ft_hide_promotions_section"
        private const val HIDE_SECTION_REFER_FRIEND = "ft_hide_refer_a_friends_section"

        /**
         * Passed as defaultParams to getScreenParams, with both keys set to false.
         */
        private val DEFAULT_SCREEN_PARAMS = mapOf(
            HIDE_SECTION_REFER_FRIEND to false,
            HIDE_SECTION_PROMOTIONS to false
        )

        /**
         * Screen identifier sent with the screen-params request.
         */
        private const val SCREEN_ID = "my_tab"
    }

    /**
     * Last unread count received; kept across view recreation so a new CommonViewModel starts from
     * it instead of zero.
     */
    private var cachedNotificationCount = 0

    /**
     * Assigned only in viewCreated; updateView, stateToLoading and every result handler read it,
     * so calling resumed or refreshUsed first throws UninitializedPropertyAccessException.
     */
    private lateinit var commonViewModel: CommonViewModel

    /**
     * Set true by stateToLoading and cleared only in startRefreshData, when the screen-params
     * request ends or is skipped.
     */
    private var loadingScreenParams = false
    /**
     * Both start true, so until screen params arrive the promotions and refer-a-friend sections
     * depend only on isFxtmBuild() and authorisation.
     */
    private var isPromotionsEnabledByBackend = true
    private var isReferFriendEnabledByBackend = true

    /**
     * Kept across view recreation; once a model reaches COMPLETE, checkData does not reload it.
     */
    private var balanceViewModel: BalanceVModel = BalanceVModel()
    private var tradingViewModel: TradingViewModel = TradingViewModel(hasTradingAccounts = false)

    /**
     * Start as already-disposed placeholders, so each can be disposed unconditionally before its
     * first request.
     */
    private var disTrading: Disposable = Disposables.disposed()
    private var disBalance: Disposable = Disposables.disposed()
    private var disUpdateBalance: Disposable = Disposables.disposed()
    private var disUpdateTrading: Disposable = Disposables.disposed()
    private var logoutDisposable: Disposable = Disposables.disposed()
    private var screenParamsDisposable: Disposable = Disposables.disposed()

    private var isFirstStart = true

    init {
        leverageSyncer.runSync()
    }

    private fun isClientAuthorized() = sdk.accountManager.clientIsAuthorized()

    /**
     * A null toggle counts as off, and authorisation is also required, so logged-out clients never
     * fetch the unread count.
     */
    private fun getNotificationIsEnabled() =
        (featureToggles.isFeatureEnabled(NOTIFICATION_FOR_AUTHORIZED_IS_ENABLED) ?: false) &&
                isClientAuthorized()

    private fun isStoriesEnabled(): Boolean =
        featureToggles.isFeatureEnabled(STORIES_IS_ENABLED) ?: false

    private fun isPaymentMethodScreensEnabled(): Boolean =
        featureToggles.isFeatureEnabled(PAYMENT_METHODS_SCREENS) ?: false

    /**
     * All three must hold. Example: isFxtmBuild() true and authorised, but screen params returned
     * ft_hide_promotions_section = true, gives false.
     */
    private fun isPromotionsEnabled(): Boolean {
        return isFxtmBuild() && isClientAuthorized() && isPromotionsEnabledByBackend
    }

    private fun isReferFriendEnabled(): Boolean {
        return isFxtmBuild() && isClientAuthorized() && isReferFriendEnabledByBackend
    }

    /**
     * refreshUsed resets this to true, and only a successful getTradingVModel clears it; the
     * updateTradingAccounts path of a refresh leaves it true.
     */
    override fun isFirstStart() = isFirstStart
    override fun setFirstStart(isFirstStart: Boolean) {
        this.isFirstStart = isFirstStart
    }

    override fun resumed() {
        super.resumed()
        // Re-pushes the current model so the view shows any change that arrived while it was
        // paused.
        updateView()
    }

    override fun retryClicked() {
        refreshUsed()
    }

    override fun accountsClicked() {
        ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_VIEW_MORE_TRADE_ACC_IS_PRESSED, EPriority.HIGH))
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToAccountsRootFragment()
        )
    }

    override fun supportClicked() {
        ATrack.track(
            TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_SUPPORT, EPriority.HIGH)
                .withValues(ProfileEvent.USER_STATE, ProfileEvent.AUTHORIZED)
        )
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToAlrevoContactsNavGraph(
                true,
                R.color.personalToolbarColor
            )
        )
    }

    override fun notificationsClicked() {
        ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_NOTIFICATION, EPriority.HIGH))
        getView()?.navigateTo(PersonalMainFragmentDirections.actionOpenNotificationList())
    }

    override fun aboutCompanyClicked() {
        ATrack.track(
            TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_ABOUT_COMPANY, EPriority.HIGH)
                .withValues(ProfileEvent.USER_STATE, ProfileEvent.AUTHORIZED)
        )
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToAboutCompanyFragment()
        )
    }

    override fun bonusClicked() {
        ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_CASHBACK_BTN_PRESSED, EPriority.HIGH))
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToWebViewFragment()
        )
    }

    override fun openAccClicked() {
        ATrack.track(
            TrackerEvent(ProfileEvent.PERSONAL, AccountsEvent.NEW_ACCOUNT_CLICKED, EPriority.HIGH).withValues(
                mapOf(
                    AccountsEvent.SCREEN to AccountsEvent.PERSONAL_FIRST,
                    AccountsEvent.FIRST_ACCOUNT to true
                )
            )
        )
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToSelectAccountTypeFragment()
        )
    }

    override fun accountVerificationClicked(profileInfo: ProfileInfo) {
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToProfileFragment(profileInfo)
        )
    }

    override fun documentCenterClicked() {
        ATrack.track(
            TrackerEvent(
                DocumentCenterEvent.CATEGORY,
                DocumentCenterEvent.CABINET_UPLOAD_DOC_CLICKED,
                EPriority.HIGH
            )
        )
        getView()?.navigateToNewDocumentCenterFlow()
    }

    override fun paymentVerificationClicked() {
        ATrack.track(
            TrackerEvent(
                PaymentMethodsEvent.CATEGORY,
                PaymentMethodsEvent.PAYMENT_METHODS_BUTTON_CLICKED,
                EPriority.HIGH
            )
        )
        getView()?.navigateToPaymentVerificationFlow()
    }

    override fun promotionsClicked() {
        ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_PROMOTIONS, EPriority.HIGH))
        sdk.payManager.showPromotions()
    }

    override fun referFriendClicked() {
        ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_REFER_FRIEND, EPriority.HIGH))
        sdk.payManager.showReferFriend()
    }

    override fun balanceClicked() {
        initMultiformToggles()
        if (isFxtmBuild()) {
            sdk.payManager.showHistoryDialog()
        } else {
            // Exact comparison: a balance of 0.0 gets the restricted bundle, while 0.01 or a
            // negative balance opens the full history dialog.
            if (balanceViewModel.balance == 0.0) {
                // With a zero balance only deposits are offered
                sdk.payManager.showHistoryDialogWithParams(
                    bundleOf(PayActivity.ACCOUNT_OPERATIONS to
                            bundleOf(
                                PayActivity.IS_DEPOSIT_ENABLED to true,
                                PayActivity.IS_WITHDRAWAL_ENABLED to false,
                                PayActivity.IS_TRANSFER_ENABLED to false
                            )))
            } else {
                sdk.payManager.showHistoryDialog()
            }
        }
    }

    /**
     * Builds a fresh CommonViewModel from presenter state each time a view is created, then marks
     * missing data as loading and fetches it; stories are not passed here.
     */
    override fun viewCreated() {
        super.viewCreated()
        val balanceViewModel = balanceViewModel
        val tradingViewModel = tradingViewModel
        val loadingParams = loadingScreenParams
        val promotionsEnabled = if (isFxtmBuild()) isPromotionsEnabled() else false
        val referFriendEnabled = if (isFxtmBuild()) isReferFriendEnabled() else false
        val notificationEnabled = getNotificationIsEnabled()
        val cachedCount = cachedNotificationCount
        val showDepositAlert = isPaymentMethodScreensEnabled()
        // isAccountVerificationEnabled is fixed at true, and a null about-company toggle counts as
        // off.
        commonViewModel = CommonViewModel(
            balanceVModel = balanceViewModel,
            tradingViewModel = tradingViewModel,
            loadingScreenParams = loadingParams,
            isAccountVerificationEnabled = true,
            isPromotionsEnabled = promotionsEnabled,
            isReferFriendEnabled = referFriendEnabled,
            isAboutCompanyEnabled = featureToggles.isFeatureEnabled(ABOUT_COMPANY_SCREEN_IS_ENABLED) ?: false,
            isNotificationsEnabled = notificationEnabled,
            notificationCount = cachedCount,
            isPaymentMethodsEnabled = showDepositAlert
        )
        // Order matters: stateToLoading first turns a partly loaded pair back to LOADING, and
        // checkData then refetches everything that is not COMPLETE.
        stateToLoading()
        checkData()
        updateView()
    }

    private fun stateToLoading() {
        // Only a pair where both are COMPLETE skips this. Example: balance COMPLETE and trading
        // ERROR sets both to LOADING, so checkData reloads the balance as well.
        if (!(balanceViewModel.state == MainViewState.COMPLETE &&
                    tradingViewModel.state == MainViewState.COMPLETE)
        ) {
            balanceViewModel.state = MainViewState.LOADING
            tradingViewModel.state = MainViewState.LOADING
            loadingScreenParams = true
            commonViewModel = commonViewModel.copy(
                balanceVModel = balanceViewModel,
                tradingViewModel = tradingViewModel,
                loadingScreenParams = loadingScreenParams
            )
            updateView()
        }
    }

    /**
     * Both branches run the same cleanup: clear the repository, reset authorisation, navigate to
     * welcome, log out of chat, drop cached screen params. In the old flow this happens only
     * once logoutOld() answers or fails, on the main thread.
     */
    override fun logoutClicked() {
        if (sdk.accountManager.isFtNewAccountScreensEnabled) {
            sdk.accountManager.logout()
            clearAfterLogout()
        } else {
            logoutDisposable = sdk.accountManager.logoutOld()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ clearAfterLogout() }, { clearAfterLogout() })

            // Kept in destroyDisposable with the presenter's other subscriptions rather than
            // disposed here.
            destroyDisposable.add(logoutDisposable)
        }
    }

    /**
     * Repository data and authorisation are cleared before navigation. The resetMParticleUser call
     * runs only when isFxtmBuild() is true, and the chat logout only when
     * AppConfig.isSmoochChatEnabled.
     */
    private fun clearAfterLogout() {
        repository.clear()
        sdk.accountManager.resetAuthorisation()
        if (isFxtmBuild()) {
            getView()?.resetMParticleUser()
        }
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToWelcomeFragment()
        )
        AppConfig.apply { if (isSmoochChatEnabled) SmoochChatManager.logout() }
        screenParamsUseCase.resetCache()
    }

    override fun featureTogglesClicked() {
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToFeatureTogglesFragment()
        )
    }

    override fun environmentsClicked() {
        getView()?.navigateTo(
            PersonalMainFragmentDirections.actionPersonalMainFragmentToEnvironmentsFragment()
        )
    }

    override fun fundClicked() {
        // Both multiform toggles must be exactly true; a null from either falls back to
        // showPayment. initMultiformToggles first hands the toggles to FeatureTogglesUtils.
        initMultiformToggles()
        if (featureToggles.isFeatureEnabled(MULTIFORM_IS_ENABLED) == true &&
            featureToggles.isFeatureEnabled(MULTIFORM_DEPOSIT_IS_ENABLED) == true
        ) {
            sdk.moneyTransactionManager.showTransactionFormActivityWithType(Transaction.DEPOSIT)
        } else {
            sdk.payManager.showPayment()
        }
    }

    private fun updateView() {
        getView()?.setViewModel(commonViewModel)
    }

    /**
     * Loads only what is missing. It cancels pending refresh and screen-params requests, then
     * starts balance and trading only when they are not COMPLETE and the client is authorised. It
     * never requests screen params, so loadingScreenParams stays as stateToLoading left it.
     */
    private fun checkData() {
        disUpdateBalance.safeDispose()
        disUpdateTrading.safeDispose()
        screenParamsDisposable.safeDispose()
        if (balanceViewModel.state != MainViewState.COMPLETE && isClientAuthorized()) {
            getBalanceVModel()
        }

        if (tradingViewModel.state != MainViewState.COMPLETE && isClientAuthorized()) {
            getTradingVModel()
        }

        // viewCreated fills notificationCount from an Int, so in practice this depends on the
        // toggle and on authorisation.
        if (commonViewModel.notificationCount != null && getNotificationIsEnabled()) {
            fetchNotificationCount()
        }

        // Here stories load only while the model has none; startRefreshData reloads them whenever
        // they are enabled.
        if (isStoriesEnabled() && commonViewModel.stories == null) {
            loadStories()
        }
    }

    /**
     * Retry and refresh path: marks a first start and reloads everything, even data that is
     * already COMPLETE.
     */
    override fun refreshUsed() {
        setFirstStart(isFirstStart = true)
        startRefreshData()
    }

    override fun showStory(storyId: Int) {
        if (!isFxtmBuild()) {
            // The analytics event uses the story's eventName, or an empty string when storyId is
            // not in the list.
            val story = commonViewModel.stories?.firstOrNull { it.id == storyId }
            ATrack.track(
                TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.STORIES_CLICKED, EPriority.MEDIUM)
                    .withValues(
                        mapOf(
                            ProfileEvent.USER_STATE to ProfileEvent.AUTHORIZED,
                            ProfileEvent.STORY_NAME to (story?.eventName ?: "")
                        )
                    )
            )
        }

        // sortedBy on a Boolean puts unseen stories first and keeps their order. Example:
        // A(shown), B(unseen), C(unseen) becomes B, C, A. With no stories the view gets empty
        // lists but still the requested storyId.
        val sortedStories = commonViewModel.stories?.sortedBy { it.wasShown }.orEmpty()
        // Both lists come from the same sorted list, so ids and nameEvents share indices.
        val ids = ArrayList(sortedStories.map { it.id })
        val nameEvents = ArrayList(sortedStories.map { it.eventName })

        getView()?.showStoryPages(ids, nameEvents, storyId)
    }

    /**
     * Each id is saved as shown. Stories reload only when isFxtmBuild() is false, which refreshes
     * the wasShown values that showStory sorts on.
     */
    override fun setWasShownStories(storiesIds: List<Int>) {
        storiesIds.forEach {
            storiesRepository.setWasShownStory(it, wasShown = true)
        }
        if (!isFxtmBuild()) {
            loadStories()
        }
    }

    /**
     * Unlike checkData, this cancels every pending request and refetches balance and trading
     * whatever their state, through the repository's update calls.
     */
    private fun startRefreshData() {
        stateToLoading()
        disTrading.safeDispose()
        disBalance.safeDispose()
        disUpdateBalance.safeDispose()
        disUpdateTrading.safeDispose()
        screenParamsDisposable.safeDispose()
        if (isClientAuthorized()) {
            disUpdateBalance =
                repository.updateBalance()
                    .map {
                        it.state = MainViewState.COMPLETE
                        return@map it
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Success replaces the whole balance model. Failure keeps the previous
                            // object and its data and only sets its state to ERROR.
                            balanceViewModel = it
                            commonViewModel = commonViewModel.copy(balanceVModel = balanceViewModel)
                            updateView()
                        },
                        {
                            balanceViewModel.state = MainViewState.ERROR
                            commonViewModel = commonViewModel.copy(balanceVModel = balanceViewModel)
                            updateView()
                        }
                    )

            disUpdateTrading =
                repository.updateTradingAccounts()
                    .map {
                        it.state = MainViewState.COMPLETE
                        return@map it
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Same handling as the balance above, applied to the trading model.
                            tradingViewModel = it
                            commonViewModel =
                                commonViewModel.copy(tradingViewModel = tradingViewModel)
                            updateView()
                        },
                        {
                            tradingViewModel.state = MainViewState.ERROR
                            commonViewModel =
                                commonViewModel.copy(tradingViewModel = tradingViewModel)
                            updateView()
                        }
                    )

            // The presenter does not observe the result of refreshClientDetails.
            destroyDisposable.addAll(disUpdateBalance, disUpdateTrading)
            sdk.clientDetailsManager.refreshClientDetails()
        }

        if (isClientAuthorized() && isFxtmBuild()) { //фт фичи только для фтшников
            // The request carries the app locale, SCREEN_ID and the defaults; this subscription
            // has no observeOn, unlike the others.
            screenParamsDisposable = screenParamsUseCase.getScreenParams(
                locale = sdk.appConfig.localeApp,
                screen = SCREEN_ID,
                defaultParams = DEFAULT_SCREEN_PARAMS
            ).subscribe(
                {
                    // Keys are inverted: true hides a section, while false or a missing key shows
                    // it. Example: {ft_hide_promotions_section=true} turns promotions off and
                    // leaves refer-a-friend on.
                    isPromotionsEnabledByBackend =
                        !it.getOrDefault(HIDE_SECTION_PROMOTIONS, false)
                    isReferFriendEnabledByBackend =
                        !it.getOrDefault(HIDE_SECTION_REFER_FRIEND, false)
                    loadingScreenParams = false

                    commonViewModel = commonViewModel.copy(
                        loadingScreenParams = loadingScreenParams,
                        isPromotionsEnabled = isPromotionsEnabled(),
                        isReferFriendEnabled = isReferFriendEnabled()
                    )

                    updateView()
                },
                {
                    // On error the backend flags keep their previous values; only the loading flag
                    // is cleared.
                    loadingScreenParams = false
                    commonViewModel = commonViewModel.copy(loadingScreenParams = loadingScreenParams)
                    updateView()
                }
            )
            destroyDisposable.add(screenParamsDisposable)
        } else {
            // When no request is made, loading ends at once, so the view does not wait for params
            // that will never arrive.
            loadingScreenParams = false
            commonViewModel = commonViewModel.copy(loadingScreenParams = loadingScreenParams)
            updateView()
        }

        // Notifications and stories reload on every refresh while enabled.
        if (getNotificationIsEnabled()) {
            fetchNotificationCount()
        }
        if (isStoriesEnabled()) {
            loadStories()
        }
    }

    /**
     * Initial, non-forced load through getPersonalTrading; only this success path clears
     * isFirstStart.
     */
    private fun getTradingVModel() {  //Accounts
        disTrading.safeDispose()
        disTrading = repository.getPersonalTrading()
            .map {
                it.state = MainViewState.COMPLETE
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setFirstStart(isFirstStart = false)
                    tradingViewModel = it
                    commonViewModel = commonViewModel.copy(tradingViewModel = tradingViewModel)
                    updateView()
                },
                {
                    tradingViewModel.state = MainViewState.ERROR
                    commonViewModel = commonViewModel.copy(tradingViewModel = tradingViewModel)
                    updateView()
                }
            )
        destroyDisposable.add(disTrading)
    }

    /**
     * Same pattern as getTradingVModel, through getPersonalBalance, but it leaves isFirstStart
     * unchanged.
     */
    private fun getBalanceVModel() { //Balance
        disBalance.safeDispose()
        disBalance = repository.getPersonalBalance()
            .map {
                it.state = MainViewState.COMPLETE
                return@map it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    balanceViewModel = it
                    commonViewModel = commonViewModel.copy(balanceVModel = balanceViewModel)
                    updateView()
                },
                {
                    balanceViewModel.state = MainViewState.ERROR
                    commonViewModel = commonViewModel.copy(balanceVModel = balanceViewModel)
                    updateView()
                }
            )

        destroyDisposable.add(disBalance)
    }

    /**
     * Each call adds a new subscription without cancelling an earlier one, so after two quick
     * refreshes the reply that arrives last sets the count.
     */
    private fun fetchNotificationCount() {
        destroyDisposable.add(
            notificationRepository.getUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateNotificationCount(it) },
                    { /* error ignored silently */ }
                )
        )
    }

    private fun updateNotificationCount(count: Int) {
        // Both the model and the cache are updated, so the next viewCreated starts from this
        // count.
        commonViewModel = commonViewModel.copy(notificationCount = count)
        cachedNotificationCount = count
        updateView()
    }

    /**
     * Replaces the story list as a whole; on error the previous list stays.
     */
    private fun loadStories() {
        destroyDisposable.add(
            storiesRepository.getStoriesForClient()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stories ->
                    commonViewModel = commonViewModel.copy(stories = stories)
                    updateView()
                }, {
                    //do nothing
                })
        )
    }

    private fun initMultiformToggles() {
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
    }

    override fun detached() {
        super.detached()
        // Stops the sync started in init.
        leverageSyncer.dispose()
    }
}
