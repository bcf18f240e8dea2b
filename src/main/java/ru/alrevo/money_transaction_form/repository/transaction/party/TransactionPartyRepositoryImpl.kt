/*
 * Implements the repository by passing every getter and setter straight to the injected
 * TransactionPartyPersistence, so the Observable and synchronous reads for a value both come from
 * that one persistence object. No state is held in this class itself, and the only logic beyond
 * delegation is the reset done by clearCache.
 */
package ru.alrevo.money_transaction_form.repository.transaction.party

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import javax.inject.Inject
import org.decimal4j.api.Decimal
import ru.alrevo.money_transaction_form.persistence.TransactionPartyPersistence
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

class TransactionPartyRepositoryImpl @Inject constructor(
    private val persistence: TransactionPartyPersistence
) : TransactionPartyRepository {

    override fun getCurrentAccount(): Observable<Optional<TransactionParty>> = persistence.currentAccount

    override fun getCurrentAccountSync(): TransactionParty? = persistence.currentAccountSync

    override fun setMethod(value: TransactionParty?) = persistence.setMethod(value)

    override fun getMethod(): Observable<Optional<TransactionParty>> = persistence.method

    override fun getMethodSync(): TransactionParty? = persistence.methodSync

    override fun setDstSum(sum: Decimal<*>?) = persistence.setDstSum(sum)

    override fun getDstSum(): Observable<Optional<Decimal<*>>> = persistence.dstSum

    override fun getDstSumSync(): Decimal<*>? = persistence.dstSumSync

    override fun setSrcSum(sum: Decimal<*>?) = persistence.setSrcSum(sum)

    override fun getSrcSum(): Observable<Optional<Decimal<*>>> = persistence.srcSum

    override fun getSrcSumSync(): Decimal<*>? = persistence.srcSumSync

    /**
     * Writes null to all four values, including the current account, which this repository
     * otherwise only reads; callers that want a fresh form must call this, since no setter alone
     * resets the current account.
     */
    override fun clearCache() {
        persistence.setCurrentAccount(null)
        persistence.setDstSum(null)
        persistence.setSrcSum(null)
        persistence.setMethod(null)
    }

}
