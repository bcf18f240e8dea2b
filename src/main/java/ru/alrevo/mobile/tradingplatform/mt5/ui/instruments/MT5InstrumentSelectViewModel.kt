/*
 * Loads the instrument groups for the current trading account, shows them as tabs, and keeps a
 * list of props for each group that the screen observes. At init, MT4 accounts fetch instruments
 * and their info, and also seed quotations from those same instruments. MT5 accounts fetch only
 * group names, so instrument info loads lazily when a group's tab is first selected. Tab changes
 * stream quotation ticks for the visible group only. Every change to groups, sort options,
 * selection or ticks ends in updateInstrumentGroupProps, which rebuilds and posts all props from
 * the shared state. The stock flags from onInitScreen reach only props built after that call.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import remote_config.FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED
import remote_config.FT_STOCKS_GAINERS_LOSERS_SORTING
import remote_config.FT_STOCKS_POPULARITY_SORTING
import remote_config.FT_STOCKS_TODAY_CHANGE
import remote_config.FT_STOCKS_VOLATILITY_SORTING
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.createInstrumentGroupsUiModel
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentInfoGroup
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.sortByName
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentGroups
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_SHOW_CHANGE_PRICE
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MT5_STOCKS
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.RELEASE_NEW_TRADER_GROUP
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.SORT_POPULARITY
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.SORT_VOLATILITY
import ru.alrevo.mobile.tradingplatform.ui.analytics.TradingEvent
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationFormatter
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationPainterImpl
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.GROUP_ID_FAVORITES
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.entity.TabSetting
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentGroupView
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListItemView
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.asId
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.asInstrumentSortOption
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toQuotation
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM

/**
 * The tradingAccountPrefs parameter is not kept as a property; it is read once to fix
 * currentAccountType for the life of the view model.
 */
class MT5InstrumentSelectViewModel @Inject constructor(
    private val resourceReader: ResourceReader,
    private val featureToggles: FeatureToggles,
    private val quotationTicksUseCase: QuotationTicksUseCase,
    private val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val analyticsAdapter: InstrumentSelectAnalyticsAdapter,
    private val favoriteInstrumentsUseCase: FavoriteInstrumentsUseCase,
    private val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    private val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    tradingAccountPrefs: TradingAccountPrefs,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
) : BaseViewModel() {

    companion object {
        /**
         * calculateTabIndex picks the initial tab from these two indices: 0 when favorites exist,
         * otherwise 1.
         */
        private const val FAVORITES_GROUP_INDEX = 0
        private const val DEFAULT_GROUP_INDEX = 1
    }

    /**
     * Holds the single live tick collection, which subscribeToGroupTicks cancels before starting
     * another, so at most one group's stream is collected by this job.
     */
    private var subscribeToTicksJob: Job? = null
    /**
     * Both stock flags stay false until onInitScreen runs, and they are read on every props
     * rebuild.
     */
    private var isStockTradingEnabled = false
    private var isQuestionnareCompleted = false

    /**
     * A null toggle lookup counts as enabled here and for the next flag, but as disabled for
     * isMt5StocksEnabled. All three are read once at construction.
     */
    private val isChangePriceFeatureEnabled: Boolean = featureToggles
        .isFeatureEnabled(RELEASE_NEW_TRADER_GROUP, FT_SHOW_CHANGE_PRICE) ?: true
    private val isStocksTodayChangeFeatureEnabled: Boolean = featureToggles
        .isFeatureEnabled(FT_STOCKS_TODAY_CHANGE) ?: true
    private val isMt5StocksEnabled: Boolean = featureToggles
        .isFeatureEnabled(MT5_STOCKS) ?: false

    internal val quotationFormatter = QuotationFormatter(QuotationPainterImpl(resourceReader))

    val instrumentGroupsProps = MutableLiveData<List<InstrumentGroupView.Props>>()
    val currentTab = MutableLiveData<Int>()
    val tabSetting = MutableLiveData<TabSetting>()
    val selectedInstrumentsCount = MutableLiveData<Int>()
    val showInstrumentGroupLoader = MutableLiveData<Boolean>()
    val navigateBackRequest = MutableLiveData<Event<Unit>>()
    val navigateToInstrumentDetailsEvent = MutableLiveData<Event<InstrumentListItemView.Props>>()
    val navigateToStockSubscriptionsEvent = MutableLiveData<Event<Unit>>()

    /**
     * Every update builds a new map and reassigns this field rather than mutating the existing
     * map; keys are group ids.
     */
    private var instrumentGroups =
        mutableMapOf<String, InstrumentInfoGroup>()
    private var selectedInstrumentIds = mutableSetOf<String>()
    /**
     * Written by the tick collector on Dispatchers.IO and by init on the main scope, and read when
     * props are built, hence the concurrent map.
     */
    internal val quotationTicks = ConcurrentHashMap<String, Quotation>()
    /**
     * Maps group id to a sort option id produced by asId, and is read back with
     * asInstrumentSortOption.
     */
    private var selectedSortOptions = mutableMapOf<String, String>()

    private val currentAccountType = tradingAccountPrefs.accountType

    /**
     * Keeps an option only when its toggle returns exactly true, so a null lookup hides it.
     * Gainers and losers share one toggle.
     */
    private val stocksSortOptions = InstrumentSortOption.values().filter { instrumentSortOption ->
        when (instrumentSortOption) {
            InstrumentSortOption.Popularity -> {
                featureToggles.isFeatureEnabled(FT_STOCKS_POPULARITY_SORTING) == true
            }

            InstrumentSortOption.Volatility -> {
                featureToggles.isFeatureEnabled(FT_STOCKS_VOLATILITY_SORTING) == true
            }

            InstrumentSortOption.UnderPerformers,
            InstrumentSortOption.OutPerformers,
            -> {
                featureToggles.isFeatureEnabled(FT_STOCKS_GAINERS_LOSERS_SORTING) == true
            }
        }
    }

    /**
     * On FXTM builds only Popularity and Volatility depend on toggles, so UnderPerformers and
     * OutPerformers always remain and first() below cannot fail on an empty list. For example,
     * with SORT_POPULARITY off, the default becomes the first remaining option in enum declaration
     * order.
     */
    private val sortOptions =
        if (isFXTM(BuildConfig.FLAVOR))
            InstrumentSortOption.values().filter { option ->
                when (option) {
                    InstrumentSortOption.Popularity -> featureToggles.isFeatureEnabled(SORT_POPULARITY) == true
                    InstrumentSortOption.Volatility -> featureToggles.isFeatureEnabled(SORT_VOLATILITY) == true
                    else -> true
                }
            }
        else
            InstrumentSortOption.values().toList()

    init {
        // Exceptions go to the base exceptionHandler, and the loader posted here is cleared only
        // at the end of this block.
        viewModelScope.launch(exceptionHandler) {
            showLoaderLiveData.postValue(true)
            val groups = when (currentAccountType) {
                TradingAccountType.MT4 -> {
                    // Asks with true first and repeats the call with false only when the first
                    // result is empty.
                    val instruments =
                        getInstrumentsMT4UseCase.getInstruments(currentAccountType, true).ifEmpty { getInstrumentsMT4UseCase.getInstruments(currentAccountType, false) }
                    val instrumentsInfo =
                        getInstrumentsInfoUseCase.getInstrumentsInfo(
                            instruments.map { it.name }.toSet(),
                        )

                    // MT4 instrument results are converted into initial quotations keyed by
                    // instrument id, so prices appear before any tick arrives.
                    quotationTicks.putAll(
                        instruments.map { tick -> tick.toQuotation() }
                            .associateBy { it.instrumentId },
                    )
                    instruments.toInstrumentGroups(instrumentsInfo)
                }

                TradingAccountType.MT5 -> {
                    // MT5 prefers fresh names and falls back to the cache only when the fresh
                    // result is empty.
                    val groups = getInstrumentNamesUseCase
                        .getInstrumentNames(fromCache = false, isMt5StocksEnabled = isMt5StocksEnabled)
                        .ifEmpty {
                            getInstrumentNamesUseCase
                                .getInstrumentNames(fromCache = true, isMt5StocksEnabled = isMt5StocksEnabled)
                        }
                    groups.toInstrumentGroups()
                }
            }

            val favoritesGroup = createInitialFavoritesGroup()
            // Favorites join the loaded groups before sorting. associateBy then keeps the last
            // group for any repeated groupId.
            val mergedGroups = groups + favoritesGroup
            val sortedGroup = mergedGroups.sortByName()
            instrumentGroups = sortedGroup.associateBy { it.groupId }.toMutableMap()

            val defaultSortOption = sortOptions.first()
            // Every group starts with the same default sort option id.
            selectedSortOptions =
                sortedGroup.associate { it.groupId to defaultSortOption.asId() }.toMutableMap()

            // First publish: the favorites group and MT5 groups carry no instrument info yet, so
            // they show only what the names allow until their tab loads.
            updateInstrumentGroupProps()

            // If a tab was already set before loading finished, that index wins over the
            // favorites-based default.
            val currentTab = calculateTabIndex(favoritesGroup.instrumentNames ?: emptyList())
            tabSetting.postValue(createTabSettings(sortedGroup, currentTab))

            showLoaderLiveData.postValue(false)
        }
    }

    fun isFeatureToggleNativeSubscriptionsEnabled(): Boolean = featureToggles
        .isFeatureEnabled(FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED) ?: false

    private fun calculateTabIndex(favoriteInstrumentsIds: List<String>): Int {
        // Example: no stored tab and favorites ["A"] gives 0; no stored tab and no favorites gives
        // 1.
        return currentTab.value
            ?: if (favoriteInstrumentsIds.isEmpty()) DEFAULT_GROUP_INDEX else FAVORITES_GROUP_INDEX
    }

    private fun createTabSettings(groups: List<InstrumentInfoGroup>, currentTab: Int): TabSetting {
        val groupTitles =
            groups.map { it.groupName ?: resourceReader.getString(R.string.instrument_group_tab_other) }
        val groupIds = groups.map { it.groupId }
        return TabSetting(currentTab, groupTitles, groupIds)
    }

    /**
     * The favorites group carries only ids; its empty instrumentsInfo makes updateInstrumentsInfo
     * fetch details the first time its tab is shown.
     */
    private fun createInitialFavoritesGroup(): InstrumentInfoGroup {
        val favoritesTitle = resourceReader.getString(R.string.instrument_group_tab_favorites)
        val instrumentsIds =
            favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds().toList()
        return InstrumentInfoGroup(
            groupId = GROUP_ID_FAVORITES,
            groupName = favoritesTitle,
            instrumentNames = instrumentsIds,
            instrumentsInfo = emptyList(),
        )
    }

    /**
     * Must run before a rebuild for the stock flags to affect the props.
     */
    fun onInitScreen(args: MT5InstrumentSelectFragmentArgs) {
        isStockTradingEnabled = args.isStockTradingEnabled
        isQuestionnareCompleted = args.isQuestionnaireCompleted
    }

    fun onTabSelected(index: Int) {
        // The previous index is read before posting the new one, so the coroutine can unsubscribe
        // from the group that was visible.
        val previousTab = currentTab.value
        viewModelScope.launch(exceptionHandler) {
            showInstrumentGroupLoader.postValue(false)
            // An index with no matching id skips the info load; subscribeToGroupTicks then finds
            // no ids and its job ends at once.
            tabSetting.value?.ids?.getOrNull(index)?.let {
                updateInstrumentsInfo(it)
            }
            // Unsubscribe follows the info load, and a reselected tab is not unsubscribed before
            // being subscribed again.
            previousTab?.let { if (it != index) unsubscribeFromGroupTicks(it) }
            subscribeToGroupTicks(index)
        }

        currentTab.postValue(index)

        // The tab title, not its id, is sent as the tracked instrument type.
        tabSetting.value?.titles?.getOrNull(index)?.let { track ->
            ATrack.track(
                TrackerEvent(
                    TradingEvent.Category.TRADING,
                    TradingEvent.Name.INSTRUMENT_TYPE_SELECTOR_CLICKED,
                    EPriority.MEDIUM,
                ).withValues(TradingEvent.Params.INSTRUMENT_TYPE, track),
            )
        }
    }

    fun onDetailsClick(props: InstrumentListItemView.Props) {
        analyticsAdapter.onDetailsClick()
        navigateToInstrumentDetailsEvent.postValue(Event(props))
    }

    fun onUnlockStockTradingClick() {
        navigateToStockSubscriptionsEvent.postValue(Event(Unit))
    }

    fun onStockSubscriptionNeededClick() {
        navigateToStockSubscriptionsEvent.postValue(Event(Unit))
    }

    /**
     * Fetches details for a group at most once: a group with no names, or with info already
     * loaded, is only republished. An unknown group id also just republishes.
     */
    private suspend fun updateInstrumentsInfo(groupId: String) {
        instrumentGroups[groupId]?.let { groupInfo ->
            if (groupInfo.instrumentNames.isNullOrEmpty() || groupInfo.instrumentsInfo.isNotEmpty()) {
                updateInstrumentGroupProps()
                return
            }

            showInstrumentGroupLoader.postValue(true)

            val instrumentsInfo =
                getInstrumentsInfoUseCase.getInstrumentsInfo(groupInfo.instrumentNames.toSet())

            // A missing or unreadable stored option falls back to the default first option.
            val selectedOption = selectedSortOptions[groupInfo.groupId]
                ?.asInstrumentSortOption() ?: sortOptions.first()

            instrumentGroups = instrumentGroups.toMutableMap().apply {
                put(
                    groupInfo.groupId,
                    groupInfo.copy(
                        instrumentNames = groupInfo.instrumentNames.filter {
                            // Names without returned info are dropped. For example, names [A, B,
                            // C] with info for A and C leave [A, C].
                            instrumentsInfo.any { info -> info.id == it }
                        },
                        instrumentsInfo = instrumentsInfo.sortedByOption(selectedOption),
                    )
                )
            }

            showInstrumentGroupLoader.postValue(false)
            updateInstrumentGroupProps()
        } ?: updateInstrumentGroupProps()
    }

    /**
     * Only the named group's already-loaded info is re-sorted. An unloaded group has nothing to
     * sort yet, but the stored option is applied when its info is fetched.
     */
    fun onSortOptionClicked(groupId: String, sortOptionId: String) {
        val instrumentSortOption = sortOptionId.asInstrumentSortOption()
        instrumentGroups = instrumentGroups.mapValues {
            when (it.value.groupId) {
                groupId -> it.value.copy(
                    instrumentsInfo = it.value.instrumentsInfo.sortedByOption(
                        instrumentSortOption,
                    ),
                )

                else -> it.value
            }
        }.toMutableMap()
        selectedSortOptions = selectedSortOptions.toMutableMap().apply {
            put(groupId, sortOptionId)
        }
        updateInstrumentGroupProps()

        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.QUOTES_PAGE_SECOND_FILTER_CHANGED,
                EPriority.LOW,
            ).withValues(TradingEvent.Params.INSTRUMENT_FILTER, instrumentSortOption.name.lowercase()),
        )
    }

    /**
     * Missing sort data counts as 0. Kotlin's sorts are stable, so ties keep their fetched order.
     * Example: toDay values 2, -1 and 5 give -1, 2, 5 for UnderPerformers and 5, 2, -1 for
     * OutPerformers.
     */
    private fun List<InstrumentInfoResponse>.sortedByOption(option: InstrumentSortOption): List<InstrumentInfoResponse> =
        when (option) {
            InstrumentSortOption.Popularity -> sortedByDescending { it.sorts?.popularity ?: 0 }
            InstrumentSortOption.Volatility -> sortedByDescending { it.sorts?.volatility ?: 0.0 }
            InstrumentSortOption.UnderPerformers -> sortedBy { it.toDay }
            InstrumentSortOption.OutPerformers -> sortedByDescending { it.toDay }
        }

    /**
     * The use case returns the new set of favorite ids; details for the whole set are fetched
     * again and sorted by the favorites group's option, then they replace that group.
     */
    fun onFavoriteIconClicked(instrumentId: String) {
        viewModelScope.launch(exceptionHandler) {
            val selectedSortOption =
                selectedSortOptions[GROUP_ID_FAVORITES]?.asInstrumentSortOption() ?: sortOptions.first()

            val newFavoritesIds =
                favoriteInstrumentsUseCase.updateFavoriteInstrument(instrumentId)
            val instrumentsInfo =
                getInstrumentsInfoUseCase.getInstrumentsInfo(newFavoritesIds)
                    .sortedByOption(selectedSortOption)

            instrumentGroups = instrumentGroups.mapValues {
                when (it.value.groupId) {
                    GROUP_ID_FAVORITES -> it.value.copy(
                        instrumentNames = newFavoritesIds.toList(),
                        instrumentsInfo = instrumentsInfo,
                    )

                    else -> it.value
                }
            }.toMutableMap()
            updateInstrumentGroupProps()
        }

        // Tracked once per click, right after the coroutine is launched, whatever the use case
        // returns.
        ATrack.track(TrackerEvent(TradingEvent.Category.TRADING, TradingEvent.Name.QUOTES_ADD_TO_FAVORITES, EPriority.LOW))
    }

    /**
     * A long click starts multi-selection by toggling this instrument into or out of the selected
     * set.
     */
    fun onItemLongClicked(instrumentId: String) {
        analyticsAdapter.multiSelectionModeEnabled()
        updateInstrumentSelection(instrumentId)
    }

    fun onItemClicked(instrumentId: String) {
        ATrack.track(
            TrackerEvent(
                TradingEvent.Category.TRADING,
                TradingEvent.Name.ADD_INSTRUMENT_ON_TRADING_MAIN_CLICKED,
                EPriority.HIGH,
            ).withValues(TradingEvent.Params.ADDED_INSTRUMENTS, instrumentId),
        )
        // With nothing selected, a tap applies that single instrument at once. Once any item is
        // selected, taps toggle selection instead.
        if (selectedInstrumentIds.isEmpty()) {
            applyInstrumentsSelection(setOf(instrumentId))
        } else {
            updateInstrumentSelection(instrumentId)
        }
    }

    fun onApplySelectionClicked() {
        analyticsAdapter.addOnTradingMainClicked(selectedInstrumentIds)
        applyInstrumentsSelection(selectedInstrumentIds)
    }

    private fun updateInstrumentSelection(instrumentId: String) {
        // A new set is built and reassigned on each toggle, and the new count is posted for the
        // screen.
        selectedInstrumentIds = selectedInstrumentIds.toMutableSet().apply {
            if (contains(instrumentId)) remove(instrumentId) else add(instrumentId)
        }
        selectedInstrumentsCount.postValue(selectedInstrumentIds.size)
        updateInstrumentGroupProps()
    }

    /**
     * Adds the chosen instruments to the feed and makes the feed's last instrument active, then
     * requests navigation back. An empty feed leaves the active instrument unchanged but still
     * navigates.
     */
    private fun applyInstrumentsSelection(instrumentsIds: Set<String>) {
        viewModelScope.launch(exceptionHandler) {
            val instrumentsInfo =
                getInstrumentsInfoUseCase.getInstrumentsInfo(instrumentsIds)
            feedInstrumentsUseCase.addInstrumentsToFeed(instrumentsInfo.toSet())

            val newActiveInstrument = feedInstrumentsUseCase.getFeedInstruments().lastOrNull()
            newActiveInstrument?.let { activeInstrumentUseCase.updateActiveInstrumentId(it.id) }
            navigateBackRequest.postValue(Event(Unit))
        }
    }

    /**
     * Rebuilds every group's props from the whole current state. postValue lets the tick collector
     * on the IO dispatcher call it directly.
     */
    internal fun updateInstrumentGroupProps() {
        val instrumentGroupViewProps = createInstrumentGroupsUiModel(
            resourceReader = resourceReader,
            instrumentGroups = instrumentGroups,
            selectedSortOptions = selectedSortOptions,
            selectedInstrumentIds = selectedInstrumentIds,
            formattedQuotations = quotationTicks,
            instrumentSortOptions = sortOptions,
            stocksSortOptions = stocksSortOptions,
            isChangePriceFeatureEnabled = isChangePriceFeatureEnabled,
            isStocksTodayChangeFeatureEnabled = isStocksTodayChangeFeatureEnabled,
            accountType = currentAccountType,
            isStockTradingEnabled = isStockTradingEnabled,
            isQuestionnareCompleted = isQuestionnareCompleted,
        )
        instrumentGroupsProps.postValue(instrumentGroupViewProps)
    }

    /**
     * Returns null when tabs are not set yet, when the index is out of range, or when the group id
     * is unknown.
     */
    private fun getInstrumentIdsFromGroupByIndex(index: Int): Set<String>? {
        val tabSettings = tabSetting.value ?: return null
        val groupId = tabSettings.ids?.getOrNull(index) ?: return null
        return instrumentGroups[groupId]?.instrumentNames?.toSet()
    }

    private suspend fun subscribeToGroupTicks(index: Int) {
        subscribeToTicksJob?.cancel()

        // Runs on Dispatchers.IO. Each batch of ticks is formatted, merged into quotationTicks by
        // instrument id, and followed by a full props rebuild.
        subscribeToTicksJob = viewModelScope.launch(Dispatchers.IO) {
            val groupInstrumentsIds = getInstrumentIdsFromGroupByIndex(index) ?: return@launch

            quotationTicksUseCase.subscribeToQuotationTicks(groupInstrumentsIds).collect { ticks ->
                val formattedTicks =
                    ticks.map { quotationFormatter.mapToFormattedQuotation(it.instrumentId, it) }
                quotationTicks.putAll(formattedTicks.associateBy { it.instrumentId })
                updateInstrumentGroupProps()
            }
        }
    }

    private suspend fun unsubscribeFromGroupTicks(index: Int) {
        // Uses the group's current names, which updateInstrumentsInfo may already have narrowed to
        // instruments with info.
        val groupInstrumentsIds = getInstrumentIdsFromGroupByIndex(index) ?: return
        quotationTicksUseCase.unsubscribeFromQuotationTicks(groupInstrumentsIds)
    }

    fun onViewDestroyed() {
        // Failures while unsubscribing are ignored
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
            },
        ) {
            // Unsubscribes the visible tab and stores its index as selectedTabIndex in tabSetting,
            // so the next view can read which tab was open.
            currentTab.value?.let { index ->
                unsubscribeFromGroupTicks(index)
                tabSetting.value?.let { tabSetting.postValue(it.copy(selectedTabIndex = index)) }
            }
        }
    }
}
