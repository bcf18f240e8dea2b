/*
 * Keeps a composable lambda in an object field that shows the localized deals_history_for string
 * as text.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.alrevo.mobile.tradingplatform.R

public object ComposableSingletonsDealsHistoryWidgetsKt {
  /**
   * The 64 dp start inset is much wider than the 12 dp end inset, so the label begins well in from
   * the start edge.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Text(
          stringResource(R.string.deals_history_for),
          Modifier.padding(PaddingValues(start = 64.dp, end = 12.dp))
      )
  }
}
