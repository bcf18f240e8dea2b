package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.repository.mapper.account.toDomainModel
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds as DomainAccountFunds
import ru.alrevo.mobile.tradingplatform.storage.entity.AccountFunds as StorageAccountFunds

internal object AccountFundsMapper : (Optional<StorageAccountFunds>) -> Optional<DomainAccountFunds> {
    /**
     * The when compiles with no else branch, so Some and None cover every case of Optional here.
     */
    override fun invoke(fundsOpt: Optional<StorageAccountFunds>) = when (fundsOpt) {
        is Some -> Some(fundsOpt.value.toDomainModel())
        is None -> None
    }
}
