/*
 * Shows the top bar with the screen's localized title; its back button pops the fragment's back
 * stack through NavigateBackAction.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.widgets.RegularTopAppBar
import ru.alrevo.mobile.R

class ToolbarContent(
    private val fragment: CurrentFeaturesFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegularTopAppBar(
            title = stringResource(R.string.current_features_toolbar_title),
            onBackClick = NavigateBackAction(fragment)
        )
    }
}
