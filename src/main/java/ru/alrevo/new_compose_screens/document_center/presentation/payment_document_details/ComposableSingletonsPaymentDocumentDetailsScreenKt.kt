/*
 * Holds composable lambdas that draw a top app bar with the document info title and a tinted back
 * arrow. lambda_6 is the complete bar: it takes lambda_3 as the title and lambda_5 as the
 * navigation icon, and lambda_5 in turn wraps the lambda_4 arrow in an IconButton. lambda_1 and
 * lambda_2 have the same bodies as lambda_3 and lambda_4.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.AppColors
import compose.AppTextStyles
import compose.icons.ArrowBack
import ru.alrevo.accountComponent.R

/** Shared composable lambdas used by the payment document details screen. */
object ComposableSingletonsPaymentDocumentDetailsScreenKt {
    /**
     * The title text comes from string resources, and its colour and style come from the app
     * theme.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.document_info_title),
            color = AppColors.contentPrimary,
            style = AppTextStyles.screenTitle
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = ArrowBack,
            contentDescription = "",
            tint = AppColors.contentSecondary
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.document_info_title),
            color = AppColors.contentPrimary,
            style = AppTextStyles.screenTitle
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = ArrowBack,
            contentDescription = "",
            tint = AppColors.contentSecondary
        )
    }

    /**
     * The IconButton gives the arrow a clickable touch target, and its onClick is an empty lambda.
     */
    internal val lambda_5: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            content = lambda_4
        )
    }

    /**
     * The opt-in is required because Material 3 marks TopAppBar as experimental. The bar's
     * container colour is set to AppColors.background instead of the Material default.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    internal val lambda_6: @Composable () -> Unit = {
        TopAppBar(
            title = lambda_3,
            navigationIcon = lambda_5,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
        )
    }

    // Empty content slot.
    internal val lambda_7: @Composable () -> Unit = {}
}
