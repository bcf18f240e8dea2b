/*
 * Immutable form state that starts not loading, without a country, with an empty tin counted as
 * valid and submit disabled.
 */
package ru.alrevo.mobile.presentation.profile.tin.states

import ru.alrevo.mobile.presentation.profile.tin.TinCountryUIModel

data class TinUIState(
    val isLoading: Boolean = false,
    val selectedCountry: TinCountryUIModel? = null,
    val tin: String = "",
    val isTinValid: Boolean = true,
    val isSubmitEnabled: Boolean = false,
    val isSubmitSuccess: Boolean = false
)
