/*
 * Keeps one reusable composable lambda that draws the close icon for the questionnaire detail
 * widgets.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.icons.close

/**
 * The backticked name with a dollar sign breaks class naming rules, hence the ClassName
 * suppression.
 */
@Suppress("OptionalUnit", "ClassName")
object `ComposableSingletons$DetailQuestionnaireWidgetsKt` {
  /**
   * The icon is 24 dp, tinted contentSecondary, with no content description, so accessibility
   * services get no label for it.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Icon(imageVector = close, contentDescription = null, modifier = Modifier.size(24.dp), tint = AppColors.contentSecondary)
    }
}
