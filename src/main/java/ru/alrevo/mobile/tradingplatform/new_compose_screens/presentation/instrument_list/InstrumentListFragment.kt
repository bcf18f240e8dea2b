/*
 * Runs the instrument list screen as a Compose-hosted fragment. onViewCreated hands the navigation
 * args to the screen view model and subscribes to its one-shot events, which either pop the back
 * stack or call scrollInstrumentListToTopBlock. setupContent collects the view model's uiState
 * flow and passes each value, with the view model, to InstrumentListScreen, which wraps
 * InstrumentListScreenContent in AppTheme. The remaining composables are building blocks driven
 * only by their parameters and callbacks: top bars for normal, search and multi-select modes, a
 * context menu, group tabs, section headers, swipeable instrument rows, icons, promo cards and
 * loading, error and empty states. onDestroyView reports the view's end to the view model.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import base.EventObserver
import coil.compose.AsyncImage
import compose.AppColors
import compose.AppTheme
import compose.DevicePreview
import compose.rubikFamily
import compose.widgets.SecondaryButton
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.domain.entity.instrument.InstrumentSortOption
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel

class InstrumentListFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment, so each new fragment instance gets a fresh view model, built by a
     * factory that receives the fragment.
     */
    private val viewModel: InstrumentListViewModel by viewModels { InstrumentListViewModelFactory(this) }

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for
     * TradingMT5ViewModel gets this same instance. Its factory still receives this fragment.
     */
    internal val tradingMT5ViewModel: TradingMT5ViewModel by activityViewModels { TradingMT5ViewModelFactory(this) }

    /**
     * Lazily parsed navigation arguments. They are read in onViewCreated, and their
     * tradingAccountData is forwarded to the subscriptions graph in openSubscriptionsFragment.
     */
    private val args: InstrumentListFragmentArgs by navArgs()

    /**
     * Called whenever scrollInstrumentListToTopEvent fires. It starts as a no-op and is reset to
     * one when the composition is disposed, so an event that arrives without a live list does
     * nothing rather than reaching into a disposed composition.
     */
    var scrollInstrumentListToTopBlock: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs for every new view, including when the fragment comes back from the
        // back stack, so onInitScreen can be called more than once for the same view model
        // instance.
        viewModel.onInitScreen(args)
        // The observer is bound to viewLifecycleOwner, so delivery stops when the view is
        // destroyed. A new observer is attached on the next onViewCreated, which avoids duplicate
        // navigation calls from old views.
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // The scroll request is forwarded to whatever lambda scrollInstrumentListToTopBlock holds
        // at the moment the event arrives.
        viewModel.scrollInstrumentListToTopEvent.observe(viewLifecycleOwner, EventObserver {
            scrollInstrumentListToTopBlock()
        })
    }

    override fun ComposeView.setupContent() {
        setContent(content = {
            DisposableEffect(Unit) {
                onDispose {
                    scrollInstrumentListToTopBlock = {}
                }
            }
            val state = viewModel.uiState.collectAsState()
            InstrumentListScreen(state.value, viewModel)
        })
    }

    /**
     * The ui state can come from the preview parameter provider. viewModel defaults to null so the
     * preview renders without one, which leaves the content to handle a missing view model.
     */
    @Composable
    @DevicePreview
    fun InstrumentListScreen(
        @PreviewParameter(InstrumentListScreenPreview::class) uiState: InstrumentListUiState,
        viewModel: InstrumentListViewModel? = null
    ) {
        AppTheme {
            InstrumentListScreenContent(uiState, this, viewModel)
        }
    }

    /**
     * Picks the destination from a view model feature toggle. When it is on, the native
     * subscriptions graph opens with the account data from the navigation args. When it is off,
     * the questionnaire graph opens with no arguments.
     */
    internal fun openSubscriptionsFragment() {
        if (viewModel.isFeatureToggleNativeSubscriptionsEnabled()) {
            findNavController().navigate(
                InstrumentListFragmentDirections.actionMT5InstrumentSelectFragmentToStockSubscriptionsNavGraph(
                    args.tradingAccountData
                )
            )
        } else {
            findNavController().navigate(
                InstrumentListFragmentDirections.actionInstrumentListFragmentToCfdQuestionnareNavGraph()
            )
        }
    }

    /**
     * isContextMenuOpened is remembered per TopBar composition and handed to TopBarActions, which
     * owns opening and closing the menu. TopBarActions(...) returns a function that is invoked at
     * once with the actions RowScope. The back icon pops the back stack directly instead of going
     * through the view model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(
        menuOptions: InstrumentListUiState.MenuOptions,
        onSearchOpened: () -> Unit = {},
        onMultiSelectStateChanged: (Boolean) -> Unit = {},
        onSortTypeClicked: (InstrumentSortOption) -> Unit = {}
    ) {
        val isContextMenuOpened = remember { mutableStateOf(false) }
        TopAppBar(colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppColors.background
        ), title = InstrumentListTitle, navigationIcon = {
            IconButton(onClick = { findNavController().popBackStack() }, content = InstrumentListBackIcon)
        }, actions = {
            TopBarActions(
                onSearchOpened, isContextMenuOpened, this@InstrumentListFragment, menuOptions,
                onMultiSelectStateChanged, onSortTypeClicked
            )(this)
        }
        )
    }


    // ────────────────────────────── Top bars ────────────────────────────────────

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    fun SearchTopBar(
        searchText: String,
        placeholderText: String,
        onSearchTextChanged: (String) -> Unit = {},
        onSearchClosed: () -> Unit = {}
    ) {
        // Can be null when no software keyboard controller is available, so hiding the keyboard on
        // the search action is skipped in that case.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembered so the same requester stays attached to the TextField across recompositions.
        // The LaunchedEffect at the end of this function depends on it.
        val focusRequester = remember { FocusRequester() }

        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppColors.background
        )

        TopAppBar(
            title = {
                TextField(
                    value = searchText,
                    onValueChange = onSearchTextChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    placeholder = { Text(placeholderText) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() })
                )
            },
            navigationIcon = {
                IconButton(onClick = onSearchClosed) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                // Clear button is shown only while there is text to clear
                if (searchText.isNotEmpty()) {
                    // Clearing sends an empty string through the same callback used for typing, so
                    // the state owner treats it as an ordinary text change. The button then
                    // disappears on the next recomposition because searchText is empty.
                    IconButton(onClick = { onSearchTextChanged("") }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            colors = colors
        )

        // Runs once when the search bar enters composition, after the TextField carrying the
        // focusRequester modifier has been composed. Opening search therefore focuses the field
        // straight away.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }

    /**
     * The close icon calls onMultiSelectStateChanged(false) to leave multi-select mode, and the
     * check icon calls onApplySelectionClicked. The title text doubles as the check icon's content
     * description.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MultiSelectTopBar(
        title: String,
        onMultiSelectStateChanged: (Boolean) -> Unit = {},
        onApplySelectionClicked: () -> Unit = {}
    ) {
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppColors.background
        )

        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = { onMultiSelectStateChanged(false) }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = onApplySelectionClicked) {
                    Icon(Icons.Default.Check, contentDescription = title)
                }
            },
            colors = colors
        )
    }

    // ────────────────────────────── Context menu ───────────────────────────────

    @Composable
    fun ContextMenu(
        menuOptions: InstrumentListUiState.MenuOptions,
        modifier: Modifier = Modifier,
        onMultiSelectClicked: (Boolean) -> Unit = {},
        onSortTypeClicked: (InstrumentSortOption) -> Unit = {},
        onDismiss: () -> Unit = {}
    ) {
        // Shifts the menu 12dp right of its anchor. Because focusable is true the popup takes
        // input focus, and because clippingEnabled is false the popup may extend beyond the screen
        // bounds.
        val menuOffset = DpOffset(x = 12.dp, y = 0.dp)
        val popupProperties = PopupProperties(focusable = true, clippingEnabled = false)

        // expanded is fixed to true, so whether the menu shows depends only on whether the caller
        // composes ContextMenu. onDismissRequest and every item click both report through
        // onDismiss.
        DropdownMenu(
            expanded = true,
            onDismissRequest = onDismiss,
            modifier = modifier.background(
                color = AppColors.layer02,
                shape = RoundedCornerShape(4.dp)
            ),
            offset = menuOffset,
            properties = popupProperties
        ) {
            // Header item that turns on multi-select
            ContextMenuItem(
                title = stringResource(R.string.instrument_list_context_menu_header),
                onClick = {
                    onMultiSelectClicked(true)
                    onDismiss()
                },
                trailingIcon = { Icon(Icons.Default.List, contentDescription = null) }
            )

            // A divider separates the multi-select header from the sort options only when there is
            // at least one sort option. For an empty sortTypes list the menu shows just the header
            // item.
            if (menuOptions.sortTypes.isNotEmpty()) {
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.borderRegular)
            }

            // Sort options items
            menuOptions.sortTypes.forEach { sortOption ->
                ContextMenuItem(
                    title = stringResource(sortOption.labelRes),
                    onClick = {
                        onSortTypeClicked(sortOption)
                        onDismiss()
                    },
                    trailingIcon = {
                        if (sortOption == menuOptions.selectedSortType) {
                            Icon(Icons.Default.Check, contentDescription = null)
                        }
                    }
                )
            }
        }
    }

    /**
     * The title takes weight 1f, so it fills the row and pushes the optional trailing icon to the
     * end edge. When trailingIcon is null nothing is drawn after the title.
     */
    @Composable
    fun ContextMenuItem(
        title: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        trailingIcon: (@Composable () -> Unit)? = null
    ) {
        // The padding comes after fillMaxWidth and sits inside the item's own content padding,
        // adding 16dp horizontal and 8dp vertical space around the row.
        DropdownMenuItem(
            text = {
                Row {
                    Text(text = title, modifier = Modifier.weight(1f))
                    trailingIcon?.invoke()
                }
            },
            onClick = onClick,
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    )
        )
    }

    /**
     * Renders nothing for an empty group list. Modifier order matters: the outer padding leaves an
     * 8dp side and 12dp bottom margin, background, clip and border then apply to the remaining
     * rounded area, and the last padding insets the tabs 12dp vertically inside it.
     */
    @Composable
    fun InstrumentGroupTabs(
        instrumentGroups: List<InstrumentListUiState.InstrumentGroup>,
        modifier: Modifier = Modifier,
        onClick: (Int) -> Unit = {}
    ) {
        // Returning early also skips the 12dp bottom margin, so an empty group list takes no
        // vertical space at all.
        if (instrumentGroups.isEmpty()) {
            return
        }

        LazyRow(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 12.dp
                    )
                    .background(AppColors.layer02, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, AppColors.divider, RoundedCornerShape(16.dp))
                    .padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The tab's position in the list, not its name, is reported to onClick. The selected
            // look comes only from each group's isSelected flag.
            itemsIndexed(instrumentGroups) { index, group ->
                InstrumentGroupTabItem(
                    title = group.name,
                    isSelected = group.isSelected,
                    onClick = { onClick(index) }
                )
            }
        }
    }

    /**
     * Because background and clickable come before padding, the colored pill and the touch area
     * both include the 12dp by 8dp inner padding. With indication null a tap shows no visual
     * feedback.
     */
    @Composable
    fun InstrumentGroupTabItem(
        title: String,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        Text(
            text = title,
            modifier =
                modifier
                    .background(
                        color = if (isSelected) AppColors.layerContrast else AppColors.divider,
                        shape = RoundedCornerShape(10.dp)
                    ).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ).padding(
                        horizontal = 12.dp,
                        vertical = 8.dp
                    ),
            style =
                TextStyle(
                    color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
        )
    }

    /**
     * Draws nothing for a null or empty header. For a non-empty header, index 0 gets only the text
     * and any later index first gets a divider inset 16dp from the start. For example, headers at
     * indexes 0 and 3 render as text, then divider plus text.
     */
    @Composable
    fun InstrumentListHeader(
        text: String?,
        index: Int
    ) {
        if (text.isNullOrEmpty()) {
            return
        }

        if (index != 0) {
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                thickness = 1.dp,
                color = AppColors.borderRegular
            )
        }

        Text(
            text = text,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    ),
            style =
                TextStyle(
                    color = AppColors.contentTertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
        )
    }


    /**
     * Swiping the row right reveals a favorites action on the left. Tapping that action adds or
     * removes the instrument by name and then animates the row closed. The row itself routes taps
     * to selection or opening, long presses to onLongClicked, and the info icon to onInfoClicked.
     * Every callback receives instrument.name.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    fun InstrumentItem(
        instrument: InstrumentListUiState.Instrument,
        isItemInFavorites: Boolean,
        isMultiSelectEnabled: Boolean,
        isTodayChangeFeatureEnabled: Boolean,
        modifier: Modifier = Modifier,
        onSelected: (String) -> Unit = {},
        onClicked: (String) -> Unit = {},
        onInfoClicked: (String) -> Unit = {},
        onLongClicked: (String) -> Unit = {},
        onAddToFavoritesClicked: (String) -> Unit = {},
        onRemoveFromFavoritesClicked: (String) -> Unit = {},
        painterInfoIcon: Painter,
        painterDeleteIcon: Painter,
        painterFavoriteIcon: Painter,
        painterPlaceholder: Painter,
        coroutineScope: CoroutineScope
    ) {
        // Swipe state
        val swipeState = rememberSwipeableState(initialValue = 0)

        // Size of swipe area
        val density = LocalDensity.current
        // Converts the 72dp reveal width to pixels for the anchors. At density 3.0 this is 216px,
        // so the open anchor is at 216px.
        val width = with(density) { 72.dp.toPx() }

        // Anchors for swipe actions
        val anchors = mapOf(
            0f to 0,
            width to 1,
        )

        // Swipe area background
        val swipeBackgroundColor = if (isItemInFavorites) {
            AppColors.contentNegative
        } else {
            AppColors.contentWarning
        }
        // The swipe gesture and the action background are attached to the outer box, so the whole
        // row width can be dragged. The background is what shows in the gap left as the content
        // slides right.
        val swipeModifier = Modifier
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            )
            .background(swipeBackgroundColor)

        Box(modifier = swipeModifier) {
            // The icon mirrors swipeBackgroundColor: the delete icon for a favorite, the favorite
            // icon otherwise.
            val icon = if (isItemInFavorites) {
                painterDeleteIcon
            } else {
                painterFavoriteIcon
            }
            val interactionSource = remember { MutableInteractionSource() }
            val iconModifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        coroutineScope.launch {
                            if (isItemInFavorites) {
                                onRemoveFromFavoritesClicked(instrument.name)
                            } else {
                                onAddToFavoritesClicked(instrument.name)
                            }
                            swipeState.animateTo(0)
                        }
                    }
                )
                .padding(
                    horizontal = 24.dp,
                    vertical = 10.dp
                )

            Icon(
                painter = icon,
                contentDescription = null,
                modifier = iconModifier,
                tint = AppColors.contentPrimary
            )

            // Item content slides over the swipe actions
            Box(
                modifier = Modifier
                    .offset {
                        val calculatedOffset = swipeState.offset.value
                        IntOffset(calculatedOffset.roundToInt(), 0)
                    }
                    .fillMaxWidth()
            ) {
                // A selected row in multi-select mode gets the translucent layer blended onto the
                // background into one opaque color. This keeps the swipe strip underneath from
                // showing through the highlighted content.
                val backgroundColor = if (isMultiSelectEnabled && instrument.isSelected) {
                    Color(ColorUtils.compositeColors(AppColors.layerTranslucent.toArgb(), AppColors.background.toArgb()))
                } else {
                    AppColors.background
                }

                val itemVerticalAlignment = Alignment.CenterVertically
                // The caller's modifier is applied to the sliding content, not to the swipeable
                // outer box, so any caller modifiers move with the row.
                val itemModifier = modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                // Keyed on the callback and the instrument, so a stable lambda is kept across
                // recompositions and rebuilt only when either changes.
                val onLongClickAction = remember(onLongClicked, instrument) {
                    { onLongClicked(instrument.name) }
                }
                // Keyed on all the values it reads, including isMultiSelectEnabled, so toggling
                // the mode rebuilds the lambda. A stale lambda would keep opening instruments
                // while selection mode is on.
                val clickAction = remember(isMultiSelectEnabled, onSelected, instrument, onClicked) {
                    {
                        if (isMultiSelectEnabled) {
                            onSelected(instrument.name)
                        } else {
                            onClicked(instrument.name)
                        }
                    }
                }

                // Applied before the padding, so the whole padded row area responds to taps and
                // long presses.
                val clickableModifier = itemModifier.combinedClickable(
                    onLongClick = onLongClickAction,
                    onClick = clickAction
                )

                val itemHorizontalPadding = 20.dp
                val itemVerticalPadding = 12.dp
                val itemPaddingModifier = clickableModifier.padding(horizontal = itemHorizontalPadding, vertical = itemVerticalPadding)

                Row(
                    modifier = itemPaddingModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = itemVerticalAlignment
                ) {
                    if (isMultiSelectEnabled) {
                        val isSelected = instrument.isSelected
                        val checkboxModifier = Modifier.size(18.dp)
                        // The new checked value is ignored, and the checkbox reports the same
                        // onSelected(name) as a row tap. The checked state shown comes only from
                        // instrument.isSelected in the next ui state.
                        val checkedChangeAction: (Boolean) -> Unit = remember(onSelected, instrument) {
                            { _ -> onSelected(instrument.name) }
                        }

                        Checkbox(
                            checked = isSelected,
                            onCheckedChange = checkedChangeAction,
                            modifier = checkboxModifier,
                            colors = CheckboxDefaults.colors(
                                checkedColor = AppColors.contentAccent,
                                uncheckedColor = AppColors.contentTertiary,
                                checkmarkColor = AppColors.background
                            )
                        )
                        // This spacer sits inside the multi-select branch, so the 16dp gap before
                        // the icons exists only while checkboxes are shown.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    InstrumentIcons(instrument.fromUrl, instrument.toUrl, placeholderPainter = painterPlaceholder)
                    val colPaddingStart = 12.dp
                    val colPaddingEnd = 8.dp
                    // Taking weight 1f makes the name column fill the space left by the icons, the
                    // quotation column and the info icon, so long names are ellipsized instead of
                    // pushing the quotation off screen.
                    val colWeight = Modifier
                        .padding(start = colPaddingStart, end = colPaddingEnd)
                        .weight(weight = 1f)
                    Column(
                        modifier = colWeight,
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val nameStyle = TextStyle(
                            color = AppColors.contentPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                        Text(
                            text = instrument.localizedName,
                            style = nameStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // A second line shows the raw name only when it differs from
                        // localizedName, so an untranslated instrument shows a single line.
                        if (instrument.name != instrument.localizedName) {
                            val descriptionStyle = TextStyle(
                                color = AppColors.contentSecondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )

                            Text(
                                text = instrument.name,
                                style = descriptionStyle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        val quotationStyle = TextStyle(
                            color = AppColors.contentPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )

                        Text(
                            text = instrument.quotation,
                            style = quotationStyle
                        )

                        // With the feature off, only the quotation is shown. With it on, a 2dp gap
                        // and a badge follow, with text and background both chosen from
                        // isDayDifferencePositive.
                        if (isTodayChangeFeatureEnabled) {
                            Spacer(modifier = Modifier.height(2.dp))

                            val differenceColor = if (instrument.isDayDifferencePositive) {
                                AppColors.contentPositive
                            } else {
                                AppColors.contentNegative

                            }
                            val shape = RoundedCornerShape(4.dp)
                            val differenceTextStyle = TextStyle(
                                color = differenceColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )

                            Text(
                                text = instrument.dayDifference,
                                modifier = Modifier
                                    .background(
                                        color = if (instrument.isDayDifferencePositive) {
                                            AppColors.layerPositive
                                        } else {
                                            AppColors.layerNegative
                                        },
                                        shape = shape
                                    )
                                    .padding(
                                        horizontal = 6.dp,
                                        vertical = 3.dp
                                    ),
                                style = differenceTextStyle
                            )
                        }
                    }
                    // The info icon and its 12dp leading gap exist only outside multi-select mode,
                    // leaving room there for checkbox-driven selection.
                    if (!isMultiSelectEnabled) {
                        Spacer(modifier = Modifier.width(12.dp))
                        val tint = AppColors.contentTertiary
                        val interactionSource = remember { MutableInteractionSource() }
                        // An unbounded ripple can draw beyond the small icon's bounds. The icon
                        // has its own interaction source, so tapping it does not trigger the row's
                        // combinedClickable.
                        val indication = ripple(bounded = false)
                        val onInfoClickAction = remember(onInfoClicked, instrument) {
                            { onInfoClicked(instrument.name) }
                        }
                        val infoIconModifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                onClick = onInfoClickAction
                            )

                        Icon(
                            painter = painterInfoIcon,
                            contentDescription = null,
                            modifier = infoIconModifier,
                            tint = tint
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a fixed screen name that does not depend on state or arguments.
     */
    fun getScreenName(): String = "Instrument List Screen"

    @Composable
    fun InstrumentIcons(
        fromUrl: String?,
        toUrl: String?,
        modifier: Modifier = Modifier,
        placeholderPainter: Painter,
    ) {
        // Different URLs give a 36dp box with two 24dp circular icons, one in the top-start corner
        // and one in the bottom-end corner, overlapping in the middle. Equal URLs, including both
        // null, give a single 36dp circular icon. The placeholder painter is used both while
        // loading and on error.
        if (fromUrl != toUrl) {
            Box(modifier = modifier.size(36.dp)) {
                // Иконка первого инструмента — в левом верхнем углу
                AsyncImage(
                    model = fromUrl,
                    contentDescription = null,
                    error = placeholderPainter,
                    placeholder = placeholderPainter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .size(24.dp)
                        .clip(CircleShape),
                )

                // Иконка второго инструмента — в правом нижнем углу
                AsyncImage(
                    model = toUrl,
                    contentDescription = null,
                    error = placeholderPainter,
                    placeholder = placeholderPainter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp)
                        .clip(CircleShape),
                )
            }
        } else {
            AsyncImage(
                model = fromUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                error = placeholderPainter,
                placeholder = placeholderPainter,
                contentScale = ContentScale.Crop,
            )
        }
    }

    /**
     * Tapping anywhere on the card calls onClick. The link row inside holds two tagged spans, and
     * each tap is checked against both tags at the tapped character offset.
     */
    @Composable
    fun StockSubscriptionNeededCard(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ).clickable {
                    onClick()
                },
            shape = RectangleShape,
            border = BorderStroke(
                width = 1.dp,
                color = AppColors.borderRegular,
            ),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.layer01,
            ),
            content = {
                Row(modifier = Modifier.padding(16.dp)) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            stringResource(R.string.elcopy_investor_revenue),
                            fontWeight = FontWeight.W600,
                            fontSize = 15.sp,
                            lineHeight = 18.sp,
                            fontFamily = rubikFamily,
                            color = AppColors.contentPrimary,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            stringResource(R.string.mlf_to_earn_subscribe_socials),
                            fontWeight = FontWeight.W400,
                            fontSize = 13.sp,
                            lineHeight = 15.sp,
                            fontFamily = rubikFamily,
                            color = AppColors.contentSecondary,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        val annotatedText = buildAnnotatedString {
                            val linkStyle = SpanStyle(
                                color = AppColors.contentAccent,
                                textDecoration = TextDecoration.Underline,
                                fontWeight = FontWeight.W600,
                                fontSize = 13.sp,
                                fontFamily = rubikFamily,
                            )
                            pushStyle(linkStyle)
                            // The tag and the annotation value are the same string, and onClick
                            // later looks the span up by that tag. Renaming one side without the
                            // other stops the link from responding.
                            pushStringAnnotation(tag = "Manage", annotation = "Manage")
                            append(stringResource(R.string.compose_elcopy_investor_revenue_manage_accounts))
                            // Two pops close the annotation and then the style, so the spaces
                            // appended next carry neither the link style nor a tag.
                            pop()
                            pop()
                            // The plain spaces separate the two links. A tap on them matches
                            // neither tag and does nothing.
                            append("            ")
                            pushStyle(linkStyle)
                            pushStringAnnotation(tag = "More", annotation = "More")
                            append(stringResource(R.string.d2c_questionnaire_more))
                            pop()
                        }

                        val uriHandler = LocalUriHandler.current

                        // A tap is resolved to a character offset and looked up by each tag over
                        // an offset-to-offset range. A hit on "Manage" opens the manage-accounts
                        // URL from BuildConfig, and a hit on "More" opens the questionnaire URL.
                        // The handler opens URIs through the platform and does not navigate inside
                        // the app.
                        ClickableText(
                            text = annotatedText,
                            style = TextStyle(fontSize = 16.sp),
                            onClick = { offset ->
                                annotatedText.getStringAnnotations("Manage", offset, offset)
                                    .firstOrNull()
                                    ?.let { annotation ->
                                        // Обработчик для "Manage Accounts" (переход на экран управления)
                                        uriHandler.openUri(BuildConfig.MANAGE_ACCOUNTS_PAGE_URL)
                                    }
                                annotatedText.getStringAnnotations("More", offset, offset)
                                    .firstOrNull()
                                    ?.let { annotation ->
                                        // Обработчик для "More" (открытие URL)
                                        uriHandler.openUri(BuildConfig.D2C_QUESTIONS_PAGE_URL)
                                    }
                            })
                    }
                }
            },
        )
    }


    /**
     * The whole card calls onClick. The background image uses matchParentSize, so the card's size
     * is set by the text column, and FillBounds stretches the image to that size regardless of its
     * aspect ratio.
     */
    @Composable
    fun UnlockStockTradingCard(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                .clickable { onClick() }
        ) {
            // matchParentSize does not add to the Box's measured size, so the drawable's own
            // dimensions cannot make the card taller than its content.
            Image(
                painter = painterResource(R.drawable.bg_unlock_stock_trading),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.matchParentSize()
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // SpaceBetween puts the lock icon at the start and the arrow at the end of the
                // full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(R.drawable.ic_lock_open),
                        contentDescription = null,
                        tint = AppColors.contentTertiary
                    )
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(R.drawable.ic_arrow_right_24),
                        contentDescription = null,
                        tint = AppColors.contentTertiary
                    )
                }

                Text(
                    text = stringResource(R.string.unlock_stock_trading_title),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = AppColors.contentPrimary,
                    )
                )
                // The description is painted with a linear gradient brush from the primary to the
                // quaternary content color instead of a single text color.
                Text(
                    text = stringResource(R.string.unlock_stock_trading_description),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                AppColors.contentPrimary,
                                AppColors.contentQuaternary
                            )
                        )
                    ),
                )
            }
        }
    }


    /**
     * Shows a progress indicator centered in the given area.
     */
    @Composable
    fun LoadingContent(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = AppColors.contentAccent
            )
        }
    }

    /**
     * Shows the error image and texts with a refresh button at the bottom.
     */
    @Composable
    fun ErrorContent(modifier: Modifier = Modifier, onRefreshClicked: () -> Unit = {}) {
        // The 16dp padding on the Box insets both children. The texts are centered in the
        // remaining area, and the 156dp refresh button is pinned to the bottom center, so it stays
        // at the bottom no matter how tall the texts are.
        Box(
            modifier = modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_quiet_night),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.instrument_list_error_title),
                    style = TextStyle(
                        color = AppColors.contentSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.instrument_list_error_description),
                    style = TextStyle(
                        color = AppColors.contentTertiary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // Declared after the column, so it is drawn on top of it if the two ever overlap in a
            // short area.
            SecondaryButton(
                modifier = Modifier
                    .width(156.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(id = R.string.instrument_list_refresh),
                onClick = onRefreshClicked
            )
        }
    }


    /**
     * The search query is passed as a format argument to the title string resource, so the message
     * can show what was searched. The column is centered both ways within the caller's modifier.
     */
    @Composable
    fun SearchEmptyContent(searchText: String, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
            )
            Text(
                text = stringResource(R.string.instrument_list_search_empty_title, searchText),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.contentTertiary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }

    /**
     * Shows the swipe prompt image at a fixed 260dp with a title and description, centered both
     * ways within the caller's modifier. It takes no callbacks.
     */
    @Composable
    fun FavoritesEmptyContent(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_swipe_prompt),
                contentDescription = null,
                modifier = Modifier.size(260.dp),
            )
            Text(
                text = stringResource(R.string.instrument_list_empty_favorites_title),
                style = TextStyle(
                    color = AppColors.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            Text(
                text = stringResource(R.string.instrument_list_empty_favorites_description),
                style = TextStyle(
                    color = AppColors.contentTertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
    }

    /**
     * The view model is notified after the base class has torn the view down, and it outlives the
     * view because it is fragment-scoped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onViewDestroyed()
    }
}
