/*
 * Holds reusable composable lambdas for the stocks questionnaire screen: a title text, a close
 * icon, a done icon and snackbar content. Each lambda is a property of this object, so it is built
 * once and the same instance is handed to every caller.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppColors
import compose.icons.done
import ru.alrevo.mobile.tradingplatform.R

@Suppress("OptionalUnit", "ClassName")
object `ComposableSingletons$StocksQuestionnaireFragmentKt` {
  /**
   * The title text comes from string resources and is drawn at 22 sp, normal weight, in
   * contentPrimary.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
      Text(text = stringResource(R.string.stocks_questionnaire_title), style = TextStyle(color = AppColors.contentPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal))
    }
  /**
   * No tint is passed, so Icon's default tint applies here.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_close_24dp), contentDescription = null)
    }
  /**
   * This icon matches the 24 dp size of the close icon and is tinted contentOnColorPrimary.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
      Icon(imageVector = done, contentDescription = null, modifier = Modifier.size(24.dp), tint = AppColors.contentOnColorPrimary)
    }
  /**
   * Only the message text is passed on, with a fixed true flag; any action label or duration in
   * the snackbar data is dropped.
   */
  internal val `lambda-4`: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
      QuestionnaireSnackBar(data.visuals.message, true)
    }
}
