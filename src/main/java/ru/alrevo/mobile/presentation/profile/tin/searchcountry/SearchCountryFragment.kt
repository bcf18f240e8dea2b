/*
 * Renders a country picker in Compose, driven by the view model's state. The fragment collects
 * that state and passes the query, predictions and selected country to AutoCompleteSearchView.
 * That view stacks QuerySearch above a list whose rows use CountryItem by default. Typing calls
 * filterCountries and the clear icon calls resetSearch. Tapping a row selects and submits the
 * country, then leaves the screen. Focus is shared between the parts: the list clears it, and the
 * text field shows its clear icon only while focused.
 */
package ru.alrevo.mobile.presentation.profile.tin.searchcountry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import base.fragmentViewModels
import compose.AppColors
import compose.AppTheme
import compose.icons.Search
import ru.alrevo.mobile.R
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.presentation.profile.tin.TinCountryUIModel

/**
 * The country search of the tax ID screen: the typed name filters the countries, and the one
 * tapped becomes the TIN country before the screen closes.
 */
class SearchCountryFragment : BaseComposeFragment() {

    /**
     * The lambda supplies the instance from personalAccComponent's searchCountryViewModel
     * provider. The delegate decides when the lambda runs.
     */
    private val viewModel: SearchCountryViewModel by fragmentViewModels { ComponentsHolder.personalAccComponent.searchCountryViewModel().get() }

    override fun ComposeView.setupContent() {
        setContent {
            // Every emission of uiState recomposes the tree below. Query, selection and
            // predictions come from one snapshot, so they are always shown together.
            val uiState by viewModel.uiState.collectAsState()
            AppTheme {
                // No onDoneActionClick is passed, so the keyboard's Done key only clears focus
                // here. On a row tap the steps run in a fixed order: the country is selected, then
                // submitted, then the back stack is popped.
                AutoCompleteSearchView(
                    query = uiState.searchCountryQuery,
                    queryLabel = stringResource(R.string.tin_country),
                    selectedCountry = uiState.selectedCountry,
                    onQueryChanged = viewModel::filterCountries,
                    predictions = uiState.predictions,
                    onClearClick = viewModel::resetSearch,
                    onItemClick = {
                        viewModel.selectCountry(it)
                        viewModel.submitCountry()
                        findNavController().popBackStack()
                    }
                )
            }
        }
    }
}

@Composable
fun AutoCompleteSearchView(
    query: String,
    queryLabel: String,
    selectedCountry: TinCountryUIModel?,
    onQueryChanged: (String) -> Unit = {},
    predictions: List<TinCountryUIModel>,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onItemClick: (TinCountryUIModel) -> Unit = {},
    itemContent: @Composable (TinCountryUIModel) -> Unit = { CountryItem(it) }
) {
    // The hosting view is used to clear focus from whichever child holds it. Clearing focus makes
    // QuerySearch's onFocusChanged hide its clear button.
    val view = LocalView.current
    val state = rememberLazyListState()
    // The 16.dp padding wraps both the field and the list, so they share the same left and right
    // edges.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        QuerySearch(
            query = query,
            label = queryLabel,
            onDoneActionClick = {
                view.clearFocus()
                onDoneActionClick()
            },
            onClearClick = onClearClick,
            onQueryChanged = onQueryChanged
        )
        // With the Material3 minimum text field height of 56.dp, the list is capped at 56 × 12 =
        // 672.dp. Longer prediction lists scroll inside that height.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = TextFieldDefaults.MinHeight * 12),
            state = state
        ) {
            // Show suggestion list
            if (predictions.isNotEmpty()) {
                // Predictions are keyed by position, since no key lambda is given. Each row is
                // wrapped in a full-width clickable Row, so a custom itemContent needs no click
                // handling of its own.
                items(predictions) { country ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // Focus is cleared before the callback, so the field is already
                                // unfocused when the caller acts on the tap or navigates away.
                                view.clearFocus()
                                onItemClick(country)
                            }
                    ) {
                        itemContent(country)
                    }
                }
            } else {
                // The no-result placeholder appears only when there are no predictions and no
                // country is selected. With a selection and no predictions, the list is simply
                // empty. For example, typing "zz" with nothing selected shows the placeholder,
                // with "zz" inserted into the message.
                if (selectedCountry == null) {
                    // Show empty search result
                    item {
                        Column(
                            modifier = Modifier
                                .padding(top = 128.dp)
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The 72.dp search icon sits 128.dp below the field because of the
                            // Column's top padding.
                            Icon(
                                imageVector = Search,
                                contentDescription = "Search",
                                modifier = Modifier.size(72.dp),
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            // The current query is passed as the format argument of the no-result
                            // string.
                            Text(stringResource(R.string.tin_country_search_no_result, query))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun QuerySearch(
    modifier: Modifier = Modifier,
    query: String,
    label: String,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onQueryChanged: (String) -> Unit
) {
    // This flag follows focus only, not the query. The clear icon therefore shows on an empty but
    // focused field, and hides once focus leaves, for example after Done or a row tap.
    var showClearButton by remember { mutableStateOf(false) }
    // onValueChange goes straight to the caller, so the field shows only what the caller passes
    // back as query.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChanged,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { showClearButton = it.isFocused },
        label = {
            Text(label)
        },
        leadingIcon = {
            Icon(imageVector = Search, contentDescription = "Search")
        },
        trailingIcon = {
            if (showClearButton) {
                // Clicking clear calls onClearClick but leaves focus where it is, so the icon
                // stays visible after clearing.
                IconButton(
                    onClick = { onClearClick() },
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "Clear"
                        )
                    }
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { onDoneActionClick() }),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = MaterialTheme.colorScheme.secondary,
            focusedBorderColor = MaterialTheme.colorScheme.secondary,
            unfocusedBorderColor = AppColors.contentTertiary,
            focusedLabelColor = MaterialTheme.colorScheme.secondary,
            unfocusedLabelColor = AppColors.contentTertiary,
            focusedSupportingTextColor = AppColors.contentSecondary,
            unfocusedSupportingTextColor = AppColors.contentSecondary,
            errorSupportingTextColor = AppColors.contentError
        )

    )
}

/**
 * The default row content shows the country name with 12.dp vertical padding, with a divider under
 * each entry.
 */
@Composable
fun CountryItem(country: TinCountryUIModel) {
    // The divider lies inside the item's Column, so the last row also ends with a divider.
    Column {
        Text(
            text = country.name,
            modifier = Modifier.padding(vertical = 12.dp),
            style = TextStyle(color = AppColors.contentPrimary, fontSize = 16.sp),
        )
        Divider(color = AppColors.divider)
    }
}
