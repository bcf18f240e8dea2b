/*
 * Renders trading-signal data as Compose UI: a compact fixed-width card for lists, a full-width
 * detail layout, a selectable chip for confidence filters, and a preview with sample signals. Both
 * signal layouts read one SignalsResponse.Signal and share one scheme: direction picks the
 * buy/sell label, the alignment of the open price and the rotation of the SignalLine icon.
 * priceChangeType picks the price chip's background and text colors. None of these functions hold
 * state; every click goes straight to a lambda the caller passes, and each lambda defaults to
 * doing nothing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.AppColors
import compose.AppTextStyles
import compose.widgets.SecondaryFillMaxButton

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

import utils.DateFormatUtils

/**
 * Renders three cards and one detail view from hand-built signals, covering each PriceChangeType
 * and both directions; the first card's long symbol is cut to one line with an ellipsis. Dates are
 * epoch seconds because the detail layout multiplies them by 1000 before formatting.
 */
@Preview
@Composable
fun Preview() {
    Column {
        SignalItem(
            SignalsResponse.Signal(
                entry = 1.2345,
                takeProfit = 1.4567,
                direction = SignalsResponse.Direction.BUY,
                confidence = 40,
                stopLoss = 1.3456,
                symbol = "EURUSDEURUSDEURUSD",
                publishDate = 1_710_912_053,
                expiryDate = 1_711_000_800,
                description = "Previous resistance at 1.7900 now becomes support. Our outlook is bullish. Preferred trade is " +
                        "to buy on dips. Risk/Reward would be poor to call a buy from current levels. " +
                        "20 4hour EMA is at 1.7903",
                price = "1.23681",
                priceChangeType = SignalsResponse.PriceChangeType.DEFAULT
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        SignalItem(
            SignalsResponse.Signal(
                entry = 1.2345,
                takeProfit = 1.4567,
                direction = SignalsResponse.Direction.BUY,
                confidence = 40,
                stopLoss = 1.3456,
                symbol = "EURUSD",
                publishDate = 1_710_912_053,
                expiryDate = 1_711_000_800,
                description = "Previous resistance at 1.7900 now becomes support. Our outlook is bullish. Preferred trade is " +
                        "to buy on dips. Risk/Reward would be poor to call a buy from current levels. " +
                        "20 4hour EMA is at 1.7903",
                price = "1.23681",
                priceChangeType = SignalsResponse.PriceChangeType.INCREASE
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        SignalItem(
            SignalsResponse.Signal(
                entry = 1.2345,
                takeProfit = 1.4567,
                direction = SignalsResponse.Direction.SELL,
                confidence = 40,
                stopLoss = 1.3456,
                symbol = "EURUSD",
                publishDate = 1_710_912_053,
                expiryDate = 1_711_000_800,
                description = "Previous resistance at 1.7900 now becomes support. Our outlook is bullish. Preferred trade is " +
                        "to buy on dips. Risk/Reward would be poor to call a buy from current levels. " +
                        "20 4hour EMA is at 1.7903",
                price = "1.42345",
                priceChangeType = SignalsResponse.PriceChangeType.DECREASE
            )
        )

        Spacer(modifier = Modifier.height(16.dp))
        SignalItemDetails(
            SignalsResponse.Signal(
                entry = 1.2345,
                takeProfit = 1.4567,
                direction = SignalsResponse.Direction.BUY,
                confidence = 40,
                stopLoss = 1.3456,
                symbol = "EURUSD",
                publishDate = 1_710_912_053,
                expiryDate = 1_711_000_800,
                description = "Previous resistance at 1.7900 now becomes support. Our outlook is bullish. Preferred trade is " +
                        "to buy on dips. Risk/Reward would be poor to call a buy from current levels. " +
                        "20 4hour EMA is at 1.7903",
                price = "1.23681",
                priceChangeType = SignalsResponse.PriceChangeType.DEFAULT
            )
        )
    }
}

/**
 * Compact 260 dp card for one signal: a header with the direction badge, the symbol and an
 * optional price, a divider, the SL / open / TP prices, the direction icon, the confidence line
 * and a fill-order button. A tap on the card calls onClickSignalItem; the button is wired to
 * onClickFillOrder.
 */
@Composable
fun SignalItem(
    signal: SignalsResponse.Signal,
    onClickSignalItem: () -> Unit = {},
    onClickFillOrder: () -> Unit = {}
) {
    // Modifier order matters: the border is drawn with the rounded shape, and clip then clips
    // everything after it. So the clickable's ripple stays inside the 16 dp corners; moving
    // clickable before clip would let the ripple draw square corners.
    Column(
        modifier = Modifier
            .width(260.dp)
            .border(1.dp, AppColors.borderRegular, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClickSignalItem),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header Row
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this inner row whatever width the price chip leaves. The chip keeps
            // its full text at the end, and a long symbol is cut with an ellipsis instead of
            // pushing the price out.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isBuy drives the label, the badge background and the text color together; any
                // direction other than BUY gets the sell label and the negative colors.
                val isBuy = signal.direction == SignalsResponse.Direction.BUY
                Text(
                    text = stringResource(if (isBuy) R.string.signals_buy else R.string.signals_sell),
                    modifier = Modifier
                        .background(if (isBuy) AppColors.layerPositive else AppColors.layerNegative, RoundedCornerShape(20.dp))
                        .padding(horizontal = 12.dp, vertical = 3.dp),
                    color = if (isBuy) AppColors.contentPositive else AppColors.contentNegative,
                    style = AppTextStyles.caption
                )

                Spacer(Modifier.width(12.dp))

                Text(
                    text = signal.symbol,
                    modifier = Modifier
                        .padding(vertical = 6.dp),
                    color = AppColors.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.caption
                )
            }

            // An empty price string hides the chip entirely, and the weighted inner row then fills
            // the whole header.
            if (signal.price.isNotEmpty()) {
                // The chip colors follow priceChangeType: INCREASE uses the positive layer and
                // content colors, DECREASE the negative ones, and DEFAULT the plain background
                // with primary text. These when blocks are used as values, so each must name every
                // PriceChangeType; a new constant needs a branch in both.
                Text(
                    text = signal.price,
                    modifier = Modifier
                        .background(
                            when (signal.priceChangeType) {
                                SignalsResponse.PriceChangeType.INCREASE -> AppColors.layerPositive
                                SignalsResponse.PriceChangeType.DECREASE -> AppColors.layerNegative
                                SignalsResponse.PriceChangeType.DEFAULT -> AppColors.background
                            }, RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = when (signal.priceChangeType) {
                        SignalsResponse.PriceChangeType.INCREASE -> AppColors.contentPositive
                        SignalsResponse.PriceChangeType.DECREASE -> AppColors.contentNegative
                        SignalsResponse.PriceChangeType.DEFAULT -> AppColors.contentPrimary
                    },
                    textAlign = TextAlign.End,
                    style = AppTextStyles.caption
                )
            }
        }

        // The padding comes before height, fillMaxWidth and background, so the 1 dp divider is
        // inset 16 dp on each side instead of spanning the card.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.borderRegular)
        )

        Spacer(Modifier.height(8.dp))

        // Text Fields Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Stop loss sits on the left, open in a fixed 90 dp box in the middle and take profit
            // on the right, with SpaceBetween spreading the three across the card. Values are
            // printed with toString, so no fixed number of decimals is applied.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "SL",
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
                Text(
                    text = signal.stopLoss.toString(),
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
            }

            // For BUY, the open label and value sit at the left of the 90 dp box; for any other
            // direction they sit at the right. The Row arrangement and the Column alignment must
            // change together to move both lines.
            Row (
                modifier = Modifier.width(90.dp),
                horizontalArrangement = if (signal.direction == SignalsResponse.Direction.BUY) Arrangement.Start else Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Column (
                    horizontalAlignment = if (signal.direction == SignalsResponse.Direction.BUY) Alignment.Start else Alignment.End
                ) {
                    Text(
                        text = stringResource(R.string.signals_open),
                        color = AppColors.contentSecondary,
                        style = AppTextStyles.caption
                    )

                    Text(
                        text = signal.entry.toString(),
                        color = AppColors.contentSecondary,
                        style = AppTextStyles.caption
                    )
                }
            }

            Column(
                modifier = Modifier.padding(end = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "TP",
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
                Text(
                    text = signal.takeProfit.toString(),
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon is drawn unrotated for BUY and turned 180 degrees for any other direction;
            // the empty contentDescription gives it no spoken label.
            Icon(
                imageVector = SignalLine,
                contentDescription = "",
                modifier = Modifier
                    .rotate(if (signal.direction == SignalsResponse.Direction.BUY) 0f else 180f),
                tint = AppColors.contentTertiary
            )
        }

        Spacer(Modifier.height(8.dp))

        // With confidence 40 this reads as the confidence string, a colon, a space and 40%; the
        // number is shown as given, with no clamping to 0..100.
        Text(
            text = "${stringResource(R.string.signals_confidence)}: ${signal.confidence}%",
            color = AppColors.contentSecondary,
            style = AppTextStyles.caption
        )

        // Because padding comes before height, the 32 dp height applies inside the 16 dp padding,
        // so the button takes 64 dp of vertical space in all.
        SecondaryFillMaxButton(
            modifier = Modifier
                .padding(16.dp)
                .height(32.dp),
            text = stringResource(R.string.signals_fill_order_ticket),
            onClick = onClickFillOrder
        )
    }
}

/**
 * Full-width detail layout for one signal: the same header, price row and icon as SignalItem with
 * larger text and spacing, then the published and expiry times, the optional description and the
 * fill-order button. The header label is plain text without the colored badge, and the symbol has
 * no line limit, so a long symbol wraps. Only the button is clickable.
 */
@Composable
fun SignalItemDetails(
    signal: SignalsResponse.Signal,
    onClickFillOrder: () -> Unit = {}
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header Row
        Row(
            modifier = Modifier.padding(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val isBuy = signal.direction == SignalsResponse.Direction.BUY

                Text(
                    text = stringResource(if (isBuy) R.string.signals_buy else R.string.signals_sell),
                    modifier = Modifier
                        .padding(vertical = 6.dp),
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.body01
                )

                Spacer(Modifier.width(6.dp))

                Text(
                    text = signal.symbol,
                    modifier = Modifier
                        .padding(vertical = 6.dp),
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.body01
                )
            }

            // As in the card, an empty price hides the chip; the color mapping is the same, but
            // the text uses headline02.
            if (signal.price.isNotEmpty()) {
                Text(
                    text = signal.price,
                    modifier = Modifier
                        .background(
                            when (signal.priceChangeType) {
                                SignalsResponse.PriceChangeType.INCREASE -> AppColors.layerPositive
                                SignalsResponse.PriceChangeType.DECREASE -> AppColors.layerNegative
                                SignalsResponse.PriceChangeType.DEFAULT -> AppColors.background
                            }, RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    color = when (signal.priceChangeType) {
                        SignalsResponse.PriceChangeType.INCREASE -> AppColors.contentPositive
                        SignalsResponse.PriceChangeType.DECREASE -> AppColors.contentNegative
                        SignalsResponse.PriceChangeType.DEFAULT -> AppColors.contentPrimary
                    },
                    textAlign = TextAlign.End,
                    style = AppTextStyles.headline02
                )
            }
        }

        // Dividers here are inset 32 dp to match the header padding. The later ones also take 16
        // dp vertical padding, which spaces them from their neighbours without separate spacers.
        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.borderRegular)
        )

        Spacer(Modifier.height(16.dp))

        // Text Fields Row
        Row(
            modifier = Modifier.width(300.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The SL / open / TP row is fixed at 300 dp instead of filling the width, so on wider
            // screens the column's centering keeps it in the middle.
            Column(
                modifier = Modifier.padding(start = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "SL",
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
                Text(
                    text = signal.stopLoss.toString(),
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
            }

            Row (
                modifier = Modifier.width(90.dp),
                horizontalArrangement = if (signal.direction == SignalsResponse.Direction.BUY) Arrangement.Start else Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Column (
                    horizontalAlignment = if (signal.direction == SignalsResponse.Direction.BUY) Alignment.Start else Alignment.End
                ) {
                    Text(
                        text = stringResource(R.string.signals_open),
                        color = AppColors.contentSecondary,
                        style = AppTextStyles.caption
                    )

                    Text(
                        text = signal.entry.toString(),
                        color = AppColors.contentSecondary,
                        style = AppTextStyles.caption
                    )
                }
            }

            Column(
                modifier = Modifier.padding(end = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "TP",
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
                Text(
                    text = signal.takeProfit.toString(),
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = SignalLine,
                contentDescription = "",
                modifier = Modifier
                    .rotate(if (signal.direction == SignalsResponse.Direction.BUY) 0f else 180f),
                tint = AppColors.contentTertiary
            )
        }

        Spacer(Modifier.height(16.dp))

        Text(
            text = "${stringResource(R.string.signals_confidence)}: ${signal.confidence}%",
            color = AppColors.contentSecondary,
            style = AppTextStyles.body02
        )

        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.borderRegular)
        )

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        ) {
            // weight(1f) lets the label take all free width and pushes the formatted time to the
            // right edge.
            Text(
                text = stringResource(R.string.signals_published),
                modifier = Modifier.weight(1f),
                color = AppColors.contentPrimary,
                style = AppTextStyles.body02
            )
            // publishDate is treated as epoch seconds: times 1000 gives the milliseconds that
            // millisToFormattedDate takes. That call runs twice, with DEFAULT_TIME_SHORT and with
            // DEFAULT_DATE, and the results are joined as time, comma, date. For the preview,
            // 1_710_912_053 becomes 1_710_912_053_000 ms.
            Text(
                text = "${with(DateFormatUtils) { (signal.publishDate * 1000).millisToFormattedDate(DEFAULT_TIME_SHORT) }}, " +
                        "${with(DateFormatUtils) { (signal.publishDate * 1000).millisToFormattedDate(DEFAULT_DATE) }}",
                color = AppColors.contentPrimary,
                style = AppTextStyles.body02
            )
        }

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        ) {
            Text(
                text = stringResource(R.string.signals_expires),
                modifier = Modifier.weight(1f),
                color = AppColors.contentPrimary,
                style = AppTextStyles.body02
            )
            // Expiry uses the same seconds-to-milliseconds step and the same time, comma, date
            // order as the published row; for the preview, 1_711_000_800 becomes 1_711_000_800_000
            // ms.
            Text(
                text = "${with(DateFormatUtils) { (signal.expiryDate * 1000).millisToFormattedDate(DEFAULT_TIME_SHORT) }}, " +
                        "${with(DateFormatUtils) { (signal.expiryDate * 1000).millisToFormattedDate(DEFAULT_DATE) }}",
                color = AppColors.contentPrimary,
                style = AppTextStyles.body02
            )
        }

        Box(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.borderRegular)
        )

        // When description is null, the text and its trailing divider are both skipped, leaving
        // only the divider above between the dates and the button. An empty string still renders a
        // blank text and a divider. align(Alignment.Start) overrides the column's centering so the
        // paragraph starts at the left inset.
        signal.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .align(Alignment.Start),
                color = AppColors.contentPrimary,
                style = AppTextStyles.body02
            )

            Box(
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppColors.borderRegular)
            )
        }

        // Unlike the card's button, this one gets no fixed height; the 48 dp spacer after it
        // leaves room at the bottom of the layout.
        SecondaryFillMaxButton(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            text = stringResource(R.string.signals_fill_order_ticket),
            onClick = onClickFillOrder
        )

        Spacer(Modifier.height(48.dp))
    }
}

/**
 * Chip for one confidence filter. The caller decides isSelected and handles onClick, so the chip
 * keeps no selection of its own.
 */
@Composable
fun SignalFilterItem(
    confidence: Confidence,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // C_20 to C_60 show only the percentage, C_80 puts the confidence string before it, and
    // VIEW_ALL uses its own string. The when is a value, so each Confidence constant needs a
    // branch here.
    val text = when (confidence) {
        Confidence.C_20 -> "20%"
        Confidence.C_40 -> "40%"
        Confidence.C_60 -> "60%"
        Confidence.C_80 -> "${stringResource(R.string.signals_confidence)} 80%"
        Confidence.VIEW_ALL -> stringResource(R.string.signals_view_all)
    }
    // The text color flips with selection: contentOnColorPrimary over the layerContrast background
    // when selected, and contentPrimary over divider otherwise.
    val textStyle =
        TextStyle(
            color = if (isSelected) AppColors.contentOnColorPrimary else AppColors.contentPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    // remember keeps one interaction source across recompositions. With indication = null below,
    // it serves only the clickable, and no ripple is drawn on tap.
    val interactiosSource = remember { MutableInteractionSource() }

    // The caller's modifier comes first, so its size or spacing applies outside the background.
    // The order background, then clickable, then padding makes the whole padded chip colored and
    // tappable, not just the glyphs.
    Text(
        text = text,
        modifier = modifier
            .background(
                if (isSelected) AppColors.layerContrast else AppColors.divider,
                RoundedCornerShape(10.dp)
            )
            .clickable(interactionSource = interactiosSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = textStyle
    )
}
