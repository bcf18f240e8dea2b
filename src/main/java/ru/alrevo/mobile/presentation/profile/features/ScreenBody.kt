/*
 * Picks what the screen shows inside the given padding: a full-screen spinner while loading, an
 * error screen whose retry button triggers RefreshAction, or the fragment's ScreenContent
 * otherwise. The state is fixed at construction, so each instance renders only the uiState it was
 * built with. Content receives the whole state object and draws the steps itself.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import compose.widgets.ErrorStateScreen
import compose.widgets.ProgressBarFullScreen
import ru.alrevo.mobile.R

class ScreenBody(
    private val uiState: CurrentFeaturesUiState,
    private val fragment: CurrentFeaturesFragment
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Branch order decides ties: loading is checked first, so a state with both flags set
        // shows the spinner, and content appears only when neither flag is set.
        when {
            uiState.isLoading -> {
                ProgressBarFullScreen()
            }

            uiState.isError -> {
                ErrorStateScreen(
                    errorText = stringResource(R.string.error_screen_error_message_description),
                    refreshButtonText = stringResource(R.string.error_screen_refresh_button_text),
                    onRefreshClick = RefreshAction(fragment)
                )
            }

            else -> {
                // Only the top and bottom padding are applied; any start and end insets in
                // paddingValues are not used.
                fragment.ScreenContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            top = paddingValues.calculateTopPadding(),
                            bottom = paddingValues.calculateBottomPadding()
                        ),
                    state = uiState
                )
            }
        }
    }
}
