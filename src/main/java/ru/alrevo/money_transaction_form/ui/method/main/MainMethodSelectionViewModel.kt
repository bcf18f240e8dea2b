/*
 * Drives the method selection screen and keeps the chosen account and transaction type in shared
 * repositories. The click handlers set the type in CurrentTransactionRepository, and then either
 * emit a NavDirections on navDirections or start a web view, so a subscriber on navDirections must
 * be present for navigation to happen. getAccount merges the transactional account and the current
 * type into header props, and onViewCreated fills both repositories from the screen arguments.
 */
package ru.alrevo.money_transaction_form.ui.method.main

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import kotlin.Pair

import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.component.AccountHeaderView
import ru.alrevo.money_transaction_form.ui.sum.mapper.toUiModel
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.model.IPayModelManager

class MainMethodSelectionViewModel @Inject constructor(
    private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val currentTransaction: CurrentTransactionRepository,
    private val payModelManager: IPayModelManager
) : ViewModel() {

  /**
   * PublishRelay keeps no history and never terminates, so directions emitted before anyone
   * subscribes are lost.
   */
  private val navDirectionsRelay = PublishRelay.create<NavDirections>()
  val navDirections: Observable<NavDirections> = navDirectionsRelay

  fun onExternalMethodClicked() {
    // Build brand compared with the partner brand; the event is not tracked for the partner build
    if("mainbrand" != "partnerbrand") {
      ATrack.track(TrackerEvent(MultiformEvent.CATEGORY,MultiformEvent.DEPOSIT_EXT_SYS_CLICKED, EPriority.HIGH))
    }
    // The external path only sets DEPOSIT and emits no navigation here.
    setDefaultTransferType()
  }

  fun onInternalMethodClicked() {
    ATrack.track(TrackerEvent(MultiformEvent.CATEGORY,MultiformEvent.DEPOSIT_FROM_MY_ACCOUNT_CLICKED, EPriority.HIGH))
    currentTransaction.setType(Transaction.TRANSFER)
    // TRANSFER is set before this branch, and the flag only chooses between in-app navigation and
    // the INTERNAL web view.
    if(AppConfig.isMultiformTransferEnabled) {
      navDirectionsRelay.accept(MainMethodSelectionFragmentDirections.actionOpenInternalMethodSelection())
    } else {
      payModelManager.initAndStartWebView(context, WebViewActivity.WebViewType.INTERNAL)
    }
  }

  fun setDefaultTransferType() {
    currentTransaction.setType(Transaction.DEPOSIT)
  }

  fun getScreenTitle(): Observable<String> {
    return Observable.just(context.getString(R.string.transaction_where_to_deposit_funds))
  }

  fun getAccount(): Observable<AccountHeaderView.Props> {
    // This emits once both streams have given a present value, and again when either one changes;
    // filterSome drops absent values, so the last header stays instead of being cleared.
    return Observable.combineLatest(
      accountsRepository.transactional().filterSome(),
      currentTransaction.type().filterSome(),
      BiFunction<Account, Transaction, Pair<Account, Transaction>>
      { t1, t2 -> Pair(t1, t2) })
        .map { (account, transactionType) ->
      account.toUiModel(transactionType.toStringUiModel(context), context)
    }
  }

  /**
   * With an account, the type falls back to DEPOSIT when none is passed; with no account, the type
   * is set only if one is given. For example, (null, null) changes nothing.
   */
  fun onViewCreated(account: Account?, transactionType: Transaction?) {
    if (account != null) {
      accountsRepository.setTransactional(account)
      currentTransaction.setType(transactionType ?: Transaction.DEPOSIT)
    } else if (transactionType != null) {
      currentTransaction.setType(transactionType)
    }
  }
}
