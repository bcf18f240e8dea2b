/*
 * Supplies sample ProfileUIState values to Compose previews, which render one preview per value in
 * the sequence.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

class ProfileUIStateProvider : PreviewParameterProvider<ProfileUIState> {
    /**
     * The first three states share contact data and differ only in banner visibility and whether a
     * tax number is present: banner with a number, no banner with a number, no banner with an
     * empty number. The last is an all-default state with the refresh indicator on.
     */
    override val values: Sequence<ProfileUIState> = sequenceOf(
        ProfileUIState(
            accountNumber = "1234567",
            name = "Username",
            email = "email",
            phoneNumber = "+375291234567",
            isTinBannerVisible = true,
            tinNumber = "13423423423",
            isTinRequired = true,
            tinCountry = "RU"
        ),
        ProfileUIState(
            accountNumber = "1234567",
            name = "Username",
            email = "email",
            phoneNumber = "+375291234567",
            isTinBannerVisible = false,
            tinNumber = "13423423423",
            isTinRequired = true,
            tinCountry = "RU"
        ),
        ProfileUIState(
            accountNumber = "1234567",
            name = "Username",
            email = "email",
            phoneNumber = "+375291234567",
            isTinBannerVisible = false,
            tinNumber = "",
            isTinRequired = true,
            tinCountry = "RU"
        ),
        ProfileUIState(isPullToRefreshLoading = true),
    )
}
