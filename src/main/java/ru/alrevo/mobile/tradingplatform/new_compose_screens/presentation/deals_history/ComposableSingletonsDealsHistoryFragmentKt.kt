/*
 * Keeps ready-made composable lambdas as fields of one object so they can be reused rather than
 * rebuilt. One draws a snackbar message in negative colours, and two add a 72 dp spacer to a lazy
 * list.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles

object ComposableSingletonsDealsHistoryFragmentKt {
  /**
   * Draws the message from the given SnackbarData, inset 16 dp at each side and raised 88 dp from
   * the bottom of its container.
   */
  internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { data ->
      Snackbar(
          modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 88.dp),
          shape = RoundedCornerShape(4.dp),
          containerColor = AppColors.contentNegative,
          contentColor = AppColors.contentOnColorPrimary
      ) {
        // A long message is cut to two lines ending in an ellipsis, so the snackbar does not grow.
        Text(
            text = data.visuals.message,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.body02
        )
      }
  }

  /**
   * Called in a lazy list, this adds one blank item 72 dp tall.
   */
  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(72.dp))
  }

  /**
   * Does the same as `lambda-2`, as a separate lambda instance.
   */
  internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(72.dp))
  }
}
