/*
 * Backs the instrument picker: it waits for the account switch to settle, then builds tabbed
 * instrument groups with a favorites group first and streams them to the view with quotes and
 * selection state. Shared relays carry the state: screen args gate the account-switch handling,
 * switchAccountLoading gates the group and favorites pipelines, and instrumentLoading gates
 * instrumentGroupProps. onViewCreated must supply arguments before any groups are built. User
 * actions update the draft selection, sort options and tabs in these relays or save the selection
 * through the interactor.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentGroup
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.SORT_POPULARITY
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.SORT_VOLATILITY
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.entity.TabSetting
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentGroupView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.asId
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.asInstrumentSortOption
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.createInstrumentGroupsUiModel
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM
import timber.log.Timber

class InstrumentSelectViewModel @Inject constructor(
    private val resourceReader: ResourceReader,
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
    private val quotationTickService: QuotationTickService,
    private val saveInstrumentSelectionInteractor: SaveInstrumentSelectionInteractor,
    private val analyticsAdapter: InstrumentSelectAnalyticsAdapter,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val featureToggles: FeatureToggles,
    private val sdk: AlrevoSdk
) : ViewModel() {

    /**
     * Passed unchanged into every UI model build in instrumentGroupProps.
     */
    private val isChangePriceFeatureEnabled = true
    /**
     * Draft multi-selection of instrument ids; toggle results are LinkedHashSets, so iteration
     * order follows insertion.
     */
    private val selectedInstrumentsDraftRelay = BehaviorRelay.createDefault<Set<String>>(emptySet())
    /**
     * Group id to group, including the locally built favorites entry under FAVORITES_GROUP_ID.
     */
    private val instrumentsGroupRelay = BehaviorRelay.createDefault<Map<String, InstrumentGroup>>(emptyMap())
    /**
     * Group id to sort option id; only groups received from the trading service get an entry.
     */
    private val selectedSortOptionsRelay = BehaviorRelay.createDefault<Map<String, String>>(emptyMap())
    /**
     * No initial value, so every combineLatest using it stays silent until onViewCreated.
     */
    private val screenArgsRelay = BehaviorRelay.create<InstrumentSelectFragmentArgs>()
    /**
     * Both loading flags start true so the screen shows loading until the account state and groups
     * resolve.
     */
    private val switchAccountLoading = BehaviorRelay.createDefault(true)
    private val instrumentLoading = BehaviorRelay.createDefault(true)

    private val tabSettingRelay = BehaviorRelay.create<TabSetting>()
    /**
     * Assigned in handleReceivedGroups just before tabSettingRelay gets its first value, so it is
     * set whenever that relay has a value.
     */
    private lateinit var tabs: TabSetting
    private val navigateDirectionsRelay = PublishRelay.create<NavDirections>()
    private val instrumentSortOptionsRelay = BehaviorRelay.create<List<InstrumentSortOption>>()
    private val subscriptions = CompositeDisposable()
    private var initialContentLoadSubscription: Disposable? = null
    /**
     * Ids last passed to subscribeToQuotationTicks, kept so onCleared can unsubscribe them.
     */
    private var subscribedInstrumentIds: Set<String>? = null

    /**
     * The draft relay is seeded with an empty set, so a value is present from construction.
     */
    private val selectedIds get() = selectedInstrumentsDraftRelay.value
        ?: throw IllegalStateException("selected instrument ids must be called after data success loading")

    /**
     * Loading is shown while groups are pending or the service has not loaded all instruments; for
     * example loading=false with allLoaded=false still emits true.
     */
    val contentLoading: Observable<Boolean>
            = Observable.combineLatest(
                        instrumentLoading,
                        tradingService.allInstrumentsLoaded(),
                        BiFunction { loading: Boolean, allLoaded: Boolean -> loading || !allLoaded }
                )
    /**
     * Equal settings, such as reselecting the current tab, are not re-emitted.
     */
    val tabSetting by lazy { tabSettingRelay.distinctUntilChanged() }
    val selectedItemsCount by lazy { selectedInstrumentsDraftRelay.map { it.size } }
    val navigateDirections: Observable<NavDirections> get() = navigateDirectionsRelay

    /**
     * Each access builds a new chain that starts only once instrumentLoading turns false, and it
     * rebuilds the props on any group, sort or selection change and on every quote tick.
     */
    val instrumentGroupProps: Observable<List<InstrumentGroupView.Props>>
        get() = instrumentLoading
            .filter { !it }
            .switchMap {
                // The sort option list is read at build time; it is filled in init, before any
                // groups can be handled.
                Observable.combineLatest(
                    instrumentsGroupRelay,
                    selectedSortOptionsRelay.distinctUntilChanged(),
                    selectedInstrumentsDraftRelay,
                    quotationTickService.updates(INSTRUMENT_TICK_UPDATE_PERIOD_MS),
                    Function4 { groups, selectedSortOptions, selectedInstruments, quotations ->
                        createInstrumentGroupsUiModel(
                            resourceReader,
                            groups,
                            selectedSortOptions,
                            selectedInstruments,
                            quotations,
                            instrumentSortOptionsRelay.value!!,
                            isChangePriceFeatureEnabled
                        )
                    }
                )
            }

    /**
     * Sort options shown to the user; the first one becomes the default sort when the screen args
     * carry none.
     */
    private fun setupInstrumentSortOptions() {
        // For this flavor, Popularity and Volatility are kept only when their remote toggles are
        // on, and every other option is always kept.
        val sortOptions = if (isFXTM(BuildConfig.FLAVOR)) {
            InstrumentSortOption.values()
                .filter {
                    when (it) {
                        InstrumentSortOption.Popularity -> featureToggles.isFeatureEnabled(SORT_POPULARITY)
                        InstrumentSortOption.Volatility -> featureToggles.isFeatureEnabled(SORT_VOLATILITY)
                        else -> true
                    } == true
                }
        } else {
            // Other flavors offer every option in enum order.
            InstrumentSortOption.values().toList()
        }
        sortOptions.let(instrumentSortOptionsRelay::accept)
    }

    /**
     * The subscriptions only react later through relays, so the sort options set last are in place
     * before screen args can trigger group handling.
     */
    init {
        setupActiveAccountSubscription()
        setupSwitchAccountStateSubscription()
        setupInstrumentListSubscription()
        setupFavoritesInstrumentListSubscription()
        setupErrorsSubscription()
        setupInstrumentSortOptions()
    }

    /**
     * Also called again from onErrorActionClicked; the previous subscription is disposed first so
     * only one is live.
     */
    private fun setupSwitchAccountStateSubscription() {
        initialContentLoadSubscription?.dispose()
        // Emits only after args, task state and result have each arrived, and repeated equal
        // states are dropped.
        initialContentLoadSubscription = Observable
            .combineLatest(
                screenArgsRelay,
                switchAccountUseCase.switchAccountState().distinctUntilChanged(),
                switchAccountUseCase.switchResults().distinctUntilChanged(),
                Function3 { id: InstrumentSelectFragmentArgs, taskState: TaskState, opResult: Optional<Result<Unit, AppError>> ->
                    Triple(id, taskState, opResult)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleAccountStateChanges, Timber::d)
    }

    /**
     * With no active account but an authorized client, an automatic switch starts; its progress
     * then flows through handleAccountStateChanges.
     */
    private fun setupActiveAccountSubscription() {
        accountRepository.activeAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activeAccount ->
                if(activeAccount is None && sdk.accountManager.clientIsAuthorized()) {
                    switchAccountUseCase.switchAccount(AccountSwitchOption.Auto)
                }
            }, Timber::e)
            .let(subscriptions::add)
    }

    /**
     * Decides whether the screen keeps loading, requests a switch to the account in the args, or
     * releases the gate on the group pipelines.
     */
    private fun handleAccountStateChanges(
        params: Triple<InstrumentSelectFragmentArgs,
                TaskState,
                Optional<Result<Unit, AppError>>
        >
    ) {
        when {
            // No switch result yet, so both flags are held true.
            params.third is None -> {
                switchAccountLoading.accept(true)
                instrumentLoading.accept(true)
            }
            // A switch is in progress, so both flags are held true.
            params.second == TaskState.Running -> {
                switchAccountLoading.accept(true)
                instrumentLoading.accept(true)
            }
            else -> {
                // The switch has finished; the args may still ask for a different account, e.g.
                // args id A with active B starts a switch to A and the flags stay as they are.
                val activeAccount = accountRepository.activeAccountSync()
                if (params.first.accountId != null && params.first.accountId != activeAccount?.id) {
                    Timber.d("switchAccount: id = ${params.first.accountId}")
                    switchAccountUseCase.switchAccount(AccountSwitchOption.SpecificAccount(params.first.accountId!!))
                } else {
                    // Opens the group and favorites pipelines; instrumentLoading stays true until
                    // handleReceivedGroups finishes.
                    switchAccountLoading.accept(false)
                }
            }
        }
    }

    /**
     * Any switch error other than TaskRescheduleIsNotSupported stops account-state handling and
     * clears both loading flags; onErrorActionClicked restarts it.
     */
    private fun setupErrorsSubscription() {
        switchAccountUseCase.switchErrors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ appError ->
                when (appError) {
                    is AppError.TaskRescheduleIsNotSupported -> {}
                    else -> {
                        initialContentLoadSubscription?.dispose()
                        switchAccountLoading.accept(false)
                        instrumentLoading.accept(false)
                    }
                }
            }, Timber::e)
            .let(subscriptions::add)
    }

    /**
     * Groups are built only when no switch is running and all instruments are loaded; false gate
     * values are filtered out, so they do not cancel the inner stream.
     */
    private fun setupInstrumentListSubscription() {
        Observable.combineLatest(
            switchAccountLoading,
            tradingService.allInstrumentsLoaded(),
            BiFunction { loading, initialized -> !loading && initialized }
        )
        .filter { it }
        .switchMap {
            // Empty group lists are skipped, so handled lists always yield at least two tabs once
            // favorites are added.
            val instrGroups = tradingService.instrumentGroups()
                .filter { it.isNotEmpty() }
            Observable.combineLatest(
                screenArgsRelay,
                instrGroups,
                ::Pair
            )
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { handleReceivedGroups(it.first, it.second) },
            { Timber.e(it, "instrument subscription error") }
        )
        .let(subscriptions::add)
    }

    /**
     * Turns received groups into the keyed group map, sort choices and tab settings, and clears
     * instrumentLoading last so the props stream starts with the relays filled.
     */
    private fun handleReceivedGroups(
        args: InstrumentSelectFragmentArgs,
        it: List<InstrumentGroup>,
    ) {
        // Ids from every group are collected for quote ticks; repeated deliveries replace the
        // stored set.
        val instrumentIds = it.flatMap { it.instruments }.map { it.id }.toSet()
        tradingService.subscribeToQuotationTicks(instrumentIds)
        subscribedInstrumentIds = instrumentIds
        // An unrecognised or missing sortId falls back to the first available option.
        val startSort = args.sortId?.asInstrumentSortOption() ?: instrumentSortOptionsRelay.value!!.first()

        val favoritesGroup = createInitialFavoritesGroup(startSort)
        // Received groups are added after favorites, so a received group whose id equals
        // FAVORITES_GROUP_ID would replace that entry.
        val resultMap = mutableMapOf(FAVORITES_GROUP_ID to favoritesGroup).apply {
            putAll(it.associateBy { it.id }.mapValues { it.value.copy(instruments = it.value.instruments.sortedByOption(startSort)) })
        }
        // Favorites first, then CUR, then the rest by name; e.g. Stocks, CUR, Crypto becomes
        // favorites, CUR, Crypto, Stocks.
        val groups = resultMap.values.sortedWith(
            compareBy<InstrumentGroup> { it.id != FAVORITES_GROUP_ID }.thenBy { it.id != CUR_GROUP_ID }.thenBy {it.name}
        )
        // The index is computed only on the first delivery; later deliveries keep the tab the user
        // is on.
        val tabIndex = if (tabSettingRelay.value == null) {
            calculateTabIndex(groups, favoritesGroup.instruments, args)
        } else {
            tabSettingRelay.value!!.selectedTabIndex!!
        }
        tabs = createTabSettings(groups, tabIndex)
        tabSettingRelay.accept(tabs)

        instrumentsGroupRelay.accept(resultMap)
        // Every received group starts with the same initial sort id.
        selectedSortOptionsRelay.accept(it.map { it.id to startSort.asId() }.toMap())
        instrumentLoading.accept(false)
    }

    /**
     * Picks the tab whose group id matches the requested category; otherwise index 1 when
     * favorites are empty and 0 when they are not.
     */
    private fun calculateTabIndex(
        groups: List<InstrumentGroup>,
        favoriteInstruments: List<Instrument>,
        args: InstrumentSelectFragmentArgs
    ): Int {
        val selectedIndex = groups.indexOfFirst { it.id == args.categoryId }
        return when {
            selectedIndex != -1 -> selectedIndex
            favoriteInstruments.isEmpty() -> 1
            else -> 0
        }
    }

    /**
     * Titles follow the sorted group order, so tab index and group position match.
     */
    private fun createTabSettings(
        groups: List<InstrumentGroup>,
        tabIndex: Int
    ) = TabSetting(
        selectedTabIndex = tabIndex,
        titles = groups.map {
            // Groups without a name get a generic tab title.
            it.name ?: resourceReader.getString(R.string.instrument_group_tab_other)
        }
    )

    /**
     * Reads the favorites synchronously so the first tab set already contains them, sorted like
     * the other groups.
     */
    private fun createInitialFavoritesGroup(sort: InstrumentSortOption): InstrumentGroup {
        val favoriteListIds = tradingService.favoritesInstrumentIdsSync()
        val favoriteInstruments = tradingService.instrumentListSync(favoriteListIds).sortedByOption(sort)
        return InstrumentGroup(
            id = FAVORITES_GROUP_ID,
            name = resourceReader.getString(R.string.instrument_group_tab_favorites),
            instruments = favoriteInstruments
        )
    }

    /**
     * Keeps the favorites entry in step with the favorite id list once no switch is running.
     */
    private fun setupFavoritesInstrumentListSubscription() {
        switchAccountLoading.filter { !it }
            .switchMap {
                tradingService.favoritesInstrumentIds()
                    .switchMap { favoritesInstruments ->
                        tradingService.instrumentList(favoritesInstruments)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ instruments ->
                val groupMap = instrumentsGroupRelay.value!!.toMutableMap()
                // Before groups load the map has no favorites entry, so the update is dropped; the
                // delivered list replaces the entry as given, without re-sorting.
                val favoritesGroup = groupMap[FAVORITES_GROUP_ID]?.also {
                    groupMap[FAVORITES_GROUP_ID] = it.copy(instruments = instruments)
                }
                if (favoritesGroup != null) {
                    instrumentsGroupRelay.accept(groupMap)
                }
            }, {
                Timber.e(it, "favorites instrument subscription error")
            }).let(subscriptions::add)
    }

    /**
     * Supplies the screen args; a new value reruns account and group handling with it.
     */
    fun onViewCreated(args: InstrumentSelectFragmentArgs) {
        screenArgsRelay.accept(args)
    }

    /**
     * Re-sorts every group, not only groupId, but records the choice only for groupId; an unknown
     * option id throws on the non-null assertion.
     */
    fun onSortOptionClicked(groupId: String, sortOptionId: String) {
        val sortOption = sortOptionId.asInstrumentSortOption()!!

        instrumentsGroupRelay.value!!
            .toMutableMap()
            .mapValues { it.value.copy(instruments = it.value.instruments.sortedByOption(sortOption)) }
            .let(instrumentsGroupRelay::accept)

        selectedSortOptionsRelay.value!!
            .toMutableMap()
            .apply { set(groupId, sortOptionId) }
            .let(selectedSortOptionsRelay::accept)

        ATrack.track(
            TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.QUOTES_PAGE_SECOND_FILTER_CHANGED, EPriority.MEDIUM)
                .withValues(TradingEvent.Params.INSTRUMENT_FILTER, sortOption.name.lowercase())
        )
    }

    /**
     * A long click adds or removes the instrument in the draft selection.
     */
    fun onItemLongClicked(instrumentId: String) {
        analyticsAdapter.multiSelectionModeEnabled()
        toggleInstrumentSelection(instrumentId)
    }

    /**
     * The draft set is saved as is, and its last id becomes the active instrument after the save.
     */
    fun onApplySelectionClicked() {
        analyticsAdapter.addOnTradingMainClicked(selectedIds)
        saveSelection(selectedIds)
    }

    /**
     * Ignored until the first tab settings exist; the analytics title comes from the same index.
     */
    fun onTabSelected(tabIndex: Int) {
        tabSettingRelay.value?.copy(selectedTabIndex = tabIndex)?.let {
            tabSettingRelay.accept(it)
            ATrack.track(
                TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.INSTRUMENT_TYPE_SELECTOR_CLICKED, EPriority.MEDIUM)
                    .withValues(TradingEvent.Params.INSTRUMENT_TYPE, tabs.titles[tabIndex])
            )
        }
    }

    /**
     * With an empty draft the click saves that single instrument and returns true; otherwise it
     * toggles the draft and returns false.
     */
    fun onItemClicked(instrumentId: String): Boolean {
        val selectedIds = selectedIds.toMutableSet()
        val withDetails = selectedIds.isEmpty()
        if (selectedIds.isEmpty()) {
            saveSelection(setOf(instrumentId))
        } else {
            toggleInstrumentSelection(instrumentId)
        }
        return withDetails
    }

    fun onFavoriteIconClicks(instrumentId: String) {
        tradingService.toggleFavoriteInstrument(instrumentId)
        ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.QUOTES_ADD_TO_FAVORITES, EPriority.LOW))
    }

    fun onErrorActionClicked() {
        setupSwitchAccountStateSubscription()
    }

    fun onDetailsClick(instrument: InstrumentListItemView.Props) {
        ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.INSTRUMENT_INFO_CLICKED, EPriority.LOW))
        InstrumentSelectFragmentDirections.actionOpenInstrumentDetails(instrument.id, instrument.title)
            .let(navigateDirectionsRelay::accept)
    }

    /**
     * Removes the id when present, otherwise appends it, and publishes a new set so subscribers
     * see a change.
     */
    private fun toggleInstrumentSelection(instrumentId: String) {
        val updatedSet = selectedIds.toMutableSet()
        if (updatedSet.contains(instrumentId)) updatedSet.remove(instrumentId)
        else updatedSet.add(instrumentId)
        selectedInstrumentsDraftRelay.accept(updatedSet)
    }

    /**
     * After the save completes, the set's last element becomes active; for a single-id set that is
     * the clicked instrument.
     */
    private fun saveSelection(instrumentIds: Set<String>){
        saveInstrumentSelectionInteractor.execute(instrumentIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tradingService.setActiveInstrumentId(instrumentIds.last()) }, Timber::e)
            .let(subscriptions::add)
    }

    /**
     * Releases the quote ticks this model subscribed to, then stops all streams, including the
     * separately held account-state subscription.
     */
    override fun onCleared() {
        super.onCleared()
        subscribedInstrumentIds?.let(tradingService::unsubscribeFromQuotationTicks)
        subscriptions.dispose()
        initialContentLoadSubscription?.dispose()
    }

    companion object {
        /**
         * Interval passed to the quote tick service for props rebuilds.
         */
        private const val INSTRUMENT_TICK_UPDATE_PERIOD_MS: Long = 340L
        private const val FAVORITES_GROUP_ID = "favorites"
        /**
         * Group id pinned directly after favorites in tab order.
         */
        private const val CUR_GROUP_ID = "CUR"
    }
}
