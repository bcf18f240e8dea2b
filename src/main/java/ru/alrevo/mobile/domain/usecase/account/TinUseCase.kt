/*
 * Contract for TIN handling, exposing shared state flows for the TIN info and the selected country
 * alongside suspend calls that load, submit and select.
 */
package ru.alrevo.mobile.domain.usecase.account

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.mobile.domain.model.account.SubmitTinResponse
import ru.alrevo.mobile.domain.model.account.TinInfoResponse

interface TinUseCase {

    val tinInfoStateFlow: MutableStateFlow<TinInfoResponse>
    var selectedTinCountryFlow: MutableStateFlow<TinInfoResponse.TinCountry?>
    suspend fun getTinInfo()
    suspend fun submitTinInfo(tin: String?, tinCountryCode: String?) : kotlin.Result<SubmitTinResponse?>
    suspend fun submitSelectedCountry(countryCode: String)
}
