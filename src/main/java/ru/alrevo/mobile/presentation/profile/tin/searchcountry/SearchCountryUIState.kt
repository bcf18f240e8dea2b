/*
 * Holds the search-country screen's state: the full country list, the filtered predictions, the
 * chosen country, the query text, a loading flag and an error message.
 */
package ru.alrevo.mobile.presentation.profile.tin.searchcountry

import ru.alrevo.mobile.presentation.profile.tin.TinCountryUIModel

data class SearchCountryUIState(
    var isLoading: Boolean = false,
    var countries: List<TinCountryUIModel> = listOf(),
    var predictions: List<TinCountryUIModel> = listOf(),
    val selectedCountry: TinCountryUIModel? = null,
    var errorMessage: String = "",
    var searchCountryQuery: String = ""
)
