/*
 * Drives the instrument picker screen. On creation it loads instrument groups for the current MT4
 * or MT5 account, adds a favorites group, sorts the groups by name and selects a starting tab.
 * instrumentGroups and the tab flags in _uiState are kept index-aligned, and the selected tab is
 * read back from those flags each time. Every search, sort, tick or favorites change rebuilds the
 * visible list from the selected group's instrumentsInfo through applyOptions, using cached quotes
 * from quotationTicks. Picking instruments, by tap or multi-select, adds them to the feed, updates
 * the active instrument and posts a navigate-back event.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import org.decimal4j.api.Decimal
import remote_config.FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED
import remote_config.FT_STOCKS_GAINERS_LOSERS_SORTING
import remote_config.FT_STOCKS_POPULARITY_SORTING
import remote_config.FT_STOCKS_TODAY_CHANGE
import remote_config.FT_STOCKS_VOLATILITY_SORTING
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.SortDirection
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.ActiveInstrumentUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FavoriteInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.FeedInstrumentsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentNamesUseCaseImpl
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.QuotationTicksUseCase
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentInfoGroup
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.InstrumentName
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.sortByName
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toInstrumentGroups
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.toUiModel
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.network.response.InstrumentInfoResponse
import ru.alrevo.mobile.tradingplatform.repository.mapper.instrument.DEFAULT_GROUP_ID
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_SHOW_CHANGE_PRICE
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MT5_STOCKS
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.RELEASE_NEW_TRADER_GROUP
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.SORT_POPULARITY
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.SORT_VOLATILITY
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.toAnnotatedString
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.GROUP_ID_FAVORITES
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toQuotation
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader
import ru.alrevo.mobile.tradingplatform.util.resources.isFXTM

/**
 * The favorites, instrument info, account prefs and subscription use cases are internal rather
 * than private, so other code in the same module can reach them through the view model.
 */
@Suppress("unused")
class InstrumentListViewModel @Inject constructor(
    private val resourceReader: ResourceReader,
    private val featureToggles: FeatureToggles,
    private val quotationTicksUseCase: QuotationTicksUseCase,
    private val feedInstrumentsUseCase: FeedInstrumentsUseCase,
    private val analyticsAdapter: InstrumentSelectAnalyticsAdapter,
    internal val favoriteInstrumentsUseCase: FavoriteInstrumentsUseCase,
    private val getInstrumentNamesUseCase: GetInstrumentNamesUseCase,
    internal val getInstrumentsInfoUseCase: GetInstrumentsInfoUseCase,
    private val activeInstrumentUseCase: ActiveInstrumentUseCase,
    internal val tradingAccountPrefs: TradingAccountPrefs,
    private val getInstrumentsMT4UseCase: GetInstrumentsMT4UseCase,
    internal val getInstrumentSubscriptionsUseCase: GetInstrumentSubscriptionsUseCase,
) : BaseViewModel() {

    /**
     * Both stock-trading flags stay false until onInitScreen copies them from the fragment
     * arguments.
     */
    internal var isStockTradingEnabled = false
    internal var isStockTradingEnabledForCountry: Boolean = false

    fun getTradingAccountPrefs(): TradingAccountPrefs = tradingAccountPrefs

    private var subscribeToTicksJob: Job? = null

    /**
     * Controls the today's change column for non-stock groups, and for every group on MT4. A null
     * toggle value counts as enabled.
     */
    private val isInstrumentsTodayChangeFeatureEnabled =
        featureToggles.isFeatureEnabled(
            RELEASE_NEW_TRADER_GROUP,
            FT_SHOW_CHANGE_PRICE
        ) ?: true

    /**
     * Controls the today's change column for stock groups on MT5 only. A null toggle value counts
     * as enabled.
     */
    private val isStocksTodayChangeFeatureEnabled =
        featureToggles.isFeatureEnabled(
            FT_STOCKS_TODAY_CHANGE
        ) ?: true

    /**
     * Включение и выключение отображения акций на сервере mt5
     */
    private val isFeatureMt5StocksEnabled =
        featureToggles.isFeatureEnabled(MT5_STOCKS) ?: false

    /**
     * The toggle is read on every call rather than cached, and a null value counts as disabled.
     */
    fun isFeatureToggleNativeSubscriptionsEnabled(): Boolean {
        return featureToggles.isFeatureEnabled(FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED)
            ?: false
    }

    /**
     * All writes go through updateAndGet, so each change is applied to the latest state value even
     * when coroutines update it concurrently.
     */
    internal val _uiState = MutableStateFlow(InstrumentListUiState())
    val uiState: StateFlow<InstrumentListUiState>
        get() = _uiState.asStateFlow()

    /**
     * Posted by applyInstrumentsSelection after the chosen instruments are added to the feed.
     */
    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: LiveData<Event<Unit>>
        get() = _navigateBackEvent

    /**
     * Posted after every sort change so the screen can scroll the reordered list back to its first
     * item.
     */
    private val _scrollInstrumentListToTopEvent = MutableLiveData<Event<Unit>>()
    val scrollInstrumentListToTopEvent: LiveData<Event<Unit>>
        get() = _scrollInstrumentListToTopEvent

    /**
     * Holds the last bid per instrument id, both as a raw Decimal and as the formatted text shown
     * in the list. The tick collector writes it on Dispatchers.IO while applyOptions reads it
     * elsewhere, which a ConcurrentHashMap allows.
     */
    internal var quotationTicks = ConcurrentHashMap<String, Pair<Decimal<*>, AnnotatedString>>()

    /**
     * Holds the groups in tab order, so index i matches uiState.instrumentGroups[i]. Index 0 is
     * treated as favorites. onRefreshClicked and updateFavoriteInstrument replace entries in
     * place.
     */
    internal var instrumentGroups = mutableListOf<InstrumentInfoGroup>()

    /**
     * Collects names chosen by tap or in multi-select mode. It is cleared whenever multi-select is
     * toggled and is sent to the feed on apply.
     */
    private val selectedInstrumentNames = mutableSetOf<String>()
    internal var isRealQuotesEnabled = true

    /**
     * The account type is read once at construction, so this instance keeps using it even if the
     * prefs change later.
     */
    private val currentAccountType = tradingAccountPrefs.accountType

    /**
     * When isFXTM(BuildConfig.FLAVOR) holds, Popularity and Volatility are kept only if their
     * toggles are exactly true, so a null value drops them. Every other option stays. For other
     * flavors all options are offered.
     */
    private val instrumentsSortTypes: List<InstrumentSortOption> =
        if (isFXTM(BuildConfig.FLAVOR)) InstrumentSortOption.values().filter {
            when (it) {
                InstrumentSortOption.Popularity -> featureToggles.isFeatureEnabled(SORT_POPULARITY) == true
                InstrumentSortOption.Volatility -> featureToggles.isFeatureEnabled(SORT_VOLATILITY) == true
                else -> true
            }
        } else InstrumentSortOption.values().toList()

    /**
     * Sort options for stock groups. Each option is kept only if its toggle is exactly true, and
     * UnderPerformers and OutPerformers share one toggle. The when has no else branch, so a new
     * enum value will not compile until it is handled here.
     */
    private val stocksSortTypes = InstrumentSortOption.values().filter {
        when (it) {
            InstrumentSortOption.Popularity -> featureToggles.isFeatureEnabled(FT_STOCKS_POPULARITY_SORTING) == true
            InstrumentSortOption.Volatility -> featureToggles.isFeatureEnabled(FT_STOCKS_VOLATILITY_SORTING) == true
            InstrumentSortOption.UnderPerformers,
            InstrumentSortOption.OutPerformers -> featureToggles.isFeatureEnabled(
                FT_STOCKS_GAINERS_LOSERS_SORTING
            ) == true
        }
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            // Shows the spinner while the groups load. The following update clears it.
            _uiState.updateAndGet { it.copy(isLoading = true) }
            val instrumentInfoGroups = when (currentAccountType) {
                TradingAccountType.MT4 -> getMt4InstrumentGroups()
                TradingAccountType.MT5 -> getMt5InstrumentGroups()
            }
            val favGroup = createInitialFavoritesGroup()
            // Favorites are appended and then the whole list is sorted by name. The resulting
            // order fixes every tab index used afterwards.
            instrumentGroups = (instrumentInfoGroups + favGroup).sortByName().toMutableList()
            // All tabs start unselected here. onTabSelected sets the flag, and until then
            // getCurrentSelectedGroupIndex returns -1.
            _uiState.updateAndGet { state ->
                state.copy(
                    instrumentGroups = instrumentGroups.map { group ->
                        InstrumentListUiState.InstrumentGroup(
                            group.groupName.orEmpty(),
                            isSelected = false
                        )
                    },
                    isLoading = false
                )
            }
            // With no saved favorites the second tab (index 1) opens. Otherwise the favorites tab
            // (index 0) opens.
            val initialTabIndex = if (favGroup.instrumentNames.isEmpty()) {
                DEFAULT_GROUP_INDEX
            } else {
                FAVORITES_GROUP_INDEX
            }
            onTabSelected(initialTabIndex)
        }
    }

    /**
     * Загрузить данные о торгуемых инструментах на счете MT4
     */
    private suspend fun getMt4InstrumentGroups(): List<InstrumentInfoGroup> {
        // If the first call returns nothing, the same request is retried with the flag set to
        // false.
        val instruments = getInstrumentsMT4UseCase.getInstruments(currentAccountType, true).ifEmpty {
            getInstrumentsMT4UseCase.getInstruments(currentAccountType, false)
        }
        // Запрашиваем данные о найденных инструментах
        val instrumentIds = instruments.map { it.name }.toSet()
        val instrumentsInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(instrumentIds)

        // Заполняем хранилище котировок инструментов
        quotationTicks.putAll(
            instruments
                .map { instrumentMT4 -> instrumentMT4.toQuotation() }
                .associateBy { it.instrumentId }
                .mapValues { (_, quotation) ->
                    Pair(quotation.bid, quotation.bid.toAnnotatedString())
                }
        )

        // Получаем группы инструментов
        val mt4Groups = getInstrumentsMT4UseCase.getInstrumentsGroups()

        // Составляем списка инструментов с группами
        val instrumentNames = instrumentsInfo.mapNotNull { info ->
            instruments.firstOrNull { it.name == info.id }?.let { instrumentMT4 ->
                val instrumentId = instrumentMT4.name
                // When the info has no type, the group is titled with the "other" string resource
                // and its id falls back to DEFAULT_GROUP_ID. The localized name comes from the MT4
                // group with the same name, or the title itself if none matches.
                val groupTag = info.type?.title ?: resourceReader.getString(R.string.instrument_group_tab_other)
                InstrumentName(
                    name = instrumentId,
                    groupId = info.type?.id ?: DEFAULT_GROUP_ID,
                    groupName = groupTag,
                    groupNameLocalized = mt4Groups.firstOrNull { it.name == groupTag }?.localizedName ?: groupTag
                )
            }
        }

        // Группируем инструменты по типам
        return instrumentNames.toInstrumentGroups()
    }

    /**
     * Загрузить данные об отображаемых торгуемых инструментах на счете MT5
     */
    private suspend fun getMt5InstrumentGroups(): List<InstrumentInfoGroup> =
        getInstrumentNamesUseCase.getInstrumentNames(true, isFeatureMt5StocksEnabled).ifEmpty {
            // Same fallback as for MT4: an empty first result triggers a second call with the flag
            // set to false.
            getInstrumentNamesUseCase.getInstrumentNames(false, isFeatureMt5StocksEnabled)
        }.toInstrumentGroups()

    @Suppress("SpellCheckingInspection")
    private fun createInitialFavoritesGroup(): InstrumentInfoGroup {
        val favoriteInstruments = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds()
        return InstrumentInfoGroup(
            groupId = GROUP_ID_FAVORITES,
            groupName = resourceReader.getString(R.string.instrument_group_tab_favorites),
            instrumentNames = favoriteInstruments.toList(),
            instrumentsInfo = listOf()
        )
    }

    /**
     * Stores the argument flags and then re-selects the current tab so it reloads with them. When
     * no tab is selected yet the index is -1 and nothing is reloaded, because the init coroutine
     * selects a tab itself.
     */
    fun onInitScreen(args: InstrumentListFragmentArgs) {
        isStockTradingEnabledForCountry = args.isStockTradingEnabledForCountry
        isStockTradingEnabled = args.isStockTradingEnabled
        getCurrentSelectedGroupIndex()
            .takeIf { selectedIndex -> selectedIndex != -1 }
            ?.let(::onTabSelected)
    }

    fun onTabSelected(selectedIndex: Int) {
        viewModelScope.launch(exceptionHandler) {
            // An index outside the groups list is ignored, so nothing changes and no analytics
            // fire.
            val instrumentGroup = instrumentGroups.getOrNull(selectedIndex) ?: return@launch
            // A group counts as stocks when its name contains STOCKS_GROUP_NAME, compared
            // case-insensitively.
            val isStocksGroup = instrumentGroup.groupName?.contains(GetInstrumentNamesUseCaseImpl.STOCKS_GROUP_NAME, true) == true
            // The previous index is read before the state update below, because afterwards the
            // flags already point at the new tab.
            val previousSelectedIndex = getCurrentSelectedGroupIndex()
            _uiState.updateAndGet { state ->
                val sortTypes = if (isStocksGroup) {
                    stocksSortTypes
                } else {
                    instrumentsSortTypes
                }
                // The current sort is kept if the new tab supports it. Otherwise it resets to
                // Descending with the tab's first option, or null if the tab has none. For
                // example, Popularity on a forex tab followed by a switch to a stocks tab with
                // FT_STOCKS_POPULARITY_SORTING off gives Descending with the first enabled stock
                // option.
                val (sortDirection, sortType) = if (sortTypes.contains(state.menuOptions.selectedSortType)) {
                    state.menuOptions.sortDirection to state.menuOptions.selectedSortType
                } else {
                    // Если при переключении групп меняются типы выбранной сортировки
                    SortDirection.Descending to sortTypes.firstOrNull()
                }
                // The old list is cleared and loading is shown until the group load publishes the
                // new list.
                state.copy(
                    isLoading = true,
                    instrumentGroups = state.instrumentGroups.mapIndexed { index, instrumentGroup ->
                        instrumentGroup.copy(isSelected = index == selectedIndex)
                    },
                    instrumentList = listOf(),
                    selectedGroupName = instrumentGroup.groupName.orEmpty(),
                    menuOptions = InstrumentListUiState.MenuOptions(
                        sortTypes = sortTypes,
                        selectedSortType = sortType,
                        sortDirection = sortDirection
                    ),
                    isFavoritesGroupSelected = selectedIndex == FAVORITES_GROUP_INDEX,
                    isTodayChangeFeatureEnabled = isTodayChangeFeatureEnabled(isStocksGroup)
                )
            }

            // This launch uses viewModelScope directly, so it runs independently of the enclosing
            // coroutine. Its handler only clears the loading flag when the load fails.
            viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
                _uiState.updateAndGet { state -> state.copy(isLoading = false) }
            }) {
                if (instrumentGroups.isEmpty()) {
                    return@launch
                }
                // Stops ticks for the tab being left. No unsubscribe happens when no tab was
                // selected before.
                previousSelectedIndex
                    .takeIf { it != -1 }
                    ?.let { unsubscribeFromGroupTicks(it) }
                // Loads the group, sets the stock-trading and quote flags and publishes the list.
                onTabSelectedGroup(instrumentGroup, isStocksGroup, selectedIndex)
            }

            // Analytics fire as soon as the load is scheduled, without waiting for it to finish.
            analyticsAdapter.onGroupSelected(instrumentGroup.groupName.orEmpty())
        }
    }

    fun onRefreshClicked() {
        // Does nothing, and shows no spinner, when no tab is selected.
        val selectedIndex = getCurrentSelectedGroupIndex()
        val instrumentGroup = instrumentGroups.getOrNull(selectedIndex) ?: return
        _uiState.updateAndGet { state -> state.copy(isLoading = true) }
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            _uiState.updateAndGet { state -> state.copy(isLoading = false) }
        }) {
            // Fetches fresh info for the selected group's instruments, stores it back at the same
            // index, and restarts tick updates for that group.
            val instrumentsInfo = getInstrumentsInfoUseCase.getInstrumentsInfo(
                instrumentGroup.instrumentNames.toSet()
            )
            instrumentGroups[selectedIndex] = instrumentGroup.copy(instrumentsInfo = instrumentsInfo)
            // subscribeToGroupTicks cancels the previous tick job before starting a new one.
            subscribeToGroupTicks(selectedIndex)
            _uiState.updateAndGet { state ->
                state.copy(
                    isLoading = false,
                    instrumentList = instrumentsInfo.applyOptions(
                        searchText = state.searchText,
                        sortType = state.menuOptions.selectedSortType,
                        sortDirection = state.menuOptions.sortDirection
                    ),
                    hasError = false
                )
            }
        }
    }

    /**
     * An empty string opens search without filtering, because applyOptions treats an empty string
     * and null alike.
     */
    fun onSearchOpened() {
        _uiState.updateAndGet { state -> state.copy(searchText = "") }
    }

    fun onSearchTextChanged(searchText: String) {
        val selectedGroupIndex = getCurrentSelectedGroupIndex()
        val instrumentGroup = instrumentGroups.getOrNull(selectedGroupIndex) ?: return
        _uiState.updateAndGet { state ->
            state.copy(
                searchText = searchText,
                instrumentList = instrumentGroup.instrumentsInfo.applyOptions(
                    searchText = searchText,
                    sortType = state.menuOptions.selectedSortType,
                    sortDirection = state.menuOptions.sortDirection
                )
            )
        }
    }

    /**
     * A null search text marks search as closed. The list is rebuilt unfiltered with the current
     * sort.
     */
    fun onSearchClosed() {
        val selectedGroupIndex = getCurrentSelectedGroupIndex()
        val instrumentGroup = instrumentGroups.getOrNull(selectedGroupIndex) ?: return
        _uiState.updateAndGet { state ->
            state.copy(
                searchText = null,
                instrumentList = instrumentGroup.instrumentsInfo.applyOptions(
                    searchText = null,
                    sortType = state.menuOptions.selectedSortType,
                    sortDirection = state.menuOptions.sortDirection
                )
            )
        }
    }

    fun onSortTypeClicked(sortType: InstrumentSortOption) {
        val selectedGroupIndex = getCurrentSelectedGroupIndex()
        val instrumentGroup = instrumentGroups.getOrNull(selectedGroupIndex) ?: return
        _uiState.updateAndGet { state ->
            val menuOptions = state.menuOptions
            // For example, if Popularity is sorted Descending, tapping Popularity gives Ascending,
            // tapping it again gives Descending, and tapping Volatility gives Descending.
            val sortDirection = when {
                // Если выбран новый тип сортировки, то всегда по убыванию
                menuOptions.selectedSortType != sortType -> SortDirection.Descending
                // При повторном нажатии на тот же тип сортировки направление переключается
                menuOptions.sortDirection != SortDirection.Ascending -> SortDirection.Ascending
                else -> SortDirection.Descending
            }
            state.copy(
                instrumentList = instrumentGroup.instrumentsInfo.applyOptions(
                    searchText = state.searchText,
                    sortType = sortType,
                    sortDirection = sortDirection
                ),
                menuOptions = menuOptions.copy(
                    selectedSortType = sortType,
                    sortDirection = sortDirection
                )
            )
        }
        _scrollInstrumentListToTopEvent.postValue(Event(Unit))
        analyticsAdapter.onSortOptionClicked(sortType.name)
    }

    fun onMultiSelectStateChanged(isEnabled: Boolean) {
        // Turning multi-select on is ignored while the list is empty. Turning it off always goes
        // through.
        if (isEnabled && _uiState.value.instrumentList.isEmpty()) {
            return
        }
        // Every toggle of the mode starts from an empty selection, with all items unmarked and the
        // counter blank.
        selectedInstrumentNames.clear()
        _uiState.updateAndGet { state ->
            state.copy(
                menuOptions = state.menuOptions.copy(isMultiSelectEnabled = isEnabled),
                instrumentList = state.instrumentList.map { instrument ->
                    instrument.copy(isSelected = false)
                },
                selectedInstrumentsCount = ""
            )
        }
        if (isEnabled) {
            analyticsAdapter.multiSelectionModeEnabled()
        }
    }

    /**
     * Toggles the name in the selection and re-marks the list. The counter is text, blank at zero:
     * selecting A and then B shows "2", and deselecting A shows "1".
     */
    fun onInstrumentSelected(name: String) {
        if (selectedInstrumentNames.contains(name)) {
            selectedInstrumentNames.remove(name)
        } else {
            selectedInstrumentNames.add(name)
        }
        _uiState.updateAndGet { state ->
            state.copy(
                instrumentList = state.instrumentList.map { instrument ->
                    instrument.copy(isSelected = selectedInstrumentNames.contains(instrument.name))
                },
                selectedInstrumentsCount = if (selectedInstrumentNames.size > 0) selectedInstrumentNames.size.toString() else ""
            )
        }
    }

    /**
     * A plain tap adds the name to any existing selection and applies the selection at once.
     */
    fun onInstrumentClicked(name: String) {
        analyticsAdapter.onItemClicked(name)
        selectedInstrumentNames.add(name)
        applyInstrumentsSelection()
    }

    fun onInstrumentLongClicked(name: String) {
        // Ignored while multi-select is already on.
        if (_uiState.value.menuOptions.isMultiSelectEnabled) {
            return
        }
        val selectedIndex = getCurrentSelectedGroupIndex()
        val instrumentGroup = instrumentGroups.getOrNull(selectedIndex) ?: return
        // Leaves search, rebuilds the full list with the current sort, since applyOptions defaults
        // searchText to null, and turns multi-select on before the long-pressed instrument is
        // marked.
        _uiState.updateAndGet { state ->
            state.copy(
                instrumentList = instrumentGroup.instrumentsInfo.applyOptions(
                    sortType = state.menuOptions.selectedSortType,
                    sortDirection = state.menuOptions.sortDirection
                ),
                searchText = null,
                menuOptions = state.menuOptions.copy(isMultiSelectEnabled = true)
            )
        }
        onInstrumentSelected(name)
        analyticsAdapter.multiSelectionModeEnabled()
    }

    fun onApplySelectionClicked() {
        applyInstrumentsSelection()
    }

    fun onInstrumentInfoClicked() {
        analyticsAdapter.onDetailsClick()
    }

    fun onAddToFavoritesClicked(name: String) {
        analyticsAdapter.onFavoriteIconClicked()
        // Добавляем в избранное при клике по звездочке
        if (!favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds().contains(name)) {
            updateFavoriteInstrument(name)
        }
        // Copies the favorite ids from the use case into the state so the star icons update.
        _uiState.updateAndGet { state ->
            state.copy(favoritesInstrumentsNames = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds())
        }
    }

    fun onRemoveFromFavoritesClicked(name: String) {
        val favoritesNames = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds()
        // The name also leaves the current selection. The use case is called only if the name is
        // currently a favorite.
        selectedInstrumentNames.remove(name)
        // Удаляем из избранного при клике по звездочке (только если был в избранном)
        if (favoritesNames.contains(name)) {
            updateFavoriteInstrument(name)
        }
        _uiState.updateAndGet { state ->
            state.copy(favoritesInstrumentsNames = favoriteInstrumentsUseCase.getAllFavoriteInstrumentsIds())
        }
    }

    /**
     * Works only on tab 0, the favorites group. It returns early when there are no groups.
     */
    private fun updateFavoriteInstrument(instrumentName: String) {
        val tabIndex = 0
        val favGroup = instrumentGroups.getOrNull(tabIndex)
        favGroup ?: return

        viewModelScope.launch(exceptionHandler) {
            // The use case returns the new favorite ids. Info for them is fetched and both replace
            // the favorites entry.
            val updatedInstrumentNames =
                favoriteInstrumentsUseCase.updateFavoriteInstrument(instrumentName)
            val updatedInstrumentsInfo =
                getInstrumentsInfoUseCase.getInstrumentsInfo(updatedInstrumentNames)
            instrumentGroups[tabIndex] = favGroup.copy(
                instrumentNames = updatedInstrumentNames.toList(),
                instrumentsInfo = updatedInstrumentsInfo
            )

            // The visible list is rebuilt only when the favorites tab is on screen, with selection
            // marks and the counter reapplied.
            if (tabIndex == getCurrentSelectedGroupIndex()) {
                _uiState.updateAndGet { state ->
                    state.copy(
                        instrumentList = updatedInstrumentsInfo.applyOptions(
                            searchText = state.searchText,
                            sortType = state.menuOptions.selectedSortType,
                            sortDirection = state.menuOptions.sortDirection
                        ).map { instrument ->
                            instrument.copy(isSelected = selectedInstrumentNames.contains(instrument.name))
                        },
                        selectedInstrumentsCount = if (selectedInstrumentNames.size > 0) selectedInstrumentNames.size.toString() else ""
                    )
                }
            }
        }
    }

    private fun applyInstrumentsSelection() {
        analyticsAdapter.addOnTradingMainClicked(selectedInstrumentNames)
        // Fetches info for every selected name and adds it to the feed. The last feed instrument
        // becomes active; if the feed is empty, the active instrument is left as it is. Navigation
        // back is posted in both cases.
        viewModelScope.launch(exceptionHandler) {
            getInstrumentsInfoUseCase.getInstrumentsInfo(selectedInstrumentNames).let { info ->
                feedInstrumentsUseCase.addInstrumentsToFeed(info.toSet())
                val activeInstrumentId = feedInstrumentsUseCase.getFeedInstruments().lastOrNull()?.id
                if (activeInstrumentId != null) {
                    activeInstrumentUseCase.updateActiveInstrumentId(activeInstrumentId)
                }
                _navigateBackEvent.postValue(Event(Unit))
            }
        }
    }

    /**
     * Keeps items whose id or localized name contains searchText, ignoring case; null or empty
     * text keeps all. It then sorts and maps to UI models with cached quotes, which are null
     * before any tick. On the favorites tab, items are grouped by owning group and only the first
     * of each group carries the label. For example, sorted [EURUSD, AAPL, GBPUSD] with Forex and
     * Stocks owners becomes EURUSD (Forex), GBPUSD, AAPL (Stocks), because groupBy keeps
     * first-appearance order.
     */
    internal fun List<InstrumentInfoResponse>.applyOptions(
        searchText: String? = null,
        sortType: InstrumentSortOption? = null,
        sortDirection: SortDirection? = null,
    ): List<InstrumentListUiState.Instrument> {
        return filter {
            searchText.isNullOrEmpty()
                || it.id.contains(searchText, ignoreCase = true)
                || it.localizedName?.contains(searchText, ignoreCase = true) == true
        }.sortByOptions(sortType, sortDirection).let { instrumentsInfo ->
            val isFavGroupSelected = getCurrentSelectedGroupIndex() == FAVORITES_GROUP_INDEX
            if (isFavGroupSelected) {
                // В избранном инструменты группируются, название группы выводится у первого элемента
                instrumentsInfo
                    .groupBy { getGroupName(it.id) }
                    .flatMap { (groupName, instruments) ->
                        instruments.mapIndexed { index, info ->
                            if (index == 0) {
                                info.toUiModel(
                                    quotation = quotationTicks[info.id]?.second,
                                    groupName = groupName
                                )
                            } else {
                                info.toUiModel(
                                    quotation = quotationTicks[info.id]?.second
                                )
                            }
                        }
                    }
            } else {
                instrumentsInfo.map {
                    it.toUiModel(quotation = quotationTicks[it.id]?.second)
                }
            }
        }
    }

    /**
     * Returns the first non-favorites group, in tab order, whose names include the instrument. It
     * falls back to the "other" string resource when none does.
     */
    private fun getGroupName(instrumentName: String): String {
        instrumentGroups.forEachIndexed { index, group ->
            if (index != FAVORITES_GROUP_INDEX
                && group.instrumentNames.contains(instrumentName)
            ) {
                return group.groupName.orEmpty()
            }
        }
        return resourceReader.getString(R.string.instrument_group_tab_other)
    }

    private fun List<InstrumentInfoResponse>.sortByOptions(
        sortType: InstrumentSortOption?, sortDirection: SortDirection?,
    ): List<InstrumentInfoResponse> {
        // Without both a sort type and a direction, the original order is returned.
        if (sortType == null || sortDirection == null) {
            return this
        }
        // Popularity and Volatility read from info.sorts, while both performer options use the day
        // change and differ only by direction. compareBy puts null keys first and
        // compareByDescending puts them last. sortedWith is stable, so equal keys keep their input
        // order.
        val selector: (InstrumentInfoResponse) -> Comparable<*>? = { info ->
            when (sortType) {
                InstrumentSortOption.Popularity -> info.sorts?.popularity
                InstrumentSortOption.Volatility -> info.sorts?.volatility
                InstrumentSortOption.UnderPerformers,
                InstrumentSortOption.OutPerformers -> info.toDay
            }
        }
        return sortedWith(
            when (sortDirection) {
                SortDirection.Ascending -> compareBy(selector)
                SortDirection.Descending -> compareByDescending(selector)
            }
        )
    }

    /**
     * Returns -1 when no tab is flagged as selected.
     */
    private fun getCurrentSelectedGroupIndex(): Int =
        _uiState.value.instrumentGroups.indexOfFirst { it.isSelected }

    /**
     * Only one tick subscription job runs at a time, because starting a new one cancels the old
     * one. It collects on Dispatchers.IO.
     */
    internal fun subscribeToGroupTicks(selectedIndex: Int) {
        subscribeToTicksJob?.cancel()
        val instrumentGroup = instrumentGroups.getOrNull(selectedIndex) ?: return
        val instrumentsNames = instrumentGroup.instrumentNames
        subscribeToTicksJob = viewModelScope.launch(Dispatchers.IO) {
            quotationTicksUseCase
                .subscribeToQuotationTicks(instrumentsNames.toSet())
                .collect { ticks ->
                    // Обновляем хранилище котировок и список инструментов текущей вкладки
                    ticks.forEach { tick ->
                        quotationTicks[tick.instrumentId] = Pair(tick.bid, tick.bid.toAnnotatedString())
                    }
                    // The selected tab is re-read on every batch, because it may have changed
                    // since the subscription started. The list rebuilt below is always the
                    // currently shown group's.
                    val currentGroup = instrumentGroups.getOrNull(getCurrentSelectedGroupIndex())
                        ?: return@collect
                    _uiState.updateAndGet { state ->
                        state.copy(instrumentList = currentGroup.instrumentsInfo.applyOptions(
                            searchText = state.searchText,
                            sortType = state.menuOptions.selectedSortType,
                            sortDirection = state.menuOptions.sortDirection
                        ).map { instrument ->
                            instrument.copy(isSelected = selectedInstrumentNames.contains(instrument.name))
                        })
                    }
                }
        }
    }

    private suspend fun unsubscribeFromGroupTicks(selectedIndex: Int) {
        // An index of -1 or an index outside the list makes getOrNull return null, so nothing is
        // unsubscribed.
        val instrumentGroup = instrumentGroups.getOrNull(selectedIndex) ?: return
        val instrumentsNames = instrumentGroup.instrumentNames
        quotationTicksUseCase.unsubscribeFromQuotationTicks(instrumentsNames.toSet())
    }

    private fun isTodayChangeFeatureEnabled(isGroupContainStocks: Boolean): Boolean {
        // MT4 accounts and non-stock groups use the general toggle. Only stock groups on MT5 use
        // the stocks toggle.
        return if (currentAccountType == TradingAccountType.MT4 || !isGroupContainStocks) {
            isInstrumentsTodayChangeFeatureEnabled
        } else {
            isStocksTodayChangeFeatureEnabled
        }
    }

    fun onViewDestroyed() {
        // The empty handler discards any failure from unsubscribing the current tab's ticks.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            unsubscribeFromGroupTicks(getCurrentSelectedGroupIndex())
        }
    }

    companion object {
        /**
         * These indices assume favorites sits at tab 0 after sorting and that the first regular
         * group is at tab 1.
         */
        private const val DEFAULT_GROUP_INDEX = 1
        private const val FAVORITES_GROUP_INDEX = 0
    }
}
