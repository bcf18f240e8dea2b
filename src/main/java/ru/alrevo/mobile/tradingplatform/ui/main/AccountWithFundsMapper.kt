/*
 * Rebuilds an account with its balance replaced by the equity from a funds snapshot. An empty
 * funds value gives an empty result, so only present funds produce an updated account.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds

private class AccountWithFundsMapper(private val accountOpt: Optional<Account>) : Function1<Optional<AccountFunds>, Optional<Account>> {
    /**
     * Precondition: the account must be Some whenever funds are Some, because the account is cast
     * to Some only in that branch.
     */
    override fun invoke(fundsOpt: Optional<AccountFunds>): Optional<Account> =
        when (fundsOpt) {
            is Some -> fundsOpt.value.let { funds ->
                Some(
                    (accountOpt as Some).value
                        .copyWithBalance(funds.equity)
                )
            }
            is None -> None
        }
}
