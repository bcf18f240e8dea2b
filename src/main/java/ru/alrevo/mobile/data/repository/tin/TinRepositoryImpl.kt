/*
 * Sends tin requests to the account API through the session handler and keeps the results in two
 * state flows. fetchTinInfo fills the cached country list, and submitSelectedCountry searches that
 * list, so a selection made before a fetch finds nothing.
 */
package ru.alrevo.mobile.data.repository.tin

import kotlinx.coroutines.flow.MutableStateFlow
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.mobile.data.remote.AccountApi
import ru.alrevo.mobile.domain.model.account.SubmitTinResponse
import ru.alrevo.mobile.domain.model.account.TinInfoResponse

class TinRepositoryImpl(
    private val accountApi: AccountApi,
    private val sessionExpiredHandler: SessionExpiredHandler
) : TinRepository {
    private val tinInfoStateFlow = MutableStateFlow(TinInfoResponse())
    private val selectedTinCountryFlow = MutableStateFlow<TinInfoResponse.TinCountry?>(null)

    override fun getTinInfoStateFlow() = tinInfoStateFlow

    override fun getSelectedTinCountryFlow() = selectedTinCountryFlow

    override suspend fun fetchTinInfo() {
        val result = sessionExpiredHandler.handle { accountApi.getTinInfo() }
        tinInfoStateFlow.emit(result)
        // The selected country is matched by id against tinCountryId; a null list or no match
        // leaves the previous selection in place.
        val selected = result.countries?.find { it.id == result.tinCountryId }
        selected?.let {
            selectedTinCountryFlow.emit(it)
        }
    }

    override suspend fun submitTinInfo(tin: String?, tinCountryCode: String?): SubmitTinResponse =
        sessionExpiredHandler.handle {
            accountApi.submitTinInfo(tin, tinCountryCode)
        }

    override suspend fun submitSelectedCountry(countryCode: String?) {
        // Matching here is by code, not id; an unknown code leaves the selection unchanged.
        val selectedCountry = tinInfoStateFlow.value.countries?.find { it.code == countryCode }
        selectedCountry?.let { selectedTinCountryFlow.emit(it) }
    }
}
