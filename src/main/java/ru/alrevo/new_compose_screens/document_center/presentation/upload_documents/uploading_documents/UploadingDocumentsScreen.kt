package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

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
import compose.icons.close
import compose.utils.SnackBarEvent
import compose.widgets.CommonSnackBar
import compose.widgets.ProgressBarFullScreen

import ru.alrevo.accountComponent.R

@Suppress("TopLevelPropertyNaming")
private val uploadingDocumentsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.document_center_uploading_documents),
        color = AppColors.contentPrimary,
        style = AppTextStyles.screenTitle
    )
}

@Suppress("TopLevelPropertyNaming")
private val uploadingDocumentsCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = close,
        contentDescription = "",
        tint = AppColors.contentSecondary
    )
}

/**
 * Only a SnackBarEvent carries isError; any other SnackbarVisuals falls back to false and renders
 * as a non-error. The padding draws the bar 120 dp above where the host places it.
 */
@Suppress("TopLevelPropertyNaming")
val uploadingDocumentsSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
    CommonSnackBar(
        modifier = Modifier.padding(bottom = 120.dp),
        text = snackbarData.visuals.message,
        isError = (snackbarData.visuals as? SnackBarEvent)?.isError ?: false
    )
}

/**
 * Typed as an AnimatedVisibilityScope extension so it fits the AnimatedVisibility content slot;
 * the scope itself is not used.
 */
@Suppress("TopLevelPropertyNaming")
val uploadingDocumentsProgress: @Composable AnimatedVisibilityScope.() -> Unit = {
    ProgressBarFullScreen()
}
