/*
 * Hosts the profile screen's composable content for ProfileFragment. A Scaffold supplies insets,
 * and the content column is padded by them. The view model's state is collected inside that column
 * and each new value is passed to fragment.ScreenContent, which triggers recomposition. The
 * fragment must be created before this runs, because the view model is resolved through it.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProfileFragmentContent(
    fragment: ProfileFragment
) {
        Scaffold(
            Modifier.semantics {
                // Exposes every testTag in this tree, such as the profile info rows, as a resource
                // id for UI automation frameworks.
                testTagsAsResourceId = true
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    // Horizontal insets are always resolved as left-to-right
                    .padding(
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // collectAsState with no initial value needs a StateFlow, so the current value is
                // read at once and each later emission recomposes ScreenContent with the new
                // snapshot.
                val uiState by fragment.viewModel.uiState.collectAsState()
                fragment.ScreenContent(uiState)
            }
        }
    }
