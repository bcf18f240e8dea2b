/*
 * Maps a response country to the UI model, defaulting null fields to zero or empty.
 */
package ru.alrevo.mobile.presentation.profile.tin

import ru.alrevo.mobile.domain.model.account.TinInfoResponse

fun TinInfoResponse.TinCountry.toUIModel() = TinCountryUIModel(
    id = id ?: 0,
    name = name ?: "",
    code = code ?: "",
    regExp = regExp ?: ""
)
