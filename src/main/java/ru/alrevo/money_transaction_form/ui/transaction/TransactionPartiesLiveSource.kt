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
    // Emits nothing until all three sources have produced a value, then emits again whenever any
    // of them changes.
    return Observable.combineLatest(partyFrom, partyTo, type) { currentAccount, method, transaction
      ->
      val accountFrom: TransactionParty
      val accountTo: TransactionParty
      // only a withdrawal goes from the current account to the method
      if (transaction == Transaction.WITHDRAWAL) {
        accountFrom = currentAccount
        accountTo = method
      } else {
        // Every type other than WITHDRAWAL, TRANSFER included, lands here, so the method is the
        // sender.
        accountFrom = method
        accountTo = currentAccount
      }
      TransactionParties(accountFrom, accountTo, transaction)
    }
  }
}
