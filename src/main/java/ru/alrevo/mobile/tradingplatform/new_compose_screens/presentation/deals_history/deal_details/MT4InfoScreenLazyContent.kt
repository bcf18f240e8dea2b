/*
 * Builds the list content of the MT4 deal details screen. When invoked with a LazyListScope, it
 * adds two items: the first runs MT4InfoScreenItemLambda, and the second is a column of labelled
 * rows with profit, order fields and then opening, closing and commission sections. Every value is
 * read from the mT4DealInfo given at construction, so showing a different deal needs a new
 * instance. Implementing Function1 lets an instance be passed wherever a LazyListScope content
 * lambda is expected.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.mobile.tradingplatform.R

/**
 * Being a plain Function1 rather than a lambda keeps the captured deal info in a named field.
 */
class MT4InfoScreenLazyContent(private val mT4DealInfo: ScreenState.MT4DealInfo):Function1<LazyListScope, kotlin.Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // The with block brings the lambda object into scope, so its invoke is called with the
        // item's LazyItemScope available as a receiver.
        lazyColumn.item { with(MT4InfoScreenItemLambda(mT4DealInfo)) { invoke() } }
        lazyColumn.item {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                // The profit row is skipped when profitValue is null, but the 24dp spacer below
                // still renders, leaving only the 40dp and 24dp gaps.
                mT4DealInfo.profitValue?.let { ProfitItem(it, mT4DealInfo.valueSign) }
                Spacer(modifier = Modifier.height(24.dp))
                DealDetailsItem(
                    title = stringResource(id = R.string.order_details_order_number),
                    content = mT4DealInfo.tradesNumber
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.order_details_stop_loss),
                    content = mT4DealInfo.stopLoss
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.order_details_take_profit),
                    content = mT4DealInfo.takeProfit
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.order_details_order_comment),
                    content = mT4DealInfo.comment
                )
                // The three section headers share this padding, so the 24dp top gap is what
                // separates each section from the rows above it.
                Text(
                    text = stringResource(id = R.string.deals_opening),
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 0.dp, bottom = 8.dp),
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.headline02
                )
                // The same date and price titles are reused for the opening and closing sections,
                // so only the preceding header tells them apart.
                DealDetailsItem(
                    title = stringResource(id = R.string.deals_date),
                    content = mT4DealInfo.openingDate
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.deals_price),
                    content = mT4DealInfo.openingPrice
                )
                Text(
                    text = stringResource(id = R.string.deals_closing),
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 0.dp, bottom = 8.dp),
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.headline02
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.deals_date),
                    content = mT4DealInfo.closingDate
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.deals_price),
                    content = mT4DealInfo.closingPrice
                )
                Text(
                    text = stringResource(id = R.string.deals_commission),
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 0.dp, bottom = 8.dp),
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.headline02
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.order_details_operation_commission),
                    content = mT4DealInfo.commissionsForCompletedTransaction
                )
                DealDetailsItem(
                    title = stringResource(id = R.string.order_details_transfer_commission),
                    content = mT4DealInfo.commissionsForTransferringPositions
                )
                // Adds a bottom gap after the last commission row so the list does not end flush
                // against it.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
