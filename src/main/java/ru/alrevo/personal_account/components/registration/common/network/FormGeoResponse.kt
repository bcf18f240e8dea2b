/*
 * Pairs the registration form response with the geo-IP response so both travel as one value.
 */
package ru.alrevo.personal_account.components.registration.common.network

import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse

data class FormGeoResponse(
    val formResponse: FormResponse,
    val geoIPResponse: GeoIPResponse
)
