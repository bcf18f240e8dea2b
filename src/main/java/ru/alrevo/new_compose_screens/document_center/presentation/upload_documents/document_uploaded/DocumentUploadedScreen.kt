@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.document_uploaded

import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import compose.AppColors
import compose.AppTextStyles

import ru.alrevo.accountComponent.R

/**
 * Kept as a composable lambda so it can be passed directly as the TopAppBar title slot.
 */
@Suppress("TopLevelPropertyNaming")
private val documentUploadedTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.upload_documents_success_title),
        color = AppColors.contentPrimary,
        style = AppTextStyles.screenTitle
    )
}

/**
 * Overrides the default container colour so the bar uses the app background colour.
 */
@Suppress("TopLevelPropertyNaming")
val documentUploadedTopBar: @Composable () -> Unit = {
    TopAppBar(
        title = documentUploadedTitle,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
    )
}
