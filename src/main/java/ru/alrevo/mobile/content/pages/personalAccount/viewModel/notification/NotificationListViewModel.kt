/*
 * Drives the notification list screen: it loads notification settings, picks or reloads a filter
 * in the shared NotificationPagingSource, and turns the page stream into a load state,
 * grouped-by-day content, filter chips and empty-state props. UI events such as filter choice,
 * scrolling, long-press selection, deletion and visibility feed relays or the paging source, and
 * the exposed Observables read back from them. Deep links from notification actions either open
 * sign-in, are held until an authorized state arrives, or are dispatched to a URI relay, a tab
 * switch request, trading prefs or the payment screen. All subscriptions live until onCleared
 * disposes them.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.entity.NotificationsDateGroup
import ru.alrevo.mobile.content.pages.personalAccount.entity.NotificationsListContent
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationSettingOption
import ru.alrevo.mobile.content.pages.personalAccount.view.EmptyContentView
import ru.alrevo.mobile.content.pages.personalAccount.view.notification.NotificationItemView
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.entity.ContentLoadState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.mapper.toUiModel
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.deeplink.ProcessingCommand
import ru.alrevo.mobile.deeplink.toProcessingCommand
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.mobile.tradingplatform.ui.components.ChipButton
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import timber.log.Timber

// SimpleDateFormat is not thread-safe, so each thread gets its own instance
internal val DATE_FORMAT: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
    // Each thread builds its own formatter the first time it calls get, with the "dd MMMM" pattern
    // and the default locale at that moment.
    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("dd MMMM", Locale.getDefault())
    }
}

class NotificationListViewModel @Inject constructor(
    private val notificationsRepository: NotificationListRepository,
    private val settingsRepository: NotificationSettingRepository,
    private val alrevoSdk: AlrevoSdk,
    private val tradingEventMediator: TradingEventMediator,
    private val context: Context,
    private val environmentManager: EnvironmentManager,
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    // Deep link to open once the client has signed in
    @Volatile
    private var cachedDeepLink: String? = null

    /**
     * Shared by fetchContent, the content and progress Observables and the filter, scroll and
     * refresh handlers, so they all see the same filter and pages.
     */
    internal val pagingSource = NotificationPagingSource(notificationsRepository)
    /**
     * Kept apart from subscriptions so that each fetchContent call can drop the previous load
     * chain before it starts a new one.
     */
    private var fetchContentDisposable: Disposable? = null

    /**
     * A BehaviorRelay replays its latest state to each new subscriber, so the screen sees Loading
     * until the first fetch produces a result.
     */
    private val stateRelay = BehaviorRelay.createDefault<ContentLoadState>(ContentLoadState.Loading)
    /**
     * Multi-select mode and the selected ids are kept in step by the click, long-click, close and
     * delete handlers.
     */
    private val multiSelectEnabledRelay = BehaviorRelay.createDefault(false)
    private val selectedIdsRelay = BehaviorRelay.createDefault<Set<String>>(setOf())
    private val deleteInProgressRelay = BehaviorRelay.createDefault(false)
    /**
     * PublishRelays do not replay, so errors, URIs and tab requests emitted while nobody is
     * subscribed are lost.
     */
    private val errorMessageRelay = PublishRelay.create<String>()
    private val deepLinkUriRelay = PublishRelay.create<Uri>()
    private val switchTabRequestsRelay = PublishRelay.create<NavigationPage>()

    private val subscriptions = CompositeDisposable()

    /**
     * The auth subscription is set up before the first fetch so that later auth changes can replay
     * a cached deep link.
     */
    init {
        setupAuthSubscription()
        fetchContent()
    }

    /**
     * Only a change to AUTHORIZED replays the cached link and refetches content; any later emitted
     * state clears the cache, so a link survives only until the next auth change. Errors from the
     * observer are ignored.
     */
    private fun setupAuthSubscription() {
        subscriptions.add(alrevoSdk.accountManager.getAuthObserver()
            .skip(1) // Пропускаем начальное значение
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    if (state == AuthState.AUTHORIZED && cachedDeepLink != null) {
                        handleDeepLink(cachedDeepLink!!)
                        fetchContent()
                    }
                    cachedDeepLink = null
                },
                { }
            ))
    }

    /**
     * Settings are fetched first, and only then are options read. For each emitted option list,
     * the filter is either set to the first option or reloaded, and the chain waits for the first
     * page to be ready before mapping notification lists to None or Ready. An empty option list
     * makes first() throw, and onErrorReturnItem turns that into an Error state.
     */
    private fun fetchContent() {
        // Drops the previous chain, so retries do not stack up subscriptions that write to
        // stateRelay.
        fetchContentDisposable.safeDispose()
        fetchContentDisposable = settingsRepository.fetch()
            .andThen(settingsRepository.getAllOptions())
            .switchMap { list ->
                if (pagingSource.currentFilterIdSync == null) {
                    pagingSource.setFilterId(list.first().id)
                } else {
                    pagingSource.reloadData()
                }
                pagingSource.stateChanges
                    .filter { it is NotificationPagingSource.State.ReadyForNextPage || it is NotificationPagingSource.State.AllPagesLoaded }
                    .take(1)
                    .concatMap { pagingSource.getNotifications() }
            }
            .map { if (it.isEmpty()) ContentLoadState.None else ContentLoadState.Ready }
            .mergeWith(pagingSource.pageLoadErrors.map { createContentLoadStateError() })
            .startWith(Observable.just(ContentLoadState.Loading))
            .onErrorReturnItem(createContentLoadStateError())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stateRelay.accept(it) }, {})
    }

    /**
     * Builds the generic error state with a localized title and message and no third argument.
     */
    private fun createContentLoadStateError() = ContentLoadState.Error(
        UiError(
            context.getString(R.string.error),
            context.getString(R.string.something_went_wrong),
            null
        )
    )

    /**
     * A getter, so every read returns a fresh chain over the same relay.
     */
    val initialLoadState: Observable<out ContentLoadState> get() = stateRelay.distinctUntilChanged()

    val selectedFilterId: Observable<String> get() = pagingSource.currentFilterId

    /**
     * Each read builds a new combineLatest that re-emits whenever the notifications, the mode or
     * the selection change. Notifications are grouped by the local midnight of their date, the
     * groups are ordered newest day first, and the items in each group are ordered newest first.
     * For example, items at 10:00 and 18:00 on the same day fall into one group under that day's
     * midnight, with the 18:00 item listed first.
     */
    val notificationsContent: Observable<NotificationsListContent>
        get() = Observables.combineLatest(
            pagingSource.getNotifications(),
            multiSelectEnabledRelay,
            selectedIdsRelay
        ) { notifications, multiSelect, selectedIds ->

            val groupedNotifications =
                notifications.groupBy { notification -> getDayStart(notification.date).time }

            // Сортируем группы по дате (новые сначала)
            val sortedGroups =
                groupedNotifications.toSortedMap(compareByDescending { it }) // Сортировка по ключу (timestamp)

            // Преобразуем в список NotificationsDateGroup, сортируем уведомления внутри каждой группы
            val groups = sortedGroups.map { (timestamp, notifications) ->
                val formattedDate = DATE_FORMAT.get()!!.format(Date(timestamp))
                // Each item's iconUrl is rewritten by prefixing a scheme and the notify API host
                // of the current environment to the path taken from the UI model.
                NotificationsDateGroup(
                    formattedDate,
                    notifications.sortedByDescending { it.date.time }
                        .map { it.toUiModel(context) }
                        .onEach { uiModel ->
                            uiModel.iconUrl =
                                "https://" + environmentManager.currentEnvironmentUrls[EnvironmentConstants.EnvironmentUrl.NOTIFY_API_URL] + uiModel.iconUrl
                        })
            }
            // Возвращаем отсортированный список
            NotificationsListContent(groups, multiSelect, selectedIds)
        }

    /**
     * Each settings option becomes a chip carrying its id and name, and the id is what
     * onFilterItemSelected later receives.
     */
    val filters: Observable<List<ChipButton.Props>>
        get() = settingsRepository.getAllOptions()
            .map { map -> map.map { option -> ChipButton.Props(option.id, option.name) } }

    val deleteInProgress: Observable<Boolean> = deleteInProgressRelay.distinctUntilChanged()

    /**
     * True only while a page after the first is loading, so first-page reloads are reported by
     * isRefreshInProcess and not here.
     */
    val isNextPageLoading: Observable<Boolean>
        get() = pagingSource.stateChanges
            .map { it is NotificationPagingSource.State.WaitingForPageLoad && it.pageNumber > 1 }
            .distinctUntilChanged()

    /**
     * Stays silent until the load state first becomes Ready or None. After that, switchMap
     * restarts the watch on each such state and reports true while page 1 is loading.
     */
    val isRefreshInProcess: Observable<Boolean>
        get() = initialLoadState.filter { it is ContentLoadState.Ready || it is ContentLoadState.None }
            .switchMap {
                pagingSource.stateChanges
                    .map { it is NotificationPagingSource.State.WaitingForPageLoad && it.pageNumber == 1 }
                    .distinctUntilChanged()
            }


    /**
     * When the "ALL" option is off or missing, the empty view gets a description and its last flag
     * set to true; when it is on, there is no description and the flag is false.
     */
    val emptyStateProps: Observable<EmptyContentView.Props>
        get() = settingsRepository.getAllOptions()
            .map { list: List<NotificationSettingOption> ->
                val enabledAll = allNotificationsEnabled(list)
                val description: String? = if (!enabledAll) {
                    context.getString(R.string.notification_list_empty_state_description)
                } else {
                    null
                }
                EmptyContentView.Props(
                    R.drawable.ic_empty_content,
                    context.getString(R.string.notification_list_empty_state_title),
                    description,
                    !enabledAll
                )
            }

    val multiSelectEnabled: Observable<Boolean> get() = multiSelectEnabledRelay

    /**
     * delay(long, TimeUnit) runs on the computation scheduler, so subscribers receive these events
     * 100 ms late and off the main thread.
     */
    val deepLinkUri: Observable<Uri> = deepLinkUriRelay.delay(100, TimeUnit.MILLISECONDS)
    val switchTabRequests: Observable<NavigationPage> = switchTabRequestsRelay.delay(100, TimeUnit.MILLISECONDS)
    /**
     * Two identical delete errors in a row reach a subscriber only once.
     */
    val errorMessages: Observable<String> = errorMessageRelay.distinctUntilChanged()

    fun onFilterItemSelected(id: String) {
        pagingSource.setFilterId(id)
    }

    fun onListScrolledToBottom() {
        pagingSource.requestNextPage()
    }

    /**
     * Does nothing when no id is selected. The selection is captured for the request, then
     * multi-select mode and the selection are cleared at once, without waiting for the result. A
     * false result or an error emits the delete error message. Progress resets on every outcome,
     * and the analytics event is sent on every call that gets past the empty check.
     */
    fun onDeleteClicked() {
        if (selectedIdsRelay.value!!.isEmpty()) return
        deleteInProgressRelay.accept(true)
        subscriptions.add(
            notificationsRepository.deleteNotificationsById(selectedIdsRelay.value!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isDeleted ->
                        deleteInProgressRelay.accept(false)
                        if (!isDeleted) errorMessageRelay.accept(
                            context.getString(
                                R.string.notification_delete_error
                            )
                        )
                    }, {
                        errorMessageRelay.accept(context.getString(R.string.notification_delete_error))
                        deleteInProgressRelay.accept(false)
                    })
        )
        multiSelectEnabledRelay.accept(false)
        selectedIdsRelay.accept(setOf())

        ATrack.track(
            TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.MAIN_NOTIFICATION_DELETE,
                EPriority.MEDIUM
            )
        )
    }

    /**
     * Taps only toggle selection while in multi-select mode. Deselecting the last id leaves that
     * mode: with {a} selected, tapping a gives {} and turns multi-select off.
     */
    fun onNotificationItemClicked(id: String) {
        if (!multiSelectEnabledRelay.value!!) return
        val selectedIds = selectedIdsRelay.value!!
        val newSelectedIds =
            if (selectedIds.contains(id)) selectedIds.minus(id) else selectedIds.plus(id)
        if (newSelectedIds.isEmpty()) multiSelectEnabledRelay.accept(false)
        selectedIdsRelay.accept(newSelectedIds)
    }

    /**
     * A long press flips the mode. Entering it selects only the pressed id, so a long press on b
     * gives {b}; leaving it clears the selection.
     */
    fun onNotificationItemLongClicked(id: String) {
        val isMultiSelect = !multiSelectEnabledRelay.value!!
        multiSelectEnabledRelay.accept(isMultiSelect)
        selectedIdsRelay.accept(if (isMultiSelect) setOf(id) else setOf())
    }

    fun onCloseIconClicked() {
        multiSelectEnabledRelay.accept(false)
        selectedIdsRelay.accept(setOf())
    }

    /**
     * Only an unread item becoming visible triggers markAsRead, and the result and errors are
     * ignored, so the call repeats on every appearance until the item is read.
     */
    fun onNotificationVisibleChanged(item: NotificationItemView.Props, isVisible: Boolean) {
        if (!item.body.isRead && isVisible) {
            subscriptions.add(
                notificationsRepository.markAsRead(item.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { })
            )
        }
    }

    fun onNotificationActionClicked(props: NotificationItemView.Props) {
        if (props.body.actionDeepLink != null) {
            handleDeepLink(props.body.actionDeepLink)
        } else {
            Timber.e("Deep link is null")
        }
    }

    /**
     * The order of checks matters. An unauthorized OpenSignIn opens registration and caches
     * nothing. Any other link from an unauthorized client is cached and sign-in is shown, and the
     * auth subscription replays it later. Only an authorized client reaches the dispatch below.
     */
    private fun handleDeepLink(deepLink: String) {
        val command = deepLink.toProcessingCommand()

        // Если клиент не авторизован и это открытие входа (OpenSignIn) — открываем вход/регистрацию
        if (!alrevoSdk.accountManager.clientIsAuthorized() && command is ProcessingCommand.OpenSignIn) {
            alrevoSdk.accountManager.show(context, EnterPoint.REG_CREDENTIAL)
            return
        }

        // Сохраняем diplink для авторизации
        if (!alrevoSdk.accountManager.clientIsAuthorized()) {
            cachedDeepLink = deepLink
            alrevoSdk.accountManager.show(context)
            return
        }

        when (command) {
            is ProcessingCommand.Handle -> {
                // Для handle команд отправляем deeplink
                deepLinkUriRelay.accept(Uri.parse(deepLink))
            }
            ProcessingCommand.OpenSignIn -> {
                // Открытие входа/регистрации уже обработано выше
                if (!alrevoSdk.accountManager.clientIsAuthorized()) {
                    alrevoSdk.accountManager.show(context, EnterPoint.REG_CREDENTIAL)
                }
            }
            is ProcessingCommand.OpenMt4Trading -> {
                // Trading prefs are written only when the link carries an account id; the Trading
                // tab is requested either way.
                if (command.accountId != null) {
                    tradingAccountPrefs.accountNumberForAuthorization = command.accountId
                    tradingAccountPrefs.additionalInstrumentIds = command.additionalInstrumentIds
                }
                switchTabRequestsRelay.accept(NavigationPage.TRADING)
            }
            is ProcessingCommand.OpenMt5Trading -> {
                if (command.accountId != null) {
                    tradingAccountPrefs.accountNumberForAuthorization = command.accountId
                    tradingAccountPrefs.additionalInstrumentIds = command.additionalInstrumentIds
                }
                switchTabRequestsRelay.accept(NavigationPage.TRADING)
            }
            is ProcessingCommand.OpenPayment -> {
                // open payment widget
                val paymentParams = Bundle().apply {
                    // Missing payment parameters are passed as empty strings, never null.
                    putString(PayActivity.DESTINATION_ACCOUNT_NAME, command.accountId ?: "")
                    putString(PayActivity.TRANSFER_TYPE, command.transferType ?: "")
                    putString(PayActivity.AMOUNT, command.amount ?: "")
                    putString(PayActivity.PAYMENT_SYSTEM, command.paymentSystem ?: "")
                }
                alrevoSdk.payManager.showPaymentWithParams(paymentParams)
            }
            else -> Unit
        }
    }

    /**
     * Restarts the whole chain, settings fetch included, unlike a swipe refresh.
     */
    fun onRetryLoadClicked() {
        fetchContent()
    }

    /**
     * Reloads pages only; settings are not fetched again and the current filter is kept.
     */
    fun onRefreshSwiped() {
        pagingSource.reloadData()
    }

    /**
     * Truncates to midnight in the device's default time zone: 14:35:12.250 on a given day becomes
     * 00:00:00.000 that same day. The result is the grouping key used in notificationsContent.
     */
    private fun getDayStart(dateTime: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = dateTime
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Disposes the paging source and every subscription, including the separately held fetch
     * chain.
     */
    override fun onCleared() {
        super.onCleared()
        pagingSource.dispose()
        subscriptions.dispose()
        fetchContentDisposable?.dispose()
    }

    /**
     * A null list or one with no option whose id is "ALL" counts as not enabled.
     */
    private fun allNotificationsEnabled(options: List<NotificationSettingOption>?): Boolean {
        if (options == null) return false
        return options.firstOrNull { it.id == "ALL" }?.isEnabled == true
    }
}
