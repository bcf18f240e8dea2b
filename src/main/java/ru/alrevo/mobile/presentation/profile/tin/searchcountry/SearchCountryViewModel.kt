/*
 * Drives a country search screen backed by TinUseCase. On creation it starts two collectors: one
 * fills the full country list and clears the loading flag, and the other keeps the chosen country
 * and query text in step with the use case. Typing filters that list into predictions, while
 * picking a country or resetting sets the selection and the query. Submitting sends the selected
 * code back through the use case. Every change goes through the single state flow.
 */
package ru.alrevo.mobile.presentation.profile.tin.searchcountry

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.mobile.domain.usecase.account.TinUseCase
import ru.alrevo.mobile.presentation.profile.tin.TinCountryUIModel
import ru.alrevo.mobile.presentation.profile.tin.toUIModel

class SearchCountryViewModel @Inject constructor(
    private val tinUseCase: TinUseCase
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(SearchCountryUIState())
    val uiState: StateFlow<SearchCountryUIState> = _uiState.asStateFlow()

    init {
        getTinCountriesInfo()
    }

    private fun getTinCountriesInfo() {
        _uiState.update {
            it.copy(
                isLoading = true
            )
        }

        // Each emission replaces the whole countries list, and a null list becomes empty, so
        // filtering never sees null.
        viewModelScope.launch(exceptionHandler) {
            tinUseCase.tinInfoStateFlow.collect { model ->
                val mappedCountries = model.countries?.map { it.toUIModel() }
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        countries = mappedCountries ?: listOf()
                    )
                }
            }
        }

        // Runs alongside the first collector. A non-null country clears predictions, while null
        // copies whatever countries holds at that moment, which may still be empty if this flow
        // emits first.
        viewModelScope.launch(exceptionHandler) {
            tinUseCase.selectedTinCountryFlow.collect { model ->
                val uiModel = model?.toUIModel()
                _uiState.update {
                    it.copy(
                        predictions = if (model != null) listOf() else it.countries,
                        selectedCountry = uiModel,
                        searchCountryQuery = uiModel?.name.orEmpty()
                    )
                }
            }
        }
    }

    fun filterCountries(query: String) {
        // Matches by case-insensitive substring, so "ger" keeps both "Germany" and "Niger", and an
        // empty query keeps every country. Typing also drops any earlier selection.
        _uiState.value.countries.filter { country ->
            country.name.contains(query, ignoreCase = true)
        }.let { filteredCountries ->
            _uiState.update {
                it.copy(
                    predictions = filteredCountries,
                    selectedCountry = null,
                    searchCountryQuery = query
                )
            }
        }
    }

    fun selectCountry(country: TinCountryUIModel) {
        _uiState.update {
            it.copy(
                predictions = listOf(),
                selectedCountry = country,
                searchCountryQuery = country.name
            )
        }
    }

    fun resetSearch() {
        _uiState.update {
            it.copy(
                predictions = listOf(),
                selectedCountry = null,
                searchCountryQuery = ""
            )
        }
    }

    fun submitCountry() {
        viewModelScope.launch(exceptionHandler) {
            // Does nothing when no country is selected or the selected country has no code.
            _uiState.value.selectedCountry?.code?.let {
                tinUseCase.submitSelectedCountry(it)
            }
        }
    }

}
