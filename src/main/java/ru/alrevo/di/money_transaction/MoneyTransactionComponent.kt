/*
 * Declares the dependency graph for the money transaction form: a builder that takes the module,
 * one Provider accessor per form screen's view model, and members injection for the form activity.
 * A caller builds the component through Builder, then either injects the activity or asks the
 * accessors for view models. Those view models draw their repositories and network objects from
 * the module's scoped bindings.
 */
package ru.alrevo.di.money_transaction

import dagger.Subcomponent

import javax.inject.Provider

import ru.alrevo.money_transaction_form.activity.TransactionFormActivity
import ru.alrevo.money_transaction_form.ui.account.AccountSelectionViewModel
import ru.alrevo.money_transaction_form.ui.bank_transfer_details.BankTransferDetailsViewModel
import ru.alrevo.money_transaction_form.ui.confirmationcode.ConfirmationCodeViewModel
import ru.alrevo.money_transaction_form.ui.dataconfirmation.DataConfirmationViewModel
import ru.alrevo.money_transaction_form.ui.field.filling.FormFillingViewModel
import ru.alrevo.money_transaction_form.ui.field.main.AdditionalFieldListViewModel
import ru.alrevo.money_transaction_form.ui.method.currency.CurrencySelectionViewModel
import ru.alrevo.money_transaction_form.ui.method.external.ExternalMethodSelectionViewModel
import ru.alrevo.money_transaction_form.ui.method.internal.InternalMethodSelectionViewModel
import ru.alrevo.money_transaction_form.ui.method.main.MainMethodSelectionViewModel
import ru.alrevo.money_transaction_form.ui.paymentredirect.PaymentRedirectViewModel
import ru.alrevo.money_transaction_form.ui.sum.TransactionWarningViewModel
import ru.alrevo.money_transaction_form.ui.sum.deposit.DepositSumInputViewModel
import ru.alrevo.money_transaction_form.ui.sum.transfer.TransferSumInputViewModel
import ru.alrevo.money_transaction_form.ui.sum.withdrawal.WithdrawalSumInputViewModel
import ru.alrevo.money_transaction_form.ui.summary.TransactionCompletedViewModel
import ru.alrevo.money_transaction_form.ui.webview.WebViewViewModel

/**
 * Subcomponent of a parent graph: types this module doesn't provide, such as Context, Gson,
 * OkHttpClient, AlrevoSdk and AppConfig, are resolved from the parent. Every module binding is
 * MoneyTransactionScope, so each built component holds one instance of each, shared by all view
 * models it creates.
 */
@Subcomponent(modules = arrayOf(MoneyTransactionModule::class))
@MoneyTransactionScope
interface MoneyTransactionComponent {

    /**
     * Each build() call creates a separate graph with its own set of scoped instances, so nothing
     * scoped is shared between two built components.
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Supplies the module instance the graph uses; the module holds no fields, so which
         * instance is passed does not change the bindings.
         */
        fun moneyTransactionModule(docModule: MoneyTransactionModule): Builder

        fun build(): MoneyTransactionComponent
    }

    /**
     * Each accessor returns a Provider rather than an instance, so the view model is only built
     * when get() is called. Whether repeated get() calls return the same object depends on the
     * view model's own binding, while the scoped dependencies it receives are shared.
     */
    fun formFillingViewModel(): Provider<FormFillingViewModel>
    fun confirmationCodeViewModel(): Provider<ConfirmationCodeViewModel>
    fun paymentRedirectViewModel(): Provider<PaymentRedirectViewModel>
    fun webViewViewModel(): Provider<WebViewViewModel>
    fun dataConfirmationViewModel(): Provider<DataConfirmationViewModel>
    fun transactionCompletedViewModel(): Provider<TransactionCompletedViewModel>
    fun internalMethodSelectionViewModel(): Provider<InternalMethodSelectionViewModel>
    fun transactionWarningViewModel(): Provider<TransactionWarningViewModel>
    fun withdrawalSumInputViewModel(): Provider<WithdrawalSumInputViewModel>
    fun depositSumInputViewModel(): Provider<DepositSumInputViewModel>
    fun accountSelectionViewModel(): Provider<AccountSelectionViewModel>
    fun transferSumInputViewModel(): Provider<TransferSumInputViewModel>
    fun currencySelectionViewModel(): Provider<CurrencySelectionViewModel>
    fun bankTransferDetailsViewModel(): Provider<BankTransferDetailsViewModel>
    fun additionalFieldListViewModel(): Provider<AdditionalFieldListViewModel>
    fun externalMethodSelectionViewModel(): Provider<ExternalMethodSelectionViewModel>
    fun mainMethodSelectionViewModel(): Provider<MainMethodSelectionViewModel>

    fun inject(transactionFormActivity: TransactionFormActivity)
}
