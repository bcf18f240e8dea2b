/*
 * Builds the transaction form screen in a fixed order: onCreate injects all fields, inflates the
 * layout, may show the account manager, then inflates a navigation graph chosen from the intent
 * extras and passes the same extras to it. The five injected repositories are used only in
 * clearRepositoriesCache, which runs from onDestroy.
 */
package ru.alrevo.money_transaction_form.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.setupLtr
import ru.alrevo.money_transaction_form.manager.TRANSACTION_TYPE_KEY
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository

/**
 * Hosts the money transaction form. The navigation graph is picked from the "transactionType"
 * extra, and the shared repository caches are cleared when the activity finishes.
 */
class TransactionFormActivity : AppCompatActivity() {

    /**
     * Every injected field is set by ComponentHolder.moneyTransactionComponent.inject inside
     * initComponent, so none is readable earlier in onCreate.
     */
    @Inject
    protected lateinit var alrevoSdk: AlrevoSdk

    @Inject
    protected lateinit var currentTransactionRepository: CurrentTransactionRepository

    @Inject
    protected lateinit var fieldListRepository: FieldListRepository

    @Inject
    protected lateinit var transactionMethodRepository: TransactionMethodRepository

    @Inject
    protected lateinit var accountsRepository: AccountsRepository

    @Inject
    protected lateinit var transactionPartyRepository: TransactionPartyRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLtr()

        // Injection must run before showAuthIfNeeded reads alrevoSdk. Touching a lateinit field
        // before it is set throws.
        initComponent()

        setContentView(R.layout.activity_payment_form)

        showAuthIfNeeded()
        // Must come after setContentView, because initNavController looks up the NavHostFragment
        // inside the inflated layout.
        initNavController(intent.extras)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is recreated, for example on rotation, so the
        // cached form data is dropped only when the activity is finishing.
        if (isFinishing) {
            clearRepositoriesCache()
        }
    }

    private fun initNavController(extras: Bundle?) {
        // The cast throws if R.id.fragment_container holds no NavHostFragment, including when the
        // layout has not been set yet.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        //  Добавление динамического(в зависимости от extras) навигационного графа
        val graph = navController.navInflater.inflate(selectTransactionNav(extras))

        // The extras bundle becomes the arguments of the graph's start destination.
        navController.setGraph(graph, extras)

        // If some other destination is current after setGraph, everything above the start
        // destination is popped while the start itself is kept. For example, a back stack of start
        // then B becomes just start.
        if (navController.currentDestination != null && navController.currentDestination?.id != graph.startDestinationId) {
            navController.popBackStack(graph.startDestinationId, false)
        }
    }

    private fun selectTransactionNav(extras: Bundle?): Int {
        // The safe cast yields null for null extras, a missing key or a value that is not a
        // Transaction, and null falls to the else branch. So TRANSFER selects the transfer graph
        // and no extras select the deposit graph.
        return when (extras?.getSerializable(TRANSACTION_TYPE_KEY) as? Transaction) {
            Transaction.DEPOSIT -> R.navigation.money_transaction_deposit_nav_graph
            Transaction.TRANSFER -> R.navigation.money_transaction_transfer_nav_graph
            Transaction.WITHDRAWAL -> R.navigation.money_transaction_withdrawal_nav_graph
            else -> R.navigation.money_transaction_deposit_nav_graph
        }
    }

    private fun initComponent() {
        ComponentHolder.moneyTransactionComponent.inject(this)
    }

    private fun clearRepositoriesCache() {
        // Each repository is cleared through its own call; the field list uses clearAll rather
        // than clearCache.
        currentTransactionRepository.clearCache()
        fieldListRepository.clearAll()
        transactionMethodRepository.clearCache()
        accountsRepository.clearCache()
        transactionPartyRepository.clearCache()
    }

    private fun showAuthIfNeeded() {
        val accountManager = alrevoSdk.accountManager
        // The account manager is shown only to a client who was authorized before and is not
        // authorized now, so a client who has never been authorized sees nothing here.
        if (accountManager.clientHasBeenAuthorized() && accountManager.clientIsAuthorized().not()) {
            accountManager.show(this)
        }
    }
}
