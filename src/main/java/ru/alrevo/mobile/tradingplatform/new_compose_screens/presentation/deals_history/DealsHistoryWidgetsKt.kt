/*
 * Renders one row of a deals history list from an MT5DealModel, showing a leading icon, a title,
 * the volume with entry badges, the time and a colored amount. The model's dealType picks both the
 * icon and the title. BUY and SELL rows show the trading symbol, while balance, credit, commission
 * and every other type show a localized label. Entry and volume together decide which badge frames
 * the volume text, and valueSign picks the amount's color. The composable only reads the model and
 * keeps no state of its own.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.AppColors

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.ValueSign

@Composable
fun MT5HistoryItem(
    modifier: Modifier = Modifier,
    mt5DealModel: MT5DealModel,
) {
    // The caller's modifier applies to this outer column only. Below the content row it places a
    // divider inset 16 dp from the start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before height, so the 44 dp content area is surrounded by 16 dp on every
        // side, making the row 76 dp tall.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .height(44.dp)
                .fillMaxWidth()
        ) {
            Icon(
                painter = painterResource(
                    id =
                    when (mt5DealModel.dealType) {
                        DealsResponse.DealType.BUY -> R.drawable.ic_trade_buy
                        DealsResponse.DealType.SELL -> R.drawable.ic_trade_sell
                        DealsResponse.DealType.BALANCE -> R.drawable.ic_balance_order
                        DealsResponse.DealType.CREDIT -> R.drawable.ic_credit_order
                        DealsResponse.DealType.COMMISSION -> R.drawable.ic_comission_transaction
                        else -> R.drawable.ic_other_transaction
                    }
                ),
                contentDescription = "",
                tint = AppColors.contentTertiary,
            )


            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this box all the width left after the icon, the spacers and the
            // right-hand box. The right-hand box is measured first at its content width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                Text(
                    text =
                    when (mt5DealModel.dealType){
                        DealsResponse.DealType.BUY -> mt5DealModel.symbol
                        DealsResponse.DealType.SELL -> mt5DealModel.symbol
                        DealsResponse.DealType.BALANCE -> stringResource(R.string.deals_balance_order)
                        DealsResponse.DealType.CREDIT -> stringResource(R.string.order_item_credit_order_name)
                        DealsResponse.DealType.COMMISSION -> stringResource(R.string.deals_commission)
                        else -> stringResource(R.string.order_item_other_transaction_name)
                    },
                    modifier = Modifier.align(Alignment.TopStart),
                    color = AppColors.contentPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                ) {
                    // The IN badge sits before the volume and the OUT badge after it. Neither
                    // appears when volume is empty, so a deal with entry IN but an empty volume
                    // shows no badge.
                    if (mt5DealModel.entry == DealsResponse.Entry.IN && mt5DealModel.volume.isNotEmpty()) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_entry_in_badge),
                            contentDescription = "",
                            tint = AppColors.contentPrimary,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // This text is rendered even when volume is empty, leaving only an empty text
                    // at the bottom of the box.
                    Text(
                        text = mt5DealModel.volume,
                        color = AppColors.contentSecondary,
                        fontSize = 12.sp,
                    )
                    if (mt5DealModel.entry == DealsResponse.Entry.OUT && mt5DealModel.volume.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_entry_out_badge),
                            contentDescription = "",
                            tint = AppColors.contentPrimary
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(12.dp))

            // This box has no weight, so it takes the width its time and value strings need. Any
            // width pressure lands on the title box instead.
            Box(
                modifier = Modifier.fillMaxHeight()
            ) {
                Text(
                    text = mt5DealModel.time,
                    modifier = Modifier.align(Alignment.TopEnd),
                    color = AppColors.contentQuaternary,
                    fontSize = 12.sp,
                )
                Text(
                    text = mt5DealModel.value,
                    modifier = Modifier.align(Alignment.BottomEnd),
                    color = when (mt5DealModel.valueSign) {
                        ValueSign.POSITIVE -> AppColors.contentPositive
                        ValueSign.NEGATIVE -> AppColors.contentNegative
                        ValueSign.ZERO -> AppColors.contentPrimary
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // Divider line under the item
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(AppColors.borderRegular)
        )
    }
}
