/*
 * Implements TIN handling on top of TinRepository, reusing the repository's state flows and
 * running the fetch on the IO dispatcher. Submission folds every outcome into a Result: a reply
 * whose success is true refreshes account info and then succeeds, any other reply fails with the
 * reply's text, and any thrown error becomes a failure.
 */
package ru.alrevo.mobile.domain.usecase.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.alrevo.mobile.data.repository.account.AccountRepository
import ru.alrevo.mobile.data.repository.tin.TinRepository
import ru.alrevo.mobile.domain.model.account.SubmitTinResponse
import ru.alrevo.mobile.domain.model.account.TinInfoResponse

class TinUseCaseImpl(
    private val tinRepository: TinRepository,
    private val accountRepository: AccountRepository
) : TinUseCase {
    override val tinInfoStateFlow = tinRepository.getTinInfoStateFlow()

    override var selectedTinCountryFlow: MutableStateFlow<TinInfoResponse.TinCountry?> = tinRepository.getSelectedTinCountryFlow()

    override suspend fun getTinInfo() {
        withContext(Dispatchers.IO) {
            tinRepository.fetchTinInfo()
        }
    }

    override suspend fun submitTinInfo(tin: String?, tinCountryCode: String?): kotlin.Result<SubmitTinResponse?> {
        return try {
            val submitTinResponse = tinRepository.submitTinInfo(tin, tinCountryCode)
            // Only true takes the success branch; every other value falls to the failure branch.
            when (submitTinResponse.success) {
                true -> {
                    // Refresh account info after a successful submission
                    accountRepository.getAccountInfo()
                    Result.success(submitTinResponse)
                }
                else -> Result.failure(Exception(submitTinResponse.text))
            }
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun submitSelectedCountry(countryCode: String) {
        tinRepository.submitSelectedCountry(countryCode)
    }
}
