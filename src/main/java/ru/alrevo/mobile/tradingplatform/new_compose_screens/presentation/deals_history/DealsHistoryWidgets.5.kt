package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.icons.dateRange
import compose.widgets.PrimarySmallButton
import compose.widgets.SecondarySmallButton

import extensions.pxToDp

import ru.alrevo.mobile.tradingplatform.R

/**
 * Filter strip of the MT5 deals history: deal type and entry menus and a date range picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MT5FilterRow(
    modifier: Modifier = Modifier,
    filter: MT5HistoryFilter = MT5HistoryFilter(),
    onTypeClick: (type: MT5HistoryFilterDealType) -> Unit = {},
    onEntryClick: (entry: MT5HistoryFilterEntry) -> Unit = {},
    onDateRangeChosen: (from: Long, to: Long) -> Unit = { _, _ -> },
) {
    // These flags live only in this composition. They reset to closed if the strip leaves and
    // re-enters composition.
    var isTypeContextMenuOpened by remember { mutableStateOf(false) }
    var isEntryContextMenuOpened by remember { mutableStateOf(false) }
    var isDateRangePickerOpened by remember { mutableStateOf(false) }
    // This is a raw pixel value. It stays 0 until the Entry chip reports its position, so before
    // that the menu opens at the left edge.
    var entryButtonXPosition by remember { mutableStateOf(0F) }

    // The menus and the picker are emitted before the filter row, so they are laid out above it in
    // this Column.
    Column(modifier = modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp)) {
        if (isTypeContextMenuOpened) {
            val typeOptions: List<Pair<Int, Int?>> =
                MT5HistoryFilterDealType.entries.map {
                    Pair(
                        first = it.nameResId,
                        second = when (it) {
                            // Only OTHER carries a second line, the commission and taxes hint.
                            // Every other type has null there.
                            MT5HistoryFilterDealType.OTHER -> R.string.deals_commission_taxes
                            else -> null
                        }
                    )
                }

            // The 12.dp offset matches the LazyRow's start content padding, which is where the
            // first chip, the type chip, starts. On select, the resource id is mapped back to the
            // first enum entry with that `nameResId`. An id with no match is ignored.
            ContextMenu(
                menuOptions = typeOptions,
                xOffset = 12.dp,
                onSelect = { resId ->
                    MT5HistoryFilterDealType.entries.firstOrNull { it.nameResId == resId }?.let(onTypeClick)
                },
                onDismiss = { isTypeContextMenuOpened = false }
            )
        }

        if (isEntryContextMenuOpened) {
            // The menu is placed at the pixel x position reported by the Entry chip, converted to
            // dp, so it lines up under that chip. Dismissing clears both menu flags.
            ContextMenu(
                menuOptions = MT5HistoryFilterEntry.entries.map {
                    Pair(
                        first = it.nameResId,
                        second = null
                    )
                },
                xOffset = entryButtonXPosition.pxToDp(),
                onSelect = { resId ->
                    MT5HistoryFilterEntry.entries.firstOrNull { it.nameResId == resId }?.let(onEntryClick)
                },
                onDismiss = {
                    isTypeContextMenuOpened = false
                    isEntryContextMenuOpened = false
                }
            )
        }

        if (isDateRangePickerOpened) {
            // This state is remembered inside the `if`, so it is dropped when the picker closes.
            // Reopening the picker starts with no dates selected.
            val state = rememberDateRangePickerState()
            // The "MMMd" skeleton shows the abbreviated month and day, for example "Mar 5" in an
            // English locale.
            val formatter = remember { DatePickerFormatter(selectedDateSkeleton = "MMMd") }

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
                // The colors are passed by position, so each value lands in the slot of the same
                // index in `DatePickerDefaults.colors`. Inserting or reordering an argument shifts
                // every later color into a different slot.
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
                    SecondarySmallButton(
                        text = stringResource(R.string.action_cancel),
                        onClick = { isDateRangePickerOpened = false }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // `enabled` mirrors the null checks in `onClick`, so Done can only fire once
                    // both ends of the range are picked.
                    PrimarySmallButton(
                        text = stringResource(R.string.data_confirmation_done),
                        onClick = {
                            state.selectedStartDateMillis
                                ?.let { startDate ->
                                    state.selectedEndDateMillis?.let { endDate ->
                                        isDateRangePickerOpened = false
                                        // Both bounds are non-null here. The picker is closed
                                        // before the callback runs, and the callback receives the
                                        // raw epoch milliseconds from the picker state.
                                        onDateRangeChosen(startDate, endDate)
                                    }
                                }
                        },
                        enabled = state.selectedStartDateMillis != null && state.selectedEndDateMillis != null
                    )
                }
            }
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.layer02, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AppColors.divider, RoundedCornerShape(16.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The weight lets the chips take the remaining width and scroll, while the divider and
            // calendar icon stay fixed at the end.
            LazyRow(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    TypeFilterItem(
                        filter = filter,
                        onTypeClick = onTypeClick,
                        toggleTypeContextMenu = { isTypeContextMenuOpened = it }
                    )
                }
                item {
                    EntryFilterItem(
                        updateButtonXPosition = { entryButtonXPosition = it },
                        filter = filter,
                        onEntryClick = onEntryClick,
                        toggleEntryContextMenu = { isEntryContextMenuOpened = it }
                    )
                }
            }
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(60.dp)
                    .background(AppColors.divider)
            )
            // The icon only opens the picker. It is closed by Cancel or by a completed Done.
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
