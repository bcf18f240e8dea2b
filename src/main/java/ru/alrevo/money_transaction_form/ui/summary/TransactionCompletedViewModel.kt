/*
 * Provides the state for the completed-transfer summary screen and starts finalizing the transfer
 * on the server when it is created. The init block reads the transfer id, type and alias
 * synchronously, calls finalizeTransfer and pushes Success or Error into a replaying relay that
 * the screen observes through transferState. The other getters expose the current transaction's
 * id, note, type, details, currencies and parties as streams, mostly dropping empty optionals.
 * Clearing the ViewModel disposes the finalize subscription.
 */
package ru.alrevo.money_transaction_form.ui.summary

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import ru.alrevo.AlrevoSdk
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.transaction.TransactionPartiesLiveSource
import ru.alrevo.money_transaction_form.ui.transaction.entity.TransactionParties
import ru.alrevo.money_transaction_form.ui.webview.TransferState

class TransactionCompletedViewModel
@Inject
constructor(
    private val currentTransaction: CurrentTransactionRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
    private val transactionRepository: CurrentTransactionRepository,
    private val accountsRepository: AccountsRepository,
    val sdk: AlrevoSdk
) : ViewModel() {
  // BehaviorRelay replays the latest state, so a screen that subscribes after finalization
  // finished still receives Success or Error; until then it emits nothing.
  private val transferStateRelay = BehaviorRelay.create<TransferState>()
  val transferState: Observable<TransferState> = transferStateRelay
  private val transactionPartySource =
      TransactionPartiesLiveSource(transactionPartyRepository, transactionRepository)
  private var finalizeSubscription: Disposable

  // Id, type and alias are read once here, so they must already be set when the ViewModel is
  // built, and later changes do not affect this call. The result is observed on the main thread,
  // so relay consumers update the UI directly; the error callback maps any failure to Error
  // instead of crashing.
  init {
    finalizeSubscription =
        transactionRepository
            .finalizeTransfer(
                transactionRepository.transferIdSync(),
                transactionRepository.getTransferTypeSync(),
                transactionRepository.getTransferAliasSync())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { transferStateRelay.accept(TransferState.Success) },
                { transferStateRelay.accept(TransferState.Error) })
  }

  fun getTransactionId(): Observable<String> {
    return currentTransaction.transferId()
  }

  fun getTransactionNote(): Observable<String> {
    return currentTransaction.transferNote()
  }

  fun getTransactionType(): Observable<Transaction> {
    return currentTransaction.type().filterSome()
  }

  fun getTransactionTypeSync(): Transaction? {
    return currentTransaction.typeSync()
  }

  fun isDepositFlow(): Boolean {
    return currentTransaction.isDepositFlow()
  }

  // transactionDate is computed when this method is called, not on subscription, so repeated
  // subscriptions to one returned Observable share one timestamp.
  fun getTransactionTime(): Observable<String> {
    return Observable.just(transactionDate)
  }

  fun getTransactionDetails(): Observable<TransactionDetails> {
    return currentTransaction.details().filterSome()
  }

  // The source currency comes from the current transaction, while the destination currency below
  // comes from the transactional account.
  fun getSrcCurrency(): Observable<String> {
    return currentTransaction.currency().filterSome().map { it.alias }
  }

  fun getDstCurrency(): Observable<String> {
    return accountsRepository.transactional().filterSome().map { it.currency }
  }

  fun getTransactionParties(): Observable<TransactionParties> {
    return transactionPartySource.get()
  }

  // Disposing stops a still-running finalization from pushing a state into the relay after the
  // screen is gone.
  override fun onCleared() {
    super.onCleared()
    finalizeSubscription.safeDispose()
  }

  // Recomputed on every read from the current clock; the output is a day, abbreviated month and
  // four-digit year, then a space and 24-hour time.
  private val transactionDate: String
    get() {
      val curDate = Date().time
      // Month names follow the device's default locale, so the text differs between languages.
      val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
      val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
      return dateFormat.format(curDate) + " " + timeFormat.format(curDate)
    }
}
