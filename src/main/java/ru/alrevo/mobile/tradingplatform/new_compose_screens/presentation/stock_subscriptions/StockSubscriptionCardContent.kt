/*
 * Renders the body of one stock subscription card: a header row with the stock image and one
 * status-driven action, then the subscription name, then a small details line. Content is an
 * extension on ColumnScope, so it can only be called inside a Column. It holds no state and
 * reports user actions only through its three callbacks. The status and control fields pick which
 * single action appears in the header, and status also decides what suffix is added to the details
 * line.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import compose.AppColors
import compose.widgets.CancelSubscriptionButton
import compose.widgets.PrimaryButton
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscriptionPeriod

/**
 * The caller's modifier is applied to the outer Column and again to the Row and both Texts.
 * Anything it carries, such as padding or a background, therefore repeats on each child.
 */
@Composable
internal fun ColumnScope.Content(
    modifier: Modifier,
    subscription: StockSubscription,
    stockDefaultPlaceHolder: Painter,
    onSubscribeClick: () -> Unit,
    onHelpClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The end inset of 8dp is smaller than the start inset of 16dp. The help icon adds its own 8dp
    // end padding to make up the difference.
    Column(
        modifier = modifier.padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same painter is used while loading and when loading fails, so a missing or
            // broken image still shows a 36dp circle.
            AsyncImage(
                model = subscription.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                placeholder = stockDefaultPlaceHolder,
                error = stockDefaultPlaceHolder,
                contentScale = ContentScale.Crop
            )
            // NOT_ACTIVE shows Subscribe. ACTIVE with VIEW control shows the help icon. Every
            // other combination shows Cancel, for example ACTIVE with another control, or
            // SUSPENDED.
            if (subscription.status == StockSubscription.Status.NOT_ACTIVE) {
                PrimaryButton(
                    modifier = Modifier.height(28.dp),
                    text = stringResource(R.string.stock_subscribe_action),
                    onClick = onSubscribeClick
                )
            } else if (subscription.status == StockSubscription.Status.ACTIVE
                && subscription.control == StockSubscription.Control.VIEW
            ) {
                // Padding comes before clickable, so the 8dp end gap lies outside the tappable
                // area.
                Icon(
                    painter = painterResource(R.drawable.ic_help_20),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 0.dp, end = 8.dp)
                        .clickable(
                            onClick = {
                                onHelpClick()
                            }
                        ),
                    tint = AppColors.contentAccent
                )
            } else {
                CancelSubscriptionButton(
                    modifier = Modifier.height(28.dp),
                    text = stringResource(R.string.stock_cancel_subscription_action),
                    onClick = onCancelClick
                )
            }
        }

        Text(
            text = subscription.name,
            modifier = modifier.padding(start = 0.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        )

        Text(
            text = buildAnnotatedString {
                // Only the CUSTOM period label takes a format argument. If periodCustom is null,
                // an empty string is passed, so the label is still formatted rather than failing.
                val periodLabel = if (subscription.period != StockSubscriptionPeriod.CUSTOM) {
                    stringResource(subscription.period.labelResId)
                } else {
                    stringResource(
                        subscription.period.labelResId,
                        subscription.periodCustom ?: ""
                    )
                }
                // The arguments must match the placeholder order in the resource: amount, price,
                // currency, period label.
                append(
                    stringResource(
                        R.string.stock_subscription_item_details,
                        subscription.symbolsAmount,
                        subscription.price,
                        subscription.priceCurrency,
                        periodLabel
                    )
                )
                // Only ACTIVE and SUSPENDED add a suffix after a " • " separator. Any other status
                // leaves the details line as it is.
                when (subscription.status) {
                    StockSubscription.Status.ACTIVE -> {
                        append(" • ")
                        // The expiry date is passed through to the resource as is. Any date
                        // formatting happens before it reaches this composable.
                        append(stringResource(R.string.stock_subscription_expire_date, subscription.dateExpire))
                    }
                    StockSubscription.Status.SUSPENDED -> {
                        append(" • ")
                        // Only the suspended label gets the warning colour. The rest of the line
                        // keeps the Text colour.
                        withStyle(
                            SpanStyle(color = AppColors.contentWarning)
                        ) {
                            append(stringResource(R.string.stock_subscription_suspended_status_label))
                        }
                    }
                    else -> Unit
                }
            },
            modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        )
    }
}
