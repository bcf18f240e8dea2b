/*
 * Maps the current account, the chosen method and the transaction type to source and destination
 * parties, both as a stream and as a one-off snapshot. get joins the three repository streams with
 * combineLatest after dropping empty values, while getSync reads the synchronous getters once.
 * Both delegate direction to getPartyFrom and getPartyTo, so the two paths always agree.
 */
package ru.alrevo.money_transaction_form.ui.transaction

import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable

import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties

class TransactionPartiesSource(
    private val repository: TransactionPartyRepository,
    private val transactionTypeSource: CurrentTransactionRepository
) {

  /**
   * Emits only once all three sources have emitted a present value, then again whenever any one of
   * them changes.
   */
  fun get(): Observable<TransactionParties> {
    val from = repository.getCurrentAccount().filterSome()
    val to = repository.getMethod().filterSome()
    val type = transactionTypeSource.type().filterSome()
    return Observable.combineLatest(from, to, type) { currentAccount, method, transaction ->
      TransactionParties(
          getPartyFrom(transaction, currentAccount, method),
          getPartyTo(transaction, currentAccount, method),
          transaction)
    }
  }

  /**
   * Returns null if any one of the account, method or type is missing, rather than a partial
   * result.
   */
  fun getSync(): TransactionParties? {
    val from = repository.getCurrentAccountSync()
    val to = repository.getMethodSync()
    val type = transactionTypeSource.typeSync()
    if (from != null && to != null && type != null) {
      val fromParty = getPartyFrom(type, from, to)
      val toParty = getPartyTo(type, from, to)
      return TransactionParties(fromParty, toParty, type)
    }

    return null
  }

  /**
   * For example, DEPOSIT makes the method the source, while WITHDRAWAL and TRANSFER make the
   * current account the source.
   */
  private fun getPartyFrom(
      type: Transaction,
      currentAccount: TransactionParty,
      method: TransactionParty
  ): TransactionParty {
    return when (type) {
      Transaction.WITHDRAWAL -> currentAccount
      Transaction.DEPOSIT -> method
      Transaction.TRANSFER -> currentAccount
    }
  }

  /**
   * Mirrors getPartyFrom: DEPOSIT sends to the current account, WITHDRAWAL and TRANSFER send to
   * the method.
   */
  private fun getPartyTo(
      type: Transaction,
      currentAccount: TransactionParty,
      method: TransactionParty
  ): TransactionParty {
    return when (type) {
      Transaction.WITHDRAWAL -> method
      Transaction.DEPOSIT -> currentAccount
      Transaction.TRANSFER -> method
    }
  }
}
