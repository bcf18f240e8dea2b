/*
 * Builds a stream of transaction parties (source, destination, type) from the party repository and
 * the current transaction type. Empty values from each source are filtered out, and the three
 * streams are joined with combineLatest, so nothing is emitted until each has produced a present
 * value. Afterwards, any new account, method or type emits a fresh TransactionParties. Only
 * DEPOSIT reverses direction; every other type, including TRANSFER, goes from the current account
 * to the method.
 */
package ru.alrevo.money_transaction_form.ui.transaction

import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable

import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

class TransactionPartiesLiveSource(
    private val transactionPartyRepository: TransactionPartyRepository,
    private val currentTransactionRepository: CurrentTransactionRepository
) {
  fun get(): Observable<TransactionParties> {
    val partyFrom = transactionPartyRepository.getCurrentAccount().filterSome()
    val partyTo = transactionPartyRepository.getMethod().filterSome()
    val type = currentTransactionRepository.type().filterSome()
    // Because empty values are filtered out, an account or method becoming empty does not clear
    // the result; the last combined parties stay in effect.
    return Observable.combineLatest(partyFrom, partyTo, type) { currentAccount, method, transaction
      ->
      val accountFrom: TransactionParty
      val accountTo: TransactionParty
      // a withdrawal or a transfer goes from the current account to the method
      if (transaction != Transaction.DEPOSIT) {
        accountFrom = currentAccount
        accountTo = method
      } else {
        // a deposit comes from the method to the current account
        accountFrom = method
        accountTo = currentAccount
      }
      TransactionParties(accountFrom, accountTo, transaction)
    }
  }
}
