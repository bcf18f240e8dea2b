/*
 * Renders the header item for an MT4 deal inside a lazy list. It stacks a centered buy or sell
 * icon, the symbol and the volume caption from the top, with fixed spacing between them. It is an
 * extension on LazyItemScope, so it can only be invoked from within a lazy list item block. The
 * deal data is fixed at construction, so showing a different deal needs a new instance.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.mobile.tradingplatform.R

internal class MT4InfoScreenItemLambda(
  private val mT4DealInfo: ScreenState.MT4DealInfo,
) {
  @Composable
  operator fun LazyItemScope.invoke() {
    val screenState = mT4DealInfo
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Spacer(modifier = Modifier.height(16.dp))
      // Any order type other than BUY gets the sell icon, so a new order type added later would be
      // drawn as a sell.
      Icon(
        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
        painter = painterResource(
          id = if (screenState.orderType == OrderType.BUY) R.drawable.ic_trade_buy
          else R.drawable.ic_trade_sell
        ),
        contentDescription = "",
        tint = AppColors.contentTertiary
      )
      Spacer(modifier = Modifier.height(8.dp))
      // A long symbol can wrap over several lines here, unlike the one-line ellipsized symbol
      // shown by DealDetailsScreenContentLambda.
      Text(
        modifier = Modifier
          .align(alignment = Alignment.CenterHorizontally)
          .padding(horizontal = 16.dp),
        style = AppTextStyles.title01,
        color = AppColors.contentPrimary,
        text = screenState.symbol,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
        style = AppTextStyles.caption,
        color = AppColors.contentSecondary,
        text = screenState.volume
      )
    }
  }
}
