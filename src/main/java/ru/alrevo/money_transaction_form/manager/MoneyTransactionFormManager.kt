/*
 * Launches TransactionFormActivity, passing the transaction type and optionally an account as
 * Serializable intent extras under the two keys below; the no-argument call defaults to DEPOSIT.
 */
package ru.alrevo.money_transaction_form.manager

import android.content.Context
import android.content.Intent
import java.io.Serializable
import ru.alrevo.money_transaction_form.activity.TransactionFormActivity
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

const val ACCOUNT_KEY = "account"
const val TRANSACTION_TYPE_KEY = "transactionType"

class MoneyTransactionFormManager(val context: Context) {

    fun showTransactionFormActivity(){
        showTransactionFormActivityWithType(Transaction.DEPOSIT)
    }

    fun showTransactionFormActivityWithType(transactionType: Transaction) {
        val intent = Intent(context, TransactionFormActivity::class.java)
        // The cast selects the Serializable putExtra overload and throws ClassCastException if the
        // value is not Serializable.
        intent.putExtra(TRANSACTION_TYPE_KEY, transactionType as Serializable)
        // NEW_TASK lets startActivity succeed when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showTransactionFormActivityWithAccount(account: Account, transactionType: Transaction? = Transaction.DEPOSIT) {
        val intent = Intent(context, TransactionFormActivity::class.java)
        intent.putExtra(ACCOUNT_KEY, account as Serializable)
        // A null type is still stored, as a null extra.
        intent.putExtra(TRANSACTION_TYPE_KEY, transactionType as Serializable?)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
