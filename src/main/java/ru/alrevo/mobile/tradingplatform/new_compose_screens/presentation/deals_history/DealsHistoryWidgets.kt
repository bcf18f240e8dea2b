/*
 * Builds the Jetpack Compose pieces of the deals history screen: MT4 deal rows, date headers, a
 * loading row, and filter strips for MT4 and MT5 history. An MT4 row reads its fields from
 * MT4HistoryModel and picks its icon, title and value colour with exhaustive `when` expressions
 * over deal type, order type and value sign. Neither filter strip stores the chosen filter: each
 * gets the current filter from its caller and reports new choices through callbacks. The MT5 strip
 * keeps only open/closed flags for its two menus and the date picker in remembered state. It
 * shares the menu flags as MutableState objects with the chip composables and turns a picked menu
 * string resource back into its enum constant.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import compose.AppColors
import compose.icons.Cancel
import compose.icons.UnfoldMore
import compose.icons.dateRange
import compose.widgets.PrimarySmallButton
import compose.widgets.SecondarySmallButton
import extensions.pxToDp
import java.util.Locale
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.OrderType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.ValueSign

/**
 * Stacks one of each widget with sample data in a top-aligned column: a header, five MT4 rows, two
 * MT5 rows, the loader and both filter strips.
 */
@Composable
fun Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header takes ready-made display text; nothing in this file formats dates.
        DateHeader("Today")

        // Named and positional arguments are mixed here, so `symbol` must stay the fourth parameter
        // of MT4HistoryModel; reordering its constructor shifts the unnamed strings that follow
        // into the wrong fields.
        MT4HistoryItem(
            mT4HistoryModel = MT4HistoryModel(0L,
                DealType.TRADE_ORDER,
                OrderType.BUY,
                symbol = "AUDUSD",
                "Take Profit",
                "Today",
                "12:34:56 PM",
                "+0.42 USD",
                ValueSign.POSITIVE,
                )
        )

        // Non-trade rows leave out order type and symbol, which relies on those parameters having
        // defaults; `description` is passed empty.
        MT4HistoryItem(
            mT4HistoryModel = MT4HistoryModel(0L,
                DealType.BALANCE_ORDER,
                description = "",
                date = "Today",
                time = "12:34:56 PM",
                value = "+10 000 USD",
                valueSign = ValueSign.POSITIVE,
                )
        )
        // The CREDIT sample repeats the balance sample's values, so only its icon and title
        // differ.
        MT4HistoryItem(
            mT4HistoryModel = MT4HistoryModel(0L,
                DealType.CREDIT,
                description = "",
                date = "Today",
                time = "12:34:56 PM",
                value = "+10 000 USD",
                valueSign = ValueSign.POSITIVE,
            )
        )
        // A NEGATIVE sign makes "-10 USD" show in the negative colour; the colour comes from
        // valueSign, not from the minus in the text.
        MT4HistoryItem(
            mT4HistoryModel = MT4HistoryModel(0L,
                DealType.COMMISSION,
                description = "",
                date = "23 June 2023",
                time = "12:34:56 PM",
                value = "-10 USD",
                valueSign = ValueSign.NEGATIVE,
            )
        )
        // OTHER is the only MT4 sample with a non-empty `description`.
        MT4HistoryItem(
            mT4HistoryModel = MT4HistoryModel(0L,
                DealType.OTHER,
                description = "Bonus",
                date = "23 June 2023",
                time = "12:34:56 PM",
                value = "+1 000 USD",
                valueSign = ValueSign.POSITIVE,
            )
        )

        // 3242343443 is above Int.MAX_VALUE, so the literal is a Long and `positionId` must
        // accept Long.
        MT5HistoryItem(
            mt5DealModel = MT5DealModel(dealId = 1081319565,
                positionId = 3242343443,
                dealType = DealsResponse.DealType.BUY,
                symbol = "EURUSD",
                entry = DealsResponse.Entry.IN,
                volume = "0.01 lots",
                closedPrice = "0.67890",
                date = "23 June 2023",
                time = "12:34:56 PM",
                timeStamp = 123213213,
                value = "+0.42 USD",
                valueSign = ValueSign.POSITIVE,
                swap = "-",
                commission = "0.05",
                comment = ""
            )
        )
        // A balance deal shows with `volume`, `closedPrice` and `commission` left empty, so the row must
        // cope with blank strings.
        MT5HistoryItem(
            mt5DealModel = MT5DealModel(dealId = 1081319565,
                positionId = 2342353523,
                dealType = DealsResponse.DealType.BALANCE,
                symbol = "EURUSD",
                entry = DealsResponse.Entry.IN,
                volume = "",
                closedPrice = "",
                date = "23 June 2023",
                time = "12:34:56 PM",
                timeStamp = 123213213,
                value = "+0.42 USD",
                valueSign = ValueSign.POSITIVE,
                swap = "",
                commission = "",
                comment = ""
            )
        )

        // The loader is 76 dp tall, the same total height as an MT4 history row.
        LoaderItem()

        // With no arguments, WEEK shows as selected and chip taps do nothing.
        MT4FilterRow(

        )

        // Only the deal type is set here; every other field of MT5HistoryFilter keeps its
        // constructor default.
        MT5FilterRow(
            filter = MT5HistoryFilter(dealType = MT5HistoryFilterDealType.SELL)
        )
    }
}

/**
 * One MT4 history row: deal icon, symbol and description, time and value coloured
 * by [ValueSign], with a divider below.
 */
@Composable
fun MT4HistoryItem(
    modifier: Modifier = Modifier, mT4HistoryModel: MT4HistoryModel
) {
    // Places the row content above a one-line divider.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before height, so the 44 dp content sits inside 16 dp on every side and
        // the row is 16 + 44 + 16 = 76 dp tall.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .height(44.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This `when` is used as a value with no else branch, so a new DealType or OrderType
            // constant won't compile until it gets an icon here. For a TRADE_ORDER the icon
            // follows orderType, so BUY gives ic_trade_buy.
            val iconRes =
                when (mT4HistoryModel.dealType) {
                    DealType.TRADE_ORDER ->
                        when (mT4HistoryModel.orderType) {
                            OrderType.BUY -> {
                                R.drawable.ic_trade_buy
                            }

                            OrderType.SELL -> {
                                R.drawable.ic_trade_sell
                            }
                        }

                    DealType.BALANCE_ORDER -> {
                        R.drawable.ic_balance_order
                    }

                    DealType.CREDIT -> {
                        R.drawable.ic_credit_order
                    }

                    DealType.COMMISSION -> {
                        R.drawable.ic_comission_transaction
                    }

                    DealType.OTHER -> {
                        R.drawable.ic_other_transaction
                    }
                }
            // Every icon gets the same tertiary tint, so deal types differ only by drawable.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = AppColors.contentTertiary
            )
            Spacer(Modifier.width(12.dp))
            // The weight gives this box all the width left beside the icon and the value column.
            // fillMaxHeight stretches it to the 44 dp, so the two texts can be pinned to its top
            // and bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Only trade orders show the model's symbol. Every other type shows a localized
                // name from resources and ignores symbol, so the preview rows can leave it out.
                val symbol =
                    when (mT4HistoryModel.dealType) {
                        DealType.TRADE_ORDER -> {
                            mT4HistoryModel.symbol
                        }

                        DealType.BALANCE_ORDER -> {
                            stringResource(R.string.deals_balance_order)
                        }

                        DealType.CREDIT -> {
                            stringResource(R.string.order_item_credit_order_name)
                        }

                        DealType.COMMISSION -> {
                            stringResource(R.string.deals_commission)
                        }

                        DealType.OTHER -> {
                            stringResource(R.string.order_item_other_transaction_name)
                        }
                    }
                // One line with an ellipsis keeps a long title from growing into the description
                // at the bottom of the box.
                Text(
                    text = symbol,
                    modifier = Modifier
                        .align(Alignment.TopStart),
                    color = AppColors.contentPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Pinned to the bottom of the same box; an empty description, as in most samples,
                // leaves that space blank.
                Text(
                    text = mT4HistoryModel.description,
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.contentSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.width(12.dp))
            // This box has no weight, so it is as wide as its wider text and the middle box takes
            // the rest.
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = mT4HistoryModel.time,
                    modifier = Modifier.align(Alignment.TopEnd),
                    color = AppColors.contentQuaternary,
                    fontSize = 12.sp
                )
                // POSITIVE and NEGATIVE get their own colours; ZERO falls back to the primary
                // content colour.
                val contentColor =
                    when (mT4HistoryModel.valueSign) {
                        ValueSign.POSITIVE -> AppColors.contentPositive
                        ValueSign.NEGATIVE -> AppColors.contentNegative
                        ValueSign.ZERO -> AppColors.contentPrimary
                    }
                Text(
                    text = mT4HistoryModel.value,
                    modifier = Modifier.align(Alignment.BottomEnd),
                    color = contentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // A 1 dp divider that starts 16 dp in from the start edge and runs to the end edge.
        Box(modifier = Modifier
            .padding(start = 16.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.borderRegular))
    }
}

/**
 * A fixed 76 dp row with a centred spinner, so it takes the same space as a history row in the
 * list.
 */
@Composable
fun LoaderItem() {
    Box(
        modifier = Modifier
            .height(76.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            color = AppColors.contentAccent,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * A section title drawn at the bottom-left of a 52 dp band on the screen background, 16 dp in from
 * the start and 8 dp above the bottom.
 */
@Composable
fun DateHeader(text: String) {
    Box(
        modifier = Modifier
            .background(AppColors.background)
            .height(52.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = AppColors.contentTertiary
        )
    }
}

/**
 * A horizontally scrolling chip strip with one chip per MT4HistoryFilter constant. It holds no
 * state: the caller passes the selected filter and gets the tapped one back through onClick.
 */
@Composable
fun MT4FilterRow(
    modifier: Modifier = Modifier,
    filter: MT4HistoryFilter = MT4HistoryFilter.WEEK,
    onClick: (filter: MT4HistoryFilter) -> Unit = {},
) {
    // Modifier order matters here. The first padding keeps an 8 dp margin and a 12 dp bottom gap
    // outside the rounded background. Background, clip and border share one 16 dp shape. The last
    // padding puts 12 dp of space above and below the chips, inside the frame.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
            .background(
                color = AppColors.layer02,
                shape = RoundedCornerShape(16.dp),
            )
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = AppColors.divider,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // One chip per filter; the chip of the current filter is shown as selected
        items(MT4HistoryFilter.values()) { item ->
            MT4FilterItem(
                title = item.name,
                isSelected = item == filter,
                onClick = { onClick(item) },
            )
        }
    }
}

/**
 * A single text chip whose text and background colours swap with isSelected.
 */
@Composable
fun MT4FilterItem(
    title: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val textStyle = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
    )
    // This local value hides the parameter of the same name. The background comes before clickable
    // and clickable before padding, so the whole padded chip takes taps. A null indication means a
    // tap shows no ripple.
    val modifier = modifier
        .background(
            color = if (isSelected) AppColors.layerContrast else AppColors.divider,
            shape = RoundedCornerShape(10.dp),
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource()},
            indication = null,
            onClick = onClick
        )
        .padding(
            horizontal = 12.dp,
            vertical = 8.dp
        )
    // The Text carries the chip modifier itself, so the chip is simply the label plus its padding.
    Text(
        text = title,
        style = textStyle,
        modifier = modifier
    )
}

/**
 * Filter strip of the MT5 deals history: deal type and entry menus and a date range picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MT5FilterRow(
    modifier: Modifier = Modifier,
    filter: MT5HistoryFilter = MT5HistoryFilter(),
    onTypeClick: (type: MT5HistoryFilterDealType?) -> Unit = {},
    onEntryClick: (entry: MT5HistoryFilterEntry?) -> Unit = {},
    onDateRangeChosen: (from: Long, to: Long) -> Unit = { _, _ -> },
) {
    // The menu flags are kept as MutableState objects because the chip composables get the state
    // itself and set it to open their menus. The delegated vars beside them read and write that
    // same state.
    val isTypeContextMenuOpenedState = remember { mutableStateOf(false) }
    var isTypeContextMenuOpened by isTypeContextMenuOpenedState
    val isEntryContextMenuOpenedState = remember { mutableStateOf(false) }
    var isEntryContextMenuOpened by isEntryContextMenuOpenedState
    // Only this function opens and closes the date picker, so a plain delegated var is enough.
    var isDateRangePickerOpened by remember { mutableStateOf(false) }
    // Starts at 0F, so the entry menu opens with no x offset until the value changes. The state is
    // passed to MT5FilterItemContent, and its value is converted with pxToDp to place the entry
    // menu.
    val entryButtonXPositionState = remember { mutableStateOf(0F) }
    val entryButtonXPosition by entryButtonXPositionState

    // The menus and the date picker are composed before the chip row in this column, so the open
    // picker appears above the strip.
    Column(modifier = modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp)) {
        if (isTypeContextMenuOpened) {
            // Each pair holds a title string resource and an optional subtitle resource. Only
            // OTHER gets a subtitle, deals_commission_taxes.
            val typeOptions: List<Pair<Int, Int?>> =
                MT5HistoryFilterDealType.entries.map {
                    Pair(
                        first = it.nameResId,
                        second = when (it) {
                            MT5HistoryFilterDealType.OTHER -> R.string.deals_commission_taxes
                            else -> null
                        }
                    )
                }

            // The 12 dp x offset equals the chip row's start content padding, and the type chip is
            // that row's first item. A pick is turned back into its constant by comparing
            // nameResId. Because this uses firstOrNull, an id with no match sends no callback, and
            // if two constants shared a resource the first one would win.
            ContextMenu(
                menuOptions = typeOptions,
                xOffset = 12.dp,
                onFilterItemClicked = { resId ->
                    MT5HistoryFilterDealType.entries.firstOrNull { it.nameResId == resId }?.let(onTypeClick)
                },
                onDismiss = { isTypeContextMenuOpened = false }
            )
        }

        if (isEntryContextMenuOpened) {
            // The entry options have no subtitles. Dismissing this menu clears both menu flags, so
            // the type menu closes too.
            ContextMenu(
                menuOptions = MT5HistoryFilterEntry.entries.map {
                    Pair(
                        first = it.nameResId,
                        second = null
                    )
                },
                xOffset = pxToDp(entryButtonXPosition).dp,
                onFilterItemClicked = { resId ->
                    MT5HistoryFilterEntry.entries.firstOrNull { it.nameResId == resId }?.let(onEntryClick)
                },
                onDismiss = {
                    isTypeContextMenuOpened = false
                    isEntryContextMenuOpened = false
                }
            )
        }

        // The picker state and formatter are created inside this branch, so Compose forgets them
        // when the picker closes, and reopening it starts with no dates selected.
        if (isDateRangePickerOpened) {
            val state = rememberDateRangePickerState()
            // The "MMMd" skeleton formats the selected dates as abbreviated month and day, in the
            // order the locale uses.
            val formatter = remember { DatePickerDefaults.dateFormatter(selectedDateSkeleton = "MMMd") }

            Column(
                modifier = Modifier
                    // Consumes clicks without a ripple so they don't reach the content below
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(AppColors.layer02, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, AppColors.divider, RoundedCornerShape(16.dp))
            ) {
                // The colours are passed by position, so each one binds to a parameter of
                // DatePickerDefaults.colors by order. Adding, removing or reordering an entry
                // shifts every colour after it.
                DateRangePicker(
                    state = state,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 12.dp),
                    dateFormatter = formatter,
                    title = {},
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        AppColors.borderRegular,
                        AppColors.contentSecondary,
                        AppColors.contentPrimary,
                        AppColors.contentPrimary,
                        AppColors.contentSecondary,
                        AppColors.contentSecondary,
                        AppColors.contentSecondary,
                        AppColors.contentSecondary,
                        AppColors.contentSecondary,
                        AppColors.contentPrimary,
                        AppColors.contentSecondary,
                        AppColors.contentOnColorPrimary,
                        AppColors.contentSecondary,
                        AppColors.contentAccent,
                        AppColors.contentSecondary,
                        AppColors.contentAccent,
                        AppColors.contentAccent,
                        AppColors.contentPrimary,
                        AppColors.layer01,
                    )
                )
                // A 1 dp line between the calendar and the buttons.
                Box(modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppColors.divider)
                )
                Row(
                    modifier = Modifier
                        .height(52.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel only closes the picker and sends no callback, so the current filter
                    // stays as it was.
                    SecondarySmallButton(
                        text = stringResource(R.string.action_cancel),
                        onClick = { isDateRangePickerOpened = false }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Done is enabled only when both ends of the range are chosen. Its onClick
                    // still checks both for null, then closes the picker and passes the start and
                    // end millis from the picker state.
                    PrimarySmallButton(
                        text = stringResource(R.string.data_confirmation_done),
                        onClick = {
                            state.selectedStartDateMillis
                                ?.let { startDate ->
                                    state.selectedEndDateMillis?.let { endDate ->
                                        isDateRangePickerOpened = false
                                        // Runs after the flag is cleared, so the picker is already
                                        // closing when the callback reacts.
                                        onDateRangeChosen(startDate, endDate)
                                    }
                                }
                        },
                        enabled = state.selectedStartDateMillis != null && state.selectedEndDateMillis != null
                    )
                }
            }
        }

        // The frame has the same 16 dp rounded background, clip and border as the picker card
        // above it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.layer02, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AppColors.divider, RoundedCornerShape(16.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Only the chips scroll, inside a weighted LazyRow, so the divider and calendar icon
            // stay fixed at the end of the strip.
            LazyRow(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    // This call returns a function, which is then invoked with this lazy item
                    // scope as its argument. The trailing 0 is passed as it stands.
                    MT5FilterRowTypeContent(filter, onTypeClick, isTypeContextMenuOpenedState, 0)(this)
                }
                item {
                    // The entry chip gets the shared x-position state and the entry menu flag, so
                    // it can place and open the entry menu.
                    MT5FilterItemContent(entryButtonXPositionState, filter, onEntryClick, isEntryContextMenuOpenedState)
                }
            }
            // A 1 dp vertical divider, 60 dp tall, between the scrolling chips and the calendar
            // icon.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(60.dp)
                    .background(AppColors.divider)
            )
            // Tapping opens the date picker. clickable comes before padding, so the whole 18 dp
            // padded area around the icon takes taps.
            Icon(
                imageVector = dateRange,
                contentDescription = "",
                modifier = Modifier
                    .clickable(onClick = { isDateRangePickerOpened = true })
                    .padding(18.dp),
                tint = AppColors.contentSecondary
            )
        }
    }
}

/**
 * An MT5 filter chip. On a tap it sends its current isSelected value, so the caller can tell a tap
 * on a selected chip, which shows a cancel icon, from a tap on an unselected one, which shows an
 * unfold icon.
 */
@Composable
fun MT5FilterItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onClick: (Boolean) -> Unit = { },
) {
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .background(
                if (isSelected)
                    AppColors.layerContrast
                else
                    AppColors.divider,
                RoundedCornerShape(10.dp),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Passes the selection state as it was when the chip was composed, not a toggled
                // value.
                onClick.invoke(isSelected)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val textStyle = TextStyle(
            color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            style = textStyle,
        )

        // A selected chip shows Cancel in the on-colour tint; an unselected one shows UnfoldMore
        // in the primary colour. Both icons are 20 dp and centred vertically.
        if (isSelected) {
            Icon(
                imageVector = Cancel,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = AppColors.contentOnColorPrimary,
            )
        } else {
            Icon(
                imageVector = UnfoldMore,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                tint = AppColors.contentPrimary,
            )
        }
    }
}

/**
 * A dropdown list of string-resource options. It is always expanded, so the caller shows or hides
 * it by composing it or not. It sits at the caller's x offset and 4 dp below its anchor.
 */
@Composable
fun ContextMenu(
    menuOptions: List<Pair<Int, Int?>>,
    xOffset: Dp,
    onFilterItemClicked: (Int) -> Unit = {},
    onDismiss: () -> Unit = { }
) {
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismiss,
        offset = DpOffset(xOffset, 4.dp),
        modifier = Modifier
            .background(color = AppColors.layer02, shape = RoundedCornerShape(4.dp)),
        properties = PopupProperties(
            focusable = true,
        )
    ) {
        // One item per option, in list order.
        for (option in menuOptions) {
            // A tap reports the option's title resource id first and then dismisses the menu. The
            // remember keys rebuild the lambda when the callbacks or the option change.
            val onClick = remember(onFilterItemClicked, option, onDismiss) {
                {
                    onFilterItemClicked(option.first)
                    onDismiss()
                }
            }
            ContextMenuItem(option.first, option.second, onClick)
        }
    }
}

/**
 * One menu row, 56 dp tall, with a title and an optional smaller-contrast subtitle, both from
 * string resources.
 */
@Composable
fun ContextMenuItem(
    @StringRes title: Int,
    @StringRes subtitle: Int? = null,
    onClick: () -> Unit = {},
) {
    DropdownMenuItem(
        {
            Column(
                Modifier.height(56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the first character is changed, title-cased with the default locale, so
                // "sell" becomes "Sell". Text that starts with an uppercase letter or a non-letter
                // stays as it is.
                Text(
                    text = stringResource(id = title).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    },
                    style = TextStyle(
                        color = AppColors.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                // The subtitle line is composed only when a resource id is given; otherwise the
                // title is centred alone.
                subtitle?.let {
                    Text(
                        text = stringResource(id = it),
                        style = TextStyle(
                            color = AppColors.contentSecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        },
        onClick,
        modifier = Modifier.fillMaxWidth()
    )
}
