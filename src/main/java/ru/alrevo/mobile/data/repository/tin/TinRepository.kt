/*
 * Declares how tin data is loaded and submitted, and exposes the fetched info and the selected
 * country as mutable state flows that callers can observe.
 */
package ru.alrevo.mobile.data.repository.tin

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.mobile.domain.model.account.SubmitTinResponse
import ru.alrevo.mobile.domain.model.account.TinInfoResponse

interface TinRepository {
    fun getTinInfoStateFlow(): MutableStateFlow<TinInfoResponse>
    fun getSelectedTinCountryFlow(): MutableStateFlow<TinInfoResponse.TinCountry?>
    suspend fun fetchTinInfo()
    suspend fun submitTinInfo(tin: String?, tinCountryCode: String?): SubmitTinResponse
    suspend fun submitSelectedCountry(countryCode: String?)
}
