/*
 * Builds a two-line title block from the deal details UI state, with the instrument symbol on top
 * and a caption describing the trade direction beneath it. The content is an extension on
 * AnimatedVisibilityScope, so it can only be called from inside an AnimatedVisibility content
 * block. Labels are resolved through the fragment's getString, so the fragment must be attached to
 * a context when this composes.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.response.DealsResponse

internal class DealDetailsScreenContentLambda(
  private val uiState: DealDetailsUIState,
  private val fragment: DealDetailsFragment,
) {
  @Composable
  operator fun AnimatedVisibilityScope.invoke() {
    // Only the MT4 and MT5 deal states carry a symbol, and any other screen state produces an
    // empty title.
    val symbol = when (val state = uiState.screenState) {
      is ScreenState.MT4DealInfo -> state.symbol
      is ScreenState.MT5DealInfo -> state.symbol
      else -> ""
    }
    val tradeModeText = when (val state = uiState.screenState) {
      is ScreenState.MT4DealInfo -> when (state.orderType) {
        OrderType.BUY -> fragment.getString(R.string.deals_buy)
        OrderType.SELL -> fragment.getString(R.string.deals_sell)
      }

      is ScreenState.MT5DealInfo -> {
        when (state.orderType) {
          OrderType.BUY -> fragment.getString(R.string.deals_buy)
          OrderType.SELL -> fragment.getString(R.string.deals_sell)
        } + when (state.entry) {
          DealsResponse.Entry.IN -> ", " + fragment.getString(R.string.deals_in)
          DealsResponse.Entry.OUT -> ", " + fragment.getString(R.string.deals_out)
          else -> ""
        }
      }

      else -> ""
    }
    Column(
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        modifier = Modifier.padding(end = 16.dp),
        style = AppTextStyles.screenTitle,
        color = AppColors.contentPrimary,
        text = symbol,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      Text(
        modifier = Modifier.padding(end = 16.dp),
        style = AppTextStyles.caption,
        color = AppColors.contentSecondary,
        text = tradeModeText,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
  }
}
