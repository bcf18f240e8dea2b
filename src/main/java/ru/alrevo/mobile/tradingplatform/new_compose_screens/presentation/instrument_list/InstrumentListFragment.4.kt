package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import base.BaseComposeFragment
import compose.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InstrumentListFragment : BaseComposeFragment() {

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
        // Swipeable anchors are in pixels, so the 72dp reveal width is converted with the current
        // density. At anchor 1 the content rests 72dp to the right and uncovers the action icon.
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
        // Releasing a drag past 30% of the distance between anchors (about 21.6dp of the 72dp)
        // settles on the other anchor; shorter drags snap back. The background fills only the area
        // that the sliding content uncovers.
        val swipeModifier = Modifier
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            )
            .background(swipeBackgroundColor)

        // Children are drawn in order, so the icon sits under the content box and is visible only
        // while the content is offset.
        Box(modifier = swipeModifier) {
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
                            // isItemInFavorites is captured when this lambda is composed, so one
                            // tap fires exactly one of the two callbacks. The row then slides
                            // closed.
                            if (isItemInFavorites) {
                                onRemoveFromFavoritesClicked(instrument.name)
                            } else {
                                onAddToFavoritesClicked(instrument.name)
                            }
                            // animateTo suspends, which is why the click launches on the passed
                            // scope instead of running inline.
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
                        // Reading the swipe offset inside the offset lambda defers it to layout,
                        // so dragging moves the content without recomposing the row. The value
                        // ranges from 0 to the reveal width in pixels.
                        val calculatedOffset = swipeState.offset.value
                        IntOffset(calculatedOffset.roundToInt(), 0)
                    }
                    .fillMaxWidth()
            ) {
                val backgroundColor = if (isMultiSelectEnabled && instrument.isSelected) {
                    // The translucent selection layer is flattened onto the page background into
                    // an opaque colour. A translucent fill would let the swipe background
                    // underneath show through the row.
                    Color(ColorUtils.compositeColors(AppColors.layerTranslucent.toArgb(), AppColors.background.toArgb()))
                } else {
                    AppColors.background
                }

                val itemVerticalAlignment = Alignment.CenterVertically
                // The caller's modifier applies to the sliding content, not to the swipe
                // container.
                val itemModifier = modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                // The lambdas are remembered with their inputs as keys, so recomposition keeps the
                // same instances until a callback or the instrument changes.
                val onLongClickAction = remember(onLongClicked, instrument) {
                    { onLongClicked(instrument.name) }
                }
                // In multi-select mode a tap toggles selection instead of opening the instrument.
                val clickAction = remember(isMultiSelectEnabled, onSelected, instrument, onClicked) {
                    {
                        if (isMultiSelectEnabled) {
                            onSelected(instrument.name)
                        } else {
                            onClicked(instrument.name)
                        }
                    }
                }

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
                        // The new checked value is ignored. Checking reports the same selection
                        // toggle as tapping the row, and the displayed state always comes from
                        // instrument.isSelected.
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
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    InstrumentIcons(instrument.fromUrl, instrument.toUrl, placeholderPainter = painterPlaceholder)
                    val colPaddingStart = 12.dp
                    val colPaddingEnd = 8.dp
                    // Weight 1f gives this column all width left after the icons and the quotation
                    // column, so long names ellipsize instead of pushing the price off screen.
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

                        // The secondary line appears only when the localized name differs from the
                        // raw name, so the same text is not shown twice.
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

                        if (isTodayChangeFeatureEnabled) {
                            Spacer(modifier = Modifier.height(2.dp))

                            // Any instrument not flagged positive, including one whose change is
                            // zero, uses the negative colours.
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
                    // The info action is hidden during multi-select, so taps there only affect
                    // selection.
                    if (!isMultiSelectEnabled) {
                        Spacer(modifier = Modifier.width(12.dp))
                        val tint = AppColors.contentTertiary
                        val interactionSource = remember { MutableInteractionSource() }
                        // An unbounded ripple lets the touch feedback spread beyond the small
                        // icon's bounds.
                        val indication = rememberRipple(bounded = false)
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
}
