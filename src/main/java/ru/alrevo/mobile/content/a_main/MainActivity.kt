/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs each hold their own navigation
 * graph, plus a banner shown when there is no connection. onCreate wires everything in a fixed
 * order: dependency injection, layout, auth gating, tab setup, restoring the selected page, then
 * deep link handling. Incoming links from the intent, from new intents or from content card clicks
 * all end in executeDeepLinkProcessingCommand. When the client is not yet authorized, the link is
 * parked in the REMOTE_DEEP_LINK extra and replayed by a one-shot auth subscription. Page
 * selection, screen orientation and bottom bar visibility are kept in step through selectedPageId
 * and the saved instance state.
 */
package ru.alrevo.mobile.content.a_main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import base.activityViewModels
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mparticle.MParticle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import ru.alrevo.AlrevoSdk
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.log.Log
import ru.alrevo.common.toolsFragments.fragments.contacts.ContactsManager
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.activity.BaseActivity
import ru.alrevo.mobile.commons.IntermediaryData
import ru.alrevo.mobile.commons.IntermediaryDataProvider
import ru.alrevo.mobile.commons.extenstions.setupWithNavController
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.commons.network.entity.NetworkConnectionState
import ru.alrevo.mobile.commons.network.statuscheck.NetworkConnectionStateSource
import ru.alrevo.mobile.commons.storage.NotificationsPermissionPersistence
import ru.alrevo.mobile.content.a_main.analytics.MainEvent
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ExperimentEvent
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.deeplink.KEY_URL
import ru.alrevo.mobile.deeplink.ProcessingCommand
import ru.alrevo.mobile.deeplink.REMOTE_DEEP_LINK
import ru.alrevo.mobile.deeplink.REMOTE_DEEP_LINK_IF_AUTHORIZED
import ru.alrevo.mobile.deeplink.toProcessingCommand
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.extensions.disableTooltip
import ru.alrevo.mobile.remoteconfig.CONTENT_CARD_SECTION
import ru.alrevo.mobile.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.TODAY_SECTION
import ru.alrevo.mobile.tradingplatform.di.TradingComponentsHolder
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MTSocketState
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.AppRemoteConfig
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_ANDROID_NEW_ACCOUNT_SCREENS
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.registration.reg_complete.RegCompleteAction
import ru.alrevo.personal_account.regfull.RegFullActivity

/**
 * Serves as the MainActivityInteractor, so trading screens can switch tabs, show or hide the
 * bottom bar and the banner, and start connection monitoring through the overrides below.
 */
class MainActivity : BaseActivity(), MainActivityInteractor {
    /**
     * The view model comes from the personal account component. onDestroy tears that component
     * down once the activity is finishing.
     */
    private val viewModel by activityViewModels<MainActivityViewModel> {
        ComponentsHolder.personalAccComponent.mainActivityViewModel().get()
    }

    /**
     * Records whether the notification permission dialog was already shown, so the system prompt
     * is requested at most once.
     */
    @Inject
    lateinit var notificationPermissionsPersistence: NotificationsPermissionPersistence

    @Inject
    lateinit var alrevoSdk: AlrevoSdk

    /**
     * Carries one-shot requests (promotions, refer friend, profile TIN, new account) to the
     * profile tab before that tab is selected.
     */
    @Inject
    lateinit var dataProvider: IntermediaryDataProvider

    @Inject
    lateinit var remoteConfig: AppRemoteConfig

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var networkConnectionStateSource: NetworkConnectionStateSource

    @Inject
    lateinit var tradingEventMediator: TradingEventMediator

    /**
     * Tab graphs for the default flavor. The same list is handed to setupWithNavController and
     * handleCommandTask, so its order is the tab order.
     */
    private val alrevoNavGraphIds = listOf(
        R.navigation.trading_nav_graph,
        R.navigation.orders_nav_graph,
        R.navigation.today_nav_graph,
        R.navigation.profile_nav_graph
    )

    /**
     * Tab graphs used when isFXTM(BuildConfig.FLAVOR) is true. Invest and notifications replace
     * the today tab.
     */
    private val fxtmNavGraphIds = listOf(
        R.navigation.trading_nav_graph,
        R.navigation.orders_nav_graph,
        R.navigation.invest_nav_graph,
        R.navigation.notifications_nav_graph,
        R.navigation.profile_nav_graph
    )

    /**
     * Menu item id of the current tab, or -1 before any tab is known. The initializer writes the
     * backing field directly and skips the setter. Every later assignment re-applies the banner
     * visibility through updateNoConnectionBanner, which needs the layout, so no assignment may
     * run before setContentView.
     */
    private var selectedPageId = -1
        set(value) {
            field = value
            updateNoConnectionBanner()
        }

    internal var navigationView: BottomNavigationView? = null

    private var accountAuthErrorSubscription: Disposable? = null

    private var connectionStateMTSubscription: Disposable? = null
    private var authStatusObservable: Disposable? = null
    /**
     * Orientation at the time state was last saved. onCreate compares it with the current
     * orientation to detect a rotation across recreation.
     */
    private var previousOrientation = Configuration.ORIENTATION_UNDEFINED
    /**
     * Wanted banner visibility. It is kept apart from the view so updateNoConnectionBanner can
     * re-apply it whenever it is called.
     */
    private var isNoConnectionBannerVisible = false
    /**
     * Kept so onDestroy can unregister the same subscriber instance from Braze.
     */
    private var contentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API needs. Result codes other than OK and CANCELED are ignored.
     */
    private val regFullResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // OK hands off to the OPEN_LIVE_ACCOUNTS branch of the observer in
                    // subscribeOnRegisterCompletedAction. That branch switches to the profile tab
                    // again and then resets the value to null.
                    alrevoSdk.accountManager.registerCompletedAction.postValue(RegCompleteAction.OPEN_LIVE_ACCOUNTS)
                    switchNavigationPage(NavigationPage.PROFILE)
                }
                Activity.RESULT_CANCELED -> {
                    switchNavigationPage(NavigationPage.TRADING)
                    // Clearing the action stops the observer from seeing OPEN_REG_FULL again and
                    // relaunching the registration screen.
                    alrevoSdk.accountManager.registerCompletedAction.postValue(null)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls finish when the launching intent carries EXIT=true. The rest of onCreate still
        // runs afterwards.
        checkExitCommand()
        // Injection must come before super.onCreate and before any use of the @Inject fields
        // below.
        ComponentsHolder.appComponent?.inject(this)
        super.onCreate(savedInstanceState)

        grantNotificationsPermission()

        // Every view lookup in this class uses !!, so it must run after the layout is set.
        // updateNoConnectionBanner on the next line is the first such lookup.
        setContentView(R.layout.m_activity_main)

        updateNoConnectionBanner()
        // Must run before any deep link read, so that getLinkFromIntent finds a launch URI in the
        // REMOTE_DEEP_LINK extra.
        moveIntentData()

        // Trading components must exist before tradingComponent!! is used further down in
        // onCreate.
        TradingComponentsHolder.initTradingFlowComponent()

        navigationView = findViewById(R.id.navigationView)

        // A null toggle result counts as disabled, because only an explicit true passes `== true`.
        alrevoSdk.accountManager.isFtNewAccountScreensEnabled = featureToggles.isFeatureEnabled(FT_ANDROID_NEW_ACCOUNT_SCREENS) == true

        alrevoSdk.mobstat.registerStartApp()

        // With the new account screens, the SDK decides what to show and the auth subscription
        // replays any stored link. Otherwise showAuthIfNeeded applies the older check.
        if (featureToggles.isFeatureEnabled(FT_ANDROID_NEW_ACCOUNT_SCREENS) == true) {
            alrevoSdk.accountManager.showFastAuthOrLoginIfUsedNotAuthorized()
            setupAuthSubscription()
        } else {
            showAuthIfNeeded()
        }

        // Must be set before setupBottomNavigationView, which compares it with the current
        // orientation. On a first launch the two are equal, so no orientation change is reported.
        previousOrientation = when (savedInstanceState) {
            null -> resources.configuration.orientation
            else -> savedInstanceState.getInt(PREVIOUS_ORIENTATION_ID_KEY)
        }
        setupBottomNavigationView()
        initPage(savedInstanceState)
        // Unauthorized clients get their link replayed by the auth subscription instead. The link
        // is still in the REMOTE_DEEP_LINK extra from moveIntentData.
        if (alrevoSdk.accountManager.clientIsAuthorized()) {
            handleDeepLink(intent)
        }
        // Hides the bottom bar in landscape, which only the trading tab allows (see
        // switchScreenOrientation).
        adjustBottomNavigationViewVisibility(resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT)

        // Trading account switches that fail with AccessDenied or SessionExpired, directly or as
        // the cause, bring back the login screen when showAuthIfNeeded's conditions hold. Other
        // errors are ignored here. Stream errors are only logged.
        accountAuthErrorSubscription = TradingComponentsHolder.tradingComponent!!.switchAccountUseCase().switchErrors().subscribe({
            if (it is AppError.TradingApiError.AccessDenied ||
                it is AppError.TradingApiError.SessionExpired ||
                it.cause is AppError.TradingApiError.AccessDenied ||
                it.cause is AppError.TradingApiError.SessionExpired
            ) {
                showAuthIfNeeded()
            }
        }, {
            Log.e(this, it)
        })
        // Example: state saved in portrait and the activity recreated in landscape gives
        // previousOrientation == PORTRAIT and a current LANDSCAPE, so the landscape event is
        // tracked once. A first launch never tracks it.
        if (previousOrientation == Configuration.ORIENTATION_PORTRAIT &&
            previousOrientation != resources.configuration.orientation
        ) {
            ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.LANDSCAPE_ORIENTATION_SET, EPriority.LOW))
        }

        if (isFXTM(BuildConfig.FLAVOR)) {
            setupBrazeContentCards()
        }

        // Both observers are tied to this activity's lifecycle. LiveData delivers the last stored
        // value on subscription, so a pending registration action is still handled after
        // recreation.
        subscribeOnRegisterCompletedAction()
        subscribeOnCreatingDefaultDemoAccount()
        alrevoSdk.initClientDetailsManager()
    }

    /**
     * Moves the launch URI into the REMOTE_DEEP_LINK extra and clears the data. Example: data "x"
     * becomes extra REMOTE_DEEP_LINK="x" with data null. An intent without data only gets its data
     * set to null.
     */
    private fun moveIntentData() {
        intent.data?.toString()?.let {
            intent.putExtra(REMOTE_DEEP_LINK, it)
        }
        intent.data = null
    }

    private fun grantNotificationsPermission() {
        // Only API 33 and later have the runtime POST_NOTIFICATIONS permission. On older versions
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager = NotificationManagerCompat.from(this)
            // The prompt is skipped once the dialog has been recorded as shown, or if
            // notifications are already enabled. Whatever the user answers, the dialog is marked
            // as shown.
            if (!notificationPermissionsPersistence.isPermissionsDialogShown() && !notificationManager.areNotificationsEnabled()) {
                // This launcher is registered during onCreate, before the activity starts, which
                // the Activity Result API needs for registrations made outside initializers.
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    notificationPermissionsPersistence.permissionsDialogShown()
                }.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun adjustBottomNavigationViewVisibility(orientation: Int) {
        val visibility =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
        navigationView?.visibility = visibility
    }

    /**
     * Sets the banner text by combining network state with the trading server state. Network loss
     * takes priority over a trading connection failure. Banner visibility is not changed here.
     */
    override fun setupMT4ConnectionStateSubscriptionOld() {
        // A new stream is built only when the previous subscription is null or reports itself
        // disposed.
        connectionStateMTSubscription.safeDispose()
        if (connectionStateMTSubscription?.isDisposed != false) {
            // combineLatest emits nothing until both sources have emitted. The trading side is
            // debounced by 100 ms, so short flaps settle before the text changes.
            connectionStateMTSubscription = Observable.combineLatest(
                networkConnectionStateSource.stateChanges(),
                TradingComponentsHolder.tradingComponent!!.tradingService()
                    .tradingConnectionStateChanges()
                    .map { it.mapConnectionFailed() }
                    .debounce(100, TimeUnit.MILLISECONDS),
                { t1, t2 -> t1 to t2 }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (connectionState, tradingConnectionFailed) ->
                        val bannerNoConnection = findViewById<TextView>(R.id.bannerNoConnection)!!
                        // When the network is up and trading has not failed, the text stays as it
                        // was.
                        if (connectionState == NetworkConnectionState.Disconnected) {
                            bannerNoConnection.text =
                                getString(R.string.error_no_connection_description)
                        } else if (tradingConnectionFailed) {
                            bannerNoConnection.text =
                                getString(R.string.error_no_trading_server_connection)
                        }
                    },
                    { connectionStateErrorHandler(it) }
                )
        }
    }

    /**
     * Network changes are first funnelled into a LiveData on the main thread. mtConnectionObserver
     * then handles them under this activity's lifecycle, together with the reconnect callback and
     * the banner.
     */
    override fun setupMTConnectionStateSubscription(onNeedReconnectToSocket: () -> Unit) {
        connectionStateMTSubscription.safeDispose()
        // Read once here and handed to mtConnectionObserver, so the layout must already be set
        // when this is called.
        val bannerNoConnection = findViewById<TextView>(R.id.bannerNoConnection)!!

        val connectionStateMTObserver = MutableLiveData<NetworkConnectionState>()

        connectionStateMTSubscription = networkConnectionStateSource.stateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mtConnectionStateObserver(connectionStateMTObserver, it) }

        //Флаг отключения от сети. определяет когда нужно переподключиться: при открытии сессии или при восстановлении связи с сетью
        val isPrevNetworkStateDisconnected = Ref.ObjectRef<NetworkConnectionState>()
        // The flag starts as Connected, so a socket failure before any network change triggers a
        // reconnect right away. The Ref box lets mtConnectionObserver update the value this lambda
        // reads.
        isPrevNetworkStateDisconnected.element = NetworkConnectionState.Connected

        connectionStateMTObserver.observe(this) {
            mtConnectionObserver(
                isPrevNetworkStateDisconnected,
                onNeedReconnectToSocket,
                bannerNoConnection,
                this,
                it!!
            )
        }

        // Socket state drives the banner and reconnects. An opened socket hides the banner. A
        // failed socket reconnects only while the network is considered up; otherwise reconnecting
        // is left to the network-state path.
        MTSocketState.socketConnectState.observe(this@MainActivity) {
            when (it) {
                MTSocketState.SocketConnectionState.Opened -> {
                    showNoConnectionBanner(false)
                }
                MTSocketState.SocketConnectionState.Failed -> {
                    if (isPrevNetworkStateDisconnected.element == NetworkConnectionState.Connected) {
                        onNeedReconnectToSocket()
                    }
                }
                null -> {}
            }
        }
    }

    /**
     * Shows the login screen only for a client who was authorized before but is not now. Anyone
     * else just gets their client data loaded.
     */
    private fun showAuthIfNeeded() {
        if (alrevoSdk.accountManager.clientHasBeenAuthorized() && !alrevoSdk.accountManager.clientIsAuthorized()) {
            alrevoSdk.accountManager.show(this)
            setupAuthSubscription()
        } else {
            alrevoSdk.accountManager.provideClientData()
        }
    }

    /**
     * Fires at most once: it skips the first emission, ignores repeats, and takes the first
     * change. Calling it again disposes any earlier subscription, so only one is active.
     */
    private fun setupAuthSubscription() {
        authStatusObservable.safeDispose()
        authStatusObservable = alrevoSdk.accountManager.authObserver
            .skip(1)
            .distinctUntilChanged()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The link was stored in the intent by handleDeepLink or moveIntentData before the
                // login screen was shown.
                val remoteDeepLink = intent.extras?.getString(REMOTE_DEEP_LINK)
                if (it == AuthState.AUTHORIZED && remoteDeepLink != null) {
                    executeDeepLinkProcessingCommand(remoteDeepLink.toProcessingCommand())
                }
                // A cancelled login drops the stored link, so it is not replayed later.
                if (it == AuthState.CANCELED) {
                    intent.removeExtra(REMOTE_DEEP_LINK)
                }
            }, {
                authStatusErrorHandler(it)
            })
    }

    /**
     * Maps a parsed link to a tab switch, an account switch or a screen launch. Most branches go
     * through post(100) instead of switching at once. Commands not listed, and OpenSignIn, do
     * nothing here.
     */
    private fun executeDeepLinkProcessingCommand(processingCommand: ProcessingCommand) {

        val navGraphs = if (isFXTM(BuildConfig.FLAVOR)) fxtmNavGraphIds else alrevoNavGraphIds


        when (processingCommand) {
            is ProcessingCommand.OpenNotifications -> {
                // The notifications and invest tabs exist only in the fxtmNavGraphIds menu. In the
                // default flavor, switchNavigationPage returns false and the selection stays as it
                // was.
                post(100) { switchNavigationPage(NavigationPage.NOTIFICATIONS) }
            }
            is ProcessingCommand.OpenInvest -> {
                post(100) { switchNavigationPage(NavigationPage.INVEST) }
            }
            is ProcessingCommand.OpenClientAccount -> {
                post(100) { switchNavigationPage(NavigationPage.PROFILE) }
            }
            is ProcessingCommand.OpenPromotions -> {
                post(100) {
                    // Data is posted before the switch, so the profile tab can read the request
                    // when it opens.
                    dataProvider.postData(IntermediaryData.OpenPromotions)
                    switchNavigationPage(NavigationPage.PROFILE)
                }
            }
            is ProcessingCommand.OpenReferFriend -> {
                post(100) {
                    dataProvider.postData(IntermediaryData.OpenReferFriend)
                    switchNavigationPage(NavigationPage.PROFILE)
                }
            }
            is ProcessingCommand.OpenProfileTin -> {
                // Ignored unless isFXTM(BuildConfig.FLAVOR) is true.
                if (isFXTM(BuildConfig.FLAVOR)) {
                    post(100) {
                        dataProvider.postData(IntermediaryData.OpenProfileTin)
                        switchNavigationPage(NavigationPage.PROFILE)
                    }
                }
            }
            is ProcessingCommand.OpenSignIn -> {}
            is ProcessingCommand.OpenMt4Trading -> {
                // The view model gets the account id even when it is null. The mediator request
                // below is only sent for a non-null id, and instrument ids only when the list is
                // not empty.
                viewModel.switchToMt4Account(processingCommand.accountId)

                processingCommand.accountId?.let {
                    tradingEventMediator.sendSwitchToMT4AccountRequest(it)
                }
                if (processingCommand.additionalInstrumentIds.isNotEmpty()) {
                    tradingEventMediator.notifyAdditionalInstrumentIdsChanged(processingCommand.additionalInstrumentIds)
                }

                post(100) {
                    switchNavigationPage(NavigationPage.TRADING)
                }
            }
            is ProcessingCommand.OpenMt5Trading -> {
                viewModel.switchToMt5Account(
                    processingCommand.additionalInstrumentIds,
                    processingCommand.accountId
                )
                post(100) {
                    switchNavigationPage(NavigationPage.TRADING)
                }
            }
            is ProcessingCommand.Handle -> {
                // handleCommandTask receives the graph list of the current flavor so it can
                // resolve the target tab.
                post(100) { handleCommandTask(navGraphs, this, processingCommand) }
            }
            is ProcessingCommand.OpenPayment -> {
                // Toggles are pushed to the SDK before MULTIFORM_IS_ENABLED is checked. A null
                // result counts as disabled.
                FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
                if (featureToggles.isFeatureEnabled(MULTIFORM_IS_ENABLED) ?: false) {
                    alrevoSdk.moneyTransactionManager.showTransactionFormActivity()
                } else {
                    // Missing link parameters are passed as empty strings, so every key is present
                    // in the bundle.
                    val bundle = Bundle()
                    bundle.putString(PayActivity.DESTINATION_ACCOUNT_NAME, processingCommand.accountId ?: "")
                    bundle.putString(PayActivity.TRANSFER_TYPE, processingCommand.transferType ?: "")
                    bundle.putString(PayActivity.AMOUNT, processingCommand.amount ?: "")
                    bundle.putString(PayActivity.PAYMENT_SYSTEM, processingCommand.paymentSystem ?: "")
                    alrevoSdk.payManager.showPaymentWithParams(bundle)
                }
            }
            is ProcessingCommand.OpenDocumentCenter -> {
                // The profile tab is selected first, so returning from the document center lands
                // on it.
                post(100) {
                    switchNavigationPage(NavigationPage.PROFILE)
                    startActivity(Intent(this, DocumentCenterActivity::class.java))
                }
            }
            is ProcessingCommand.OpenSignalCenter -> {
                post(100) { switchNavigationPage(NavigationPage.TRADING) }
            }
            else -> Unit
        }

    }

    /**
     * Takes the link out of the intent and runs it now, or parks it until login. Notifications and
     * invest links run without login. Other links run only for an authorized client; otherwise
     * they are stored and the login screen is shown.
     */
    private fun handleDeepLink(intent: Intent?) {
        val link = intent?.getLinkFromIntent() ?: return
        // KEY_URL is removed right away so a later call does not read the same link again. The
        // REMOTE_DEEP_LINK extra is removed only after the command runs.
        intent.removeExtra(KEY_URL)
        val processingCommand = link.toProcessingCommand()
        // A sign-in link from an unauthorized client opens login at the credential entry point.
        // The when below then still parks the link and opens the default login screen.
        if (!alrevoSdk.accountManager.clientIsAuthorized() && processingCommand is ProcessingCommand.OpenSignIn) {
            alrevoSdk.accountManager.show(applicationContext, EnterPoint.REG_CREDENTIAL)
        }
        when {
            // Для экранов уведомлений и инвестиций авторизация не нужна
            processingCommand is ProcessingCommand.OpenNotifications ||
                    processingCommand is ProcessingCommand.OpenInvest -> {
                executeDeepLinkProcessingCommand(processingCommand)
                intent.removeExtra(REMOTE_DEEP_LINK)
            }

            alrevoSdk.accountManager.clientIsAuthorized() -> {
                if (processingCommand == ProcessingCommand.OpenSignalCenter) {
                    // getIntent() and the intent parameter are the same object when called from
                    // onNewIntent (after setIntent) and from onCreate.
                    getIntent().putExtra(REMOTE_DEEP_LINK_IF_AUTHORIZED, link)
                }
                executeDeepLinkProcessingCommand(processingCommand)
                intent.removeExtra(REMOTE_DEEP_LINK)
            }

            else -> {
                getIntent().putExtra(REMOTE_DEEP_LINK, link)
                alrevoSdk.accountManager.show(this)
                setupAuthSubscription()
            }
        }
    }

    /**
     * Returns the first non-empty source, checked in this order: REMOTE_DEEP_LINK extra, then the
     * data URI, then the KEY_URL extra. An empty string counts as missing.
     */
    private fun Intent.getLinkFromIntent(): String? {
        var result: String? = extras?.getString(REMOTE_DEEP_LINK)
        if (result.isNullOrEmpty()) {
            result = data?.toString()
        }
        if (result.isNullOrEmpty()) {
            result = extras?.getString(KEY_URL)
        }

        return result
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so that methods reading intent or getIntent() see the new intent.
        setIntent(intent)
        handleDeepLink(intent)
        checkExitCommand()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The chatOpened flag keeps the chat from opening twice while the
        // OPEN_CHAT extra stays on the intent.
        handleDeepLinkToChat()
        remoteConfig.fetchAndActivate()
    }

    private fun handleDeepLinkToChat() {
        // The first resume with OPEN_CHAT starts the chat and sets the flag. The next resume
        // clears the flag instead, so the pattern alternates while the extra remains.
        if (intent?.hasExtra(ContactsManager.OPEN_CHAT) == true && !alrevoSdk.contactsManager.chatOpened) {
            alrevoSdk.startChatActivity(this)
            alrevoSdk.contactsManager.chatOpened = true
        } else {
            alrevoSdk.contactsManager.chatOpened = false
        }
    }

    private fun checkExitCommand() {
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
    }

    private fun setupBottomNavigationView() {

        val navGraphIds = if (isFXTM(BuildConfig.FLAVOR)) fxtmNavGraphIds else alrevoNavGraphIds
        // Compares the orientation restored in onCreate with the current one. It is true only
        // after a recreation across a rotation.
        val isSignificantOrientationChange = previousOrientation != resources.configuration.orientation

        navigationView?.disableTooltip()

        // The callback receives the selected item id. The two tracking checks read selectedPageId
        // before it is updated, so they reflect the tab selected before this callback. Reselecting
        // the current tab stops after tracking and leaves orientation alone.
        navigationView?.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment,
            orientationChanged = isSignificantOrientationChange,
            selectedItemCallback = {
                if (!isFXTM(BuildConfig.FLAVOR) && selectedPageId == getItemId(NavigationPage.TODAY)) {
                    ATrack.track(TrackerEvent(MainEvent.Category.TODAY, MainEvent.Name.APP_TODAY_CLICKED, EPriority.HIGH))
                }
                if (selectedPageId == getItemId(NavigationPage.PROFILE)) {
                    ATrack.track(TrackerEvent(MainEvent.Category.PROFILE, MainEvent.Name.APP_PROFILE_CLICKED, EPriority.HIGH))
                }
                if (selectedPageId == it) return@setupWithNavController
                selectedPageId = it
                switchScreenOrientation(selectedPageId)
            }
        )

        // The today item is removed unless its toggle is present and explicitly enabled. A missing
        // toggle also removes it.
        val todaySectionFeature = featureToggles.getAllFeatures().find { toggle -> toggle.key == TODAY_SECTION }
        if (todaySectionFeature?.isEnabled != true) {
            navigationView?.menu?.removeItem(R.id.today_nav_graph)
        }

        // These push toggle values into SDK-side settings. They run on every onCreate, before
        // setupBrazeContentCards reads toggles again.
        FeatureTogglesUtils.setContentCardsFeatureToggles(featureToggles)
        FeatureTogglesUtils.setZendeskFeatureToggles(featureToggles)
        FeatureTogglesUtils.setDocumentCenterUploadFeatureToggles(featureToggles)

        // The notifications item is dropped unless its content card toggle is present and enabled.
        // setupBrazeContentCards applies the same removal in the fxtm flavor.
        val contentCardFeature = featureToggles.getAllFeatures().find { toggle -> toggle.key == CONTENT_CARD_SECTION }
        if (contentCardFeature?.isEnabled != true) {
            navigationView?.menu?.removeItem(R.id.notifications_nav_graph)
        }
    }

    /**
     * A requested page from the intent wins over saved state. Its extra is removed so a recreation
     * falls back to the saved tab. With neither present, the trading tab is selected.
     */
    private fun initPage(savedInstanceState: Bundle?) {
        val requestedPage = intent.getSerializableExtra(REQUESTED_PAGE_KEY) as? NavigationPage
        intent.removeExtra(REQUESTED_PAGE_KEY)

        requestedPage?.let {
            selectedPageId = getItemId(it)
        } ?: savedInstanceState?.let {
            selectedPageId = it.getInt(SELECTED_PAGE_ID_KEY)
        }

        // Only items still in the menu can be selected. If the saved id belonged to a removed
        // item, the selection does not change.
        navigationView?.selectedItemId = selectedPageId.takeIf { it != -1 } ?: getItemId(NavigationPage.TRADING)

        // If selectedPageId is still -1 here, portrait is requested and getSelectedNavigationPage
        // returns null, so no page switch happens from this method.
        switchScreenOrientation(selectedPageId)
        getSelectedNavigationPage()?.let { switchNavigationPage(it) }
    }

    /**
     * Only the trading tab may rotate. Every other tab, and -1, lock the screen to portrait.
     */
    private fun switchScreenOrientation(pageId: Int) {
        setRequestedOrientation(
            if (pageId == getItemId(NavigationPage.TRADING)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_PAGE_ID_KEY, selectedPageId)
        // Saved as the orientation at save time. After a rotation, onCreate compares it with the
        // new orientation.
        outState.putInt(PREVIOUS_ORIENTATION_ID_KEY, resources.configuration.orientation)
    }

    /**
     * @param navigationPage page (bottom navigation tab) to be opened (displayed)
     * @return true if the tab is selected after switching
     */
    override fun switchNavigationPage(navigationPage: NavigationPage): Boolean {
        // Returns false when navigationView is null, because null never equals an item id. It also
        // returns false when the target item was removed from the menu, since the bar then keeps
        // its previous selection.
        navigationView?.selectedItemId = getItemId(navigationPage)
        return navigationView?.selectedItemId == getItemId(navigationPage)
    }

    /**
     * The request is posted before the profile tab opens, so the tab sees it when it starts.
     */
    override fun routeToOpenAccountScreen() {
        dataProvider.postData(IntermediaryData.OpenNewAccount)
        switchNavigationPage(NavigationPage.PROFILE)
    }

    override fun showBottomNavigation(show: Boolean) {
        navigationView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showNoConnectionBanner(show: Boolean) {
        isNoConnectionBannerVisible = show
        updateNoConnectionBanner()
    }

    private fun updateNoConnectionBanner() {
        // Throws if called before setContentView, because of the !!.
        findViewById<View>(R.id.bannerNoConnection)!!.isVisible = isNoConnectionBannerVisible
    }

    /**
     * Any new touch sequence closes the keyboard before the event is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            closeKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Subscriptions are disposed on every destroy, rotation included. The component teardown and
     * the mParticle logout happen only when the activity is finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        accountAuthErrorSubscription.safeDispose()
        connectionStateMTSubscription.safeDispose()
        authStatusObservable.safeDispose()
        if (isFinishing) {
            ComponentsHolder.destroyPersonalAccComponent()
            MParticle.getInstance()?.Identity()?.logout()
        }
        // Runs whether or not content cards were enabled. The field holds the subscriber only if
        // setupBrazeContentCards subscribed one.
        Braze.getInstance(this).removeSingleSubscription(contentCardsUpdatedSubscriber, ContentCardsUpdatedEvent::class.java)
    }

    /**
     * Exhaustive over NavigationPage, so adding a page forces a new branch here. Each page maps to
     * the id of its graph's menu item.
     */
    private fun getItemId(page: NavigationPage) = when (page) {
        NavigationPage.TRADING -> R.id.trading_nav_graph
        NavigationPage.ORDERS -> R.id.orders_nav_graph
        NavigationPage.PROFILE -> R.id.profile_nav_graph
        NavigationPage.TODAY -> R.id.today_nav_graph
        NavigationPage.INVEST -> R.id.invest_nav_graph
        NavigationPage.NOTIFICATIONS -> R.id.notifications_nav_graph
    }

    /**
     * Reverse of getItemId. It returns null for -1 or any id no page maps to.
     */
    private fun getSelectedNavigationPage(): NavigationPage? =
        NavigationPage.values().find { getItemId(it) == selectedPageId }

    /**
     * Reports the experiment variant and the enabled features, then either subscribes to content
     * card updates to badge the notifications tab or removes that tab. Called only when
     * isFXTM(BuildConfig.FLAVOR) is true.
     */
    private fun setupBrazeContentCards() {
        // Включали ли content cards фича тоглом
        val isContentCardFTOn: Boolean = featureToggles.isFeatureEnabled(CONTENT_CARD_SECTION) == true

        // Сообщаем какой вариант АБ теста сработал
        ATrack.track(TrackerEvent(ProfileEvent.PERSONAL, ExperimentEvent.EXPERIMENT_VIEWED, EPriority.MEDIUM).withValues(
            ExperimentEvent.EXPERIMENT_NAME,
            "content-card-test"
        ).withValues(
            ExperimentEvent.VARIATION_NAME,
            if (!isContentCardFTOn) "content-card-control" else "content-card-test"
        ))

        // Сообщаем какие фичи включены
        val appFeaturesEnabledValue = if (isContentCardFTOn) {"content cards"} else {"none"}

        // Nothing is recorded when mParticle or its current user is absent.
        val mParticle: MParticle? = MParticle.getInstance()
        mParticle?.Identity()?.currentUser?.setUserAttribute(ExperimentEvent.FEATURE_ENABLED_ATTR, appFeaturesEnabledValue)

        if (isContentCardFTOn) {
            Braze.getInstance(this).apply {
                val subscriber =
                    IEventSubscriber<ContentCardsUpdatedEvent> { event ->
                        event.unviewedCardCount
                        // Example: 3 unviewed cards show a badge reading "3". A count of 0 removes
                        // the badge.
                        if (event.unviewedCardCount > 0) {
                            showBottomNavigationBadge(R.id.notifications_nav_graph, event.unviewedCardCount)
                        } else {
                            removeBottomNavigationBadge(R.id.notifications_nav_graph)
                        }
                }
                contentCardsUpdatedSubscriber = subscriber
                // The subscriber is stored before subscribing so onDestroy can unregister it. The
                // forced refresh makes an update arrive even without new cards.
                subscribeToContentCardsUpdates(subscriber)
                // Принудительная подгрузка content cards
                requestContentCardsRefresh(true)
            }
            BrazeContentCardsManager.instance.apply {
                contentCardsActionListener =
                    object : IContentCardsActionListener {
                        override fun onContentCardClicked(
                            context: Context,
                            card: Card,
                            cardAction: IAction?,
                        ): Boolean {
                            // Only URI actions become deep link commands, parsed the same way as
                            // intent links. Returning false leaves the library's default handling
                            // of the click in place.
                            if (cardAction != null) {
                                if (cardAction is UriAction) {
                                    executeDeepLinkProcessingCommand(
                                        cardAction.uri.toString().toProcessingCommand()
                                    )
                                }
                            }
                            return false
                        }

                        override fun onContentCardDismissed(context: Context, card: Card) {
                            return
                        }
                    }
            }
        } else {
            navigationView?.menu?.removeItem(R.id.notifications_nav_graph)
        }
    }

    /**
     * Each call removes the old badge and then adds a fresh one, so repeated updates never stack
     * badges. The view is inflated without being attached, then added on the UI thread.
     */
    private fun showBottomNavigationBadge(menuItem: Int, badgeCount: Int) {
        // При каждом вызове добавляем новый бейдж
        // Поэтому до этого удаляем все бейджи
        removeBottomNavigationBadge(menuItem)

        val itemRemovable = navigationView?.findViewById<BottomNavigationItemView>(menuItem)
        val badgeView =
            LayoutInflater.from(this).inflate(R.layout.view_badge, navigationView, false)
        val tv = badgeView.findViewById<TextView>(R.id.badgeTextView)!!

        this.runOnUiThread {
            tv.text = "$badgeCount"
            itemRemovable?.addView(badgeView)
        }
    }

    private fun removeBottomNavigationBadge(menuItem: Int) {
        // Nothing happens if the bar or the menu item is missing, for example when notifications
        // were removed from the menu.
        val itemRemovable = navigationView?.findViewById<BottomNavigationItemView>(menuItem) ?: return
        // The lookup uses the badge_frame_layout id. Removal does nothing if no such child is
        // present.
        val tv: FrameLayout? =
            itemRemovable.findViewById<FrameLayout>(R.id.badge_frame_layout)

        this.runOnUiThread {
            tv?.let {
                itemRemovable.removeView(tv)
            }
        }
    }

    /**
     * Every handled action except OPEN_REG_FULL resets the value to null, so it is not handled
     * again when LiveData replays it. For OPEN_REG_FULL, the reset is done by the regFullResult
     * callback.
     */
    private fun subscribeOnRegisterCompletedAction() {
        alrevoSdk.accountManager.registerCompletedAction.observe(this) { action ->
            when (action) {
                RegCompleteAction.OPEN_REG_FULL -> {
                    Intent(this, RegFullActivity::class.java).apply {
                        // The extra key is a string literal that RegFullActivity reads, so both
                        // sides must use the same text.
                        putExtra("arg_reg_full_type", RegFullActivity.RegFullType.AFTER_REG_MY)
                    }.apply { regFullResult.launch(this) }
                }
                RegCompleteAction.OPEN_TRADING -> {
                    switchNavigationPage(NavigationPage.TRADING)
                    alrevoSdk.accountManager.registerCompletedAction.postValue(null)
                }
                RegCompleteAction.OPEN_DEMO_ACCOUNTS -> {
                    switchNavigationPage(NavigationPage.TRADING)
                    // The tab switch happens before the demo account request. The result arrives
                    // through defaultDemoAccountLiveData, which
                    // subscribeOnCreatingDefaultDemoAccount observes.
                    viewModel.openDefaultDemoAccount()
                    alrevoSdk.accountManager.registerCompletedAction.postValue(null)
                }
                RegCompleteAction.OPEN_LIVE_ACCOUNTS -> {
                    switchNavigationPage(NavigationPage.PROFILE)
                    alrevoSdk.accountManager.registerCompletedAction.postValue(null)
                }

                else -> {}
            }
        }
    }

    private fun subscribeOnCreatingDefaultDemoAccount() {
        viewModel.defaultDemoAccountLiveData.observe(this) { account ->
            createDefaultDemoAccountObserver(account)
        }
    }

    /**
     * Keys for intent extras and saved instance state. REQUESTED_PAGE_KEY expects a
     * NavigationPage, read with getSerializableExtra. The two state keys hold ints written in
     * onSaveInstanceState.
     */
    companion object {
        const val REQUESTED_PAGE_KEY = "requested_page_key"
        const val SELECTED_PAGE_ID_KEY = "selectedPageId"
        const val REQUESTED_DESTINATION_KEY = "requested_destination_key"
        const val PREVIOUS_ORIENTATION_ID_KEY = "previousOrientationId"
    }

}
