/*
 * Keeps five Compose pieces for the signals screen, each built once in one object and reused: the
 * title text, the back-arrow icon, a snackbar renderer, a thin divider for lazy-list items, and a
 * bottom-sheet drag handle. None of them share state.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTextStyles
import compose.icons.arrowBack
import compose.utils.SnackBarEvent
import compose.widgets.CommonSnackBar
import ru.alrevo.mobile.tradingplatform.R

@Suppress("ObjectPropertyName")
internal object ComposableSingletons {
    /**
     * Shows the signals title string in the screen-title style and the primary content color.
     */
    val lambda_1 =
        @Composable {
            Text(
                text = stringResource(R.string.signals_title),
                color = AppColors.contentPrimary,
                style = AppTextStyles.screenTitle,
            )
        }

    /**
     * Draws the back arrow, tinted with the secondary content color.
     */
    val lambda_2 =
        @Composable {
            Icon(
                imageVector = arrowBack,
                contentDescription = "",
                tint = AppColors.contentSecondary,
            )
        }

    /**
     * Uses error styling only when the visuals are a SnackBarEvent whose isError is true. Any
     * other visuals type makes the safe cast yield null, and `== true` turns that into false.
     */
    val lambda_3 =
        @Composable { snackbarData: SnackbarData ->
            CommonSnackBar(
                modifier = Modifier.padding(bottom = 16.dp),
                message = snackbarData.visuals.message,
                isError = (snackbarData.visuals as? SnackBarEvent)?.isError == true,
            )
        }

    /**
     * The LazyItemScope receiver lets this serve as lazy-list item content. The 8dp padding wraps
     * the 1dp width, so the item takes 8 + 1 + 8 = 17dp by 26dp, and only the inner 1dp strip is
     * filled.
     */
    val lambda_4: @Composable LazyItemScope.() -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 8.dp)
                        .width(1.dp)
                        .height(26.dp)
                        .background(AppColors.borderRegular),
            )
        }

    /**
     * The opt-in is required because BottomSheetDefaults.DragHandle is experimental Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val lambda_5 =
        @Composable {
            BottomSheetDefaults.DragHandle(
                color = AppColors.contentQuaternary,
            )
        }
}
