/*
 * Builds the LazyColumn content for an MT5 deal's details: the header, profit, deal content and
 * related-deals title always come first, followed by one of three related-deals states. A
 * retrieval failure shows a message with a refresh button, loading shows a loader, and otherwise
 * the deals are listed with a footer. The two MutableState parameters belong to the caller and are
 * written only when a related deal is tapped, handing that deal to a bottom sheet.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.widgets.SecondarySmallButton

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.LoaderItem
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.MT5HistoryItem

fun MT5InfoScreenContentLambda(
    mT5DealInfo: ScreenState.MT5DealInfo,
    fragment: DealDetailsFragment,
    showBottomSheetDialog: MutableState<Boolean>,
    bottomSheetDialogDealModel: MutableState<ScreenState.MT5DealInfo?>
): LazyListScope.() -> Unit = {
    item {
        with(MT5InfoHeaderItem(fragment, mT5DealInfo)) { invoke() }
    }
    item(content = fragment.MT5InfoProfitItem(mT5DealInfo))
    item(content = fragment.MT5InfoDealContent(mT5DealInfo))
    item(content = fragment.MT5InfoRelatedDealsTitle(mT5DealInfo))
    if (mT5DealInfo.failedToRetrieveRelatedDeals) {
        // The failure flag is checked first, so a failed retrieval hides the loader and any stored
        // deals even if relatedDealsLoading is also set.
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.deals_failed_retrieve_data),
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = AppColors.contentTertiary,
                    style = AppTextStyles.body01
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The click handler is built by fragment.MT5RefreshRelatedDealsAction() while this
                // item composes, not when the button is pressed.
                SecondarySmallButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.stocks_questionnaire_refresh),
                    onClick = fragment.MT5RefreshRelatedDealsAction()
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    } else {
        if (mT5DealInfo.relatedDealsLoading) {
            item {
                LoaderItem()
            }
        } else {
            val deals = mT5DealInfo.relatedDeals
            // A null or empty list adds no items, not even the footer spacer, so nothing follows
            // the title.
            if (!deals.isNullOrEmpty()) {
                // With 20 deals, only index 19 triggers loadNextBatchOfDeals, and it does so each
                // time that item is composed.
                deals.forEachIndexed { index, model ->
                    item {
                        // Reaching the last related deal requests the next page
                        if (index == mT5DealInfo.relatedDeals.size - 1) {
                            fragment.viewModel.loadNextBatchOfDeals()
                        }
                        MT5HistoryItem(
                            modifier = Modifier.clickable {
                                // Tapping sets both caller-owned states: the flag to show the
                                // sheet and the tapped deal converted with toMT5DealInfo.
                                showBottomSheetDialog.value = true
                                bottomSheetDialogDealModel.value = model.toMT5DealInfo()
                            },
                            mt5DealModel = model
                        )
                    }
                }
                // The footer shows a loader while the next page is being appended, and otherwise
                // leaves 76 dp of bottom space.
                item {
                    if (mT5DealInfo.isAppendLoading) {
                        LoaderItem()
                    } else {
                        Spacer(modifier = Modifier.height(76.dp))
                    }
                }
            }
        }
    }
}
