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
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.DealType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.OrderType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details.ValueSign

/**
 * One MT4 history row: deal icon, symbol and description, time and value coloured
 * by [ValueSign], with a divider below.
 */
@Composable
fun MT4HistoryItem(
    modifier: Modifier = Modifier, mT4HistoryModel: MT4HistoryModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before height, so the content area is 44dp and the whole row is 76dp
        // tall. The fillMaxHeight children below fill only those 44dp.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .height(44.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both when expressions are exhaustive over the enums with no else branch, so adding a
            // DealType or OrderType value will not compile until it gets an icon here.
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
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = AppColors.contentTertiary
            )
            Spacer(Modifier.width(12.dp))
            // The weight gives this column whatever width the icon and the time/value column
            // leave. A long symbol is then ellipsized instead of pushing the right column off
            // screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Only trade orders show the model's symbol. Every other deal type shows a fixed
                // localized label in its place.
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
                Text(
                    text = symbol,
                    modifier = Modifier
                        .align(Alignment.TopStart),
                    color = AppColors.contentPrimary,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The symbol is pinned to the top and the description to the bottom of the same
                // 44dp box, so they never share a line.
                Text(
                    text = mT4HistoryModel.description,
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = AppColors.contentSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.width(12.dp))
            // This box wraps to the wider of time and value. Both are aligned to its end, so their
            // right edges line up.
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
                // A zero value keeps the primary colour, so only non-zero amounts are shown green
                // or red.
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
        // This is the divider. The start padding comes before fillMaxWidth, so the line is inset
        // 16dp on the left but still reaches the right edge.
        Box(modifier = Modifier
            .padding(start = 16.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(AppColors.borderRegular))
    }
}
