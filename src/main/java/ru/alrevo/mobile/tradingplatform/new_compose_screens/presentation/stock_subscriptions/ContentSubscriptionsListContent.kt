/*
 * Builds the rows of a lazy column from nullable account flags and a subscription list. Rows are
 * added in a fixed order: optional warning items, a fixed item from lambda1, one card per
 * subscription, then a fixed item from lambda2. Each card gets click handlers that capture the
 * fragment and that card's subscription.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

// Content of the subscriptions list: account warnings, hint, one card per
// subscription (with a note for suspended ones) and the footer.
internal class ContentSubscriptionsListContent(
    private val isStockTradingAvailable: Boolean?,
    private val isAccountApproved: Boolean?,
    private val isStockCFDFilled: Boolean?,
    private val isAccountActive: Boolean?,
    private val accountCurrency: String?,
    private val minDeposit: Long?,
    private val subscriptions: List<StockSubscription>,
    private val fragment: StockSubscriptionsFragment,
    private val stockDefaultPlaceHolder: Painter,
) : (LazyListScope) -> Unit {

    /**
     * Rows appear on screen in the order they are appended here.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Both flags must be explicitly false, so a null means no item: trading null with approved
        // false shows nothing.
        if (isStockTradingAvailable == false && isAccountApproved == false) {
            lazyColumn.item {
                VerifyIdentityItem(fragment)(this)
            }
        }
        // The reverse test: the item shows unless the flag is explicitly true, so both null and
        // false show it.
        if (isStockCFDFilled != true) {
            lazyColumn.item {
                QuestionnaireItem(fragment)(this)
            }
        }
        // The non-null checks let currency and deposit be smart-cast to non-null types for
        // DepositItem; if either is null, no item is added even for an inactive account.
        if (isAccountActive == false && accountCurrency != null && minDeposit != null) {
            lazyColumn.item {
                DepositItem(fragment, accountCurrency, minDeposit)(this)
            }
        }
        lazyColumn.item(content = lambda1)
        // Every row shares a null content type and no key is given, so rows are identified by
        // their position.
        lazyColumn.items(
            items = subscriptions,
            contentType = { null },
        ) { subscription ->
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // A 16 dp spacer comes before every card, the first one included.
            fragment.StockSubscriptionCard(
                subscription = subscription,
                onSubscribeClick = SubscriptionItemClick(isStockTradingAvailable, fragment, subscription),
                onCancelClick = ShowCancelSubscriptionDialogAction(fragment, subscription),
                onHelpClick = NavigateToSupportAction(fragment),
                modifier = Modifier.fillMaxWidth(),
                stockDefaultPlaceHolder = stockDefaultPlaceHolder,
            )
            // Only suspended subscriptions get the extra note below their card.
            if (subscription.status == StockSubscription.Status.SUSPENDED) {
                androidx.compose.material3.Text(
                    text = androidx.compose.ui.res.stringResource(
                        id = ru.alrevo.mobile.tradingplatform.R.string.stock_subscription_suspend_status_description
                    ),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = compose.AppColors.contentTertiary,
                    style = androidx.compose.ui.text.TextStyle.Default.copy(
                        fontSize = androidx.compose.ui.unit.TextUnit(12f, androidx.compose.ui.unit.TextUnitType.Sp),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                    ),
                )
            }
        }
        // Appended even when the subscription list is empty.
        lazyColumn.item(content = lambda2)
    }
}
