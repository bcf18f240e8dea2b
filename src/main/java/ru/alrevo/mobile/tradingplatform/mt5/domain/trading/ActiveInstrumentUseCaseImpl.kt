/*
 * Implements the active-instrument contract by forwarding each read and each update directly to
 * the injected repository.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepository

/**
 * Holds no state of its own, so the repository alone decides what is stored and returned.
 */
class ActiveInstrumentUseCaseImpl @Inject constructor(
    private val activeInstrumentRepository: ActiveInstrumentRepository
) : ActiveInstrumentUseCase {
    override fun getActiveInstrumentId(): String {
        return activeInstrumentRepository.getActiveInstrumentId()
    }

    override fun updateActiveInstrumentId(id: String) {
        activeInstrumentRepository.updateActiveInstrumentId(id)
    }
}
