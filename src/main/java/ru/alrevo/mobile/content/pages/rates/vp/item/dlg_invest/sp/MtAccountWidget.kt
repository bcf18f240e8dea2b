/*
 * Drives an account picker inside a parent view: setItemList copies the accounts, hides the
 * progress bar and picks a path by count. With no accounts nothing is shown. With exactly one
 * account, that account is reported to the selection listener and bound into the info block at
 * once. With several accounts, the parent becomes clickable and opens a dialog built on
 * MtAccountsAdapter, where a tap reports, binds and reveals the chosen account. The listener must
 * be set before setItemList, or the single-account report is lost.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.sp

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccount

class MtAccountWidget(private val parent: ViewGroup) {

    /**
     * Views are looked up once at construction, so the parent must already hold these ids; the
     * four text fields are searched inside mtAccountInfo, and the prompt and progress bar in the
     * parent.
     */
    private val mtAccountInfo: ViewGroup = parent.findViewById(R.id.mt_account_info)
    private val tvUserAccount : TextView = mtAccountInfo.findViewById(R.id.tv_user_account)
    private val tvMtType: TextView = mtAccountInfo.findViewById(R.id.tv_account_type)
    private val tvMtBalace: TextView = mtAccountInfo.findViewById(R.id.tv_balance_value)
    private val tvMtCurrency: TextView= mtAccountInfo.findViewById(R.id.tv_currency)
    private val tvSelectAccount : TextView = parent.findViewById(R.id.tv_select_account)
    private val progressBar : ProgressBar = parent.findViewById(R.id.progress)

    /**
     * The dialog adapter is handed this same list, so an index tapped in the dialog points
     * straight into it.
     */
    private val itemList: MutableList<MtAccount> = mutableListOf()

    /**
     * Null until setOnItemSelectListener runs; the calls use ?.invoke, so a selection made earlier
     * goes unreported.
     */
    private var mtAccountSelectedListener: ((mtAccount: MtAccount) -> Unit)? = null

    fun setOnItemSelectListener(listener: (mtAccount: MtAccount) -> Unit) {
        mtAccountSelectedListener = listener
    }

    fun setItemList(mtAccounts: List<MtAccount>){
        this.itemList.apply {
            clear()
            addAll(mtAccounts)
        }
        progressBar.show(false)
        // Example: two accounts take the else branch, so nothing is bound until the user picks one
        // in the dialog.
        when (itemList.size){
            0 -> /* не заполняем */ Unit
            1 -> {
                // заполняем счет
                itemList[0].also { mtAccount ->
                    mtAccountSelectedListener?.invoke(mtAccount)
                    bindAccount((mtAccount))
                    mtAccountInfo.show(true)
                }
            }
            else -> {
                // вешаем листнер на открытие списка выбора счетов
                parent.setOnClickListener { showSingleChoiceDialog() }
                tvSelectAccount.show(true)
            }

        }
    }

    private fun bindAccount(mtAccount: MtAccount) {
        tvUserAccount.text = mtAccount.number
        tvMtType.text = mtAccount.accountTypeDisplayName
        tvMtBalace.text = ValueFormatter.number(mtAccount.balance)
        tvMtCurrency.text = mtAccount.currency
    }

    private fun showSingleChoiceDialog(){
        // Keeps the dialog from opening with nothing to pick.
        if(itemList.isEmpty()) return

        AlertDialog.Builder(parent.context, R.style.AppAlertDialog_Rounded).apply {
            // itemIndex is the adapter position, which equals the index in itemList because the
            // adapter wraps this list.
            this.setAdapter(MtAccountsAdapter(itemList)) { _, itemIndex ->
                itemList[itemIndex].also {
                    mtAccountSelectedListener?.invoke(it)
                    bindAccount(it)
                    // Hides the prompt shown by the several-accounts path and reveals the bound
                    // account in its place.
                    tvSelectAccount.show(false)
                    mtAccountInfo.show(true)
                }
            }
            this.show()
        }
    }
}
