/*
 * Holds the fixed composable pieces of the documents main screen as single shared lambdas: the
 * title text, the back arrow icon, the snackbar renderer and the full-screen progress indicator.
 * None of them reads state from outside, so each is created once and reused wherever its slot is
 * filled.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.documents_main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.icons.ArrowBack
import compose.utils.SnackBarEvent
import compose.widgets.CommonSnackBar
import compose.widgets.ProgressBarFullScreen

import ru.alrevo.accountComponent.R

object ComposableSingletonsDocumentsMainScreenKt {
  internal val lambda1: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.document_center_title),
      color = AppColors.contentPrimary,
      style = AppTextStyles.screenTitle
    )
  }

  internal val lambda2: @Composable () -> Unit = {
    Icon(
      imageVector = ArrowBack,
      contentDescription = "",
      tint = AppColors.contentSecondary
    )
  }

  /**
   * Visuals of any other type render as non-error. The message always comes from the visuals, and
   * the 16 dp bottom padding keeps the bar off the lower edge.
   */
  internal val lambda3: @Composable (SnackbarData) -> Unit = { snackbarData ->
    // Only SnackBarEvent visuals carry the error flag
    val isError: Boolean = (snackbarData.visuals as? SnackBarEvent)?.isError ?: false
    CommonSnackBar(Modifier.padding(bottom = 16.dp), snackbarData.visuals.message, isError)
  }

  /**
   * Declared as an AnimatedVisibilityScope extension so it can be passed directly as the content
   * of an AnimatedVisibility block.
   */
  internal val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
  }
}
