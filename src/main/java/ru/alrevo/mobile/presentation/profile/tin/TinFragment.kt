/*
 * Renders the tax ID form in Compose and wires it to TinViewModel: the screen reads uiState, sends
 * text edits to updateTin and the save tap to submitTinInfo, and shows each message from
 * errorMessages in a snackbar. When uiState reports a successful submit, it posts an
 * ARG_SHOULD_UPDATE_PAGE fragment result with an empty Bundle and pops itself off the back stack.
 * Tapping the country row navigates to the country search screen.
 */
package ru.alrevo.mobile.presentation.profile.tin

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import base.fragmentViewModels
import compose.AppTheme
import compose.widgets.InfoListItem
import compose.widgets.PrimaryButton
import compose.widgets.TextInput
import ru.alrevo.mobile.R
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.presentation.profile.ARG_SHOULD_UPDATE_PAGE

/**
 * The tax ID screen: the country of tax residence (chosen on the search screen) and the number,
 * saved through TinViewModel; the profile reloads once the server has taken them.
 */
class TinFragment : BaseComposeFragment() {

    /**
     * The lambda runs only when the view model is first needed, taking a TinViewModel from the
     * tinViewModel provider of ComponentsHolder.personalAccComponent.
     */
    private val viewModel: TinViewModel by fragmentViewModels { ComponentsHolder.personalAccComponent.tinViewModel().get() }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun ComposeView.setupContent() {
        setContent {
            // collectAsState recomposes the screen whenever the view model emits a new state, so
            // every field below reads the latest snapshot.
            val uiState by viewModel.uiState.collectAsState()
            // remember keeps one SnackbarHostState across recompositions; without it each
            // recomposition would make a new host and lose the snackbar on screen.
            val snackbarHostState = remember { SnackbarHostState() }
            // Keyed on Unit, this collector starts once when the content enters composition and
            // lasts until it leaves; showSnackbar suspends until the message is dismissed, so
            // messages are shown one after another.
            LaunchedEffect(Unit) { viewModel.errorMessages.collect { snackbarHostState.showSnackbar(it) } }
            // Keyed on isSubmitSuccess, so the effect restarts only when that flag changes; the
            // inner check skips the run where it is false. The result is stored before
            // popBackStack, so it is already set when the screen below becomes active.
            LaunchedEffect(uiState.isSubmitSuccess) {
                if (uiState.isSubmitSuccess) {
                    setFragmentResult(ARG_SHOULD_UPDATE_PAGE, Bundle())
                    findNavController().popBackStack()
                }
            }
            AppTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.tin_title)) },
                            navigationIcon = { IconButton(onClick = { findNavController().popBackStack() }, content = lambda1) }
                        )
                    },
                    snackbarHost = { SnackbarHost(snackbarHostState) }
                ) { padding ->
                    Column(Modifier.padding(padding)) {
                        // orEmpty turns a missing selection into empty text instead of the word
                        // null.
                        InfoListItem(
                            modifier = Modifier.clickable { findNavController().navigate(TinFragmentDirections.actionTinFragmentToSearchCountryFragment()) },
                            label = stringResource(R.string.tin_country),
                            text = uiState.selectedCountry?.name.orEmpty()
                        )
                        // The field shows uiState.tin and sends each keystroke through updateTin,
                        // so its text changes only once the view model updates state; isError
                        // marks it while isTinValid is false.
                        TextInput(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            value = uiState.tin,
                            label = stringResource(R.string.tin_enter_the_number),
                            onValueChange = viewModel::updateTin,
                            isError = !uiState.isTinValid
                        )
                        // Enabled only while isSubmitEnabled is true; the outcome arrives through
                        // the isSubmitSuccess effect above, not from this handler.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            text = stringResource(R.string.tin_save),
                            onClick = viewModel::submitTinInfo,
                            enabled = uiState.isSubmitEnabled
                        )
                    }
                }
            }
        }
    }
}
