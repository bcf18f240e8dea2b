/*
 * Keeps the client's account info and two in-memory lists of trading accounts, one real and one
 * demo, each inside an AccountListState. updateFullListByType refills both lists by merging an
 * incoming list with what is already stored. addNewAccByType prepends single accounts, and
 * updateBalanceDemoAcc patches demo balances in place. Getters hand out the live lists, so callers
 * see later in-place changes, but clear and dropFavoritesState swap in new states and leave
 * earlier references detached.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.share

import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.DataBalanceDemoChanged
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading.TradingAcc
import ru.alrevo.mobile.domain.model.account.AccountInfoResponse

class TradingAccountsHolder {

    private var accountInfo      : AccountInfoResponse.AccountInfo? = null
    private var realState        : AccountListState       = AccountListState()
    private var demoState        : AccountListState       = AccountListState()

    /**
     * Inserts at index 0 so the newest account comes first, and nothing here checks for an
     * existing number.
     */
    fun addNewAccByType(type: AccountType, account: TradingAcc) {
        when (type) {
            AccountType.DEMO -> {
                demoState.pages.add(0, account)
            }
            AccountType.REAL -> {
                realState.pages.add(0, account)
            }
            else -> {}
        }
    }

    /**
     * Returns the stored list itself, so edits by the caller change the holder's state.
     */
    fun getAccList(accType : AccountType): MutableList<TradingAcc>{
        return when (accType){
            AccountType.DEMO -> demoState.pages
            AccountType.REAL -> realState.pages
        }
    }

    fun getClientInfo() = accountInfo

    fun getPageCountByType(accType: AccountType) : Int{
        return when (accType){
            AccountType.DEMO -> demoState.pages.size
            AccountType.REAL -> realState.pages.size
        }
    }

    fun dropFavoritesState(){
        demoState = AccountListState()
        realState = AccountListState()
    }

    /**
     * Each merge runs before its list is cleared, because generateDiffList reads the current pages
     * to keep stored accounts. Clearing and refilling in place keeps lists from getAccList valid.
     */
    fun updateFullListByType(list: MutableList<TradingAcc>){
        val reals = generateDiffList(list.filter { it.isDemo == false }, false)
        realState.pages.clear()
        realState.pages.addAll(reals)

        val demos = generateDiffList(list.filter { it.isDemo == true }, true)
        demoState.pages.clear()
        demoState.pages.addAll(demos)
    }

    fun updateClientInfo(accountInfo: AccountInfoResponse.AccountInfo?){
        this.accountInfo = accountInfo
    }

    /**
     * Searches only the demo list. An unknown number changes nothing, and null data sets both
     * balance and equity to null.
     */
    fun updateBalanceDemoAcc(accNumber : String, data : DataBalanceDemoChanged?){
        with(demoState.pages.firstOrNull(){ it.number == accNumber }){
            this?.balance = data?.balance
            this?.equity = data?.equity
        }
    }

    /**
     * Real accounts are searched first, so a number present in both lists resolves to the real
     * one.
     */
    fun getAccByNumber(number: String) : TradingAcc? {
        return realState.pages.firstOrNull(){it.number == number}
            ?: demoState.pages.firstOrNull(){it.number == number}
    }

    /**
     * Puts new accounts before stored ones and de-duplicates by number, keeping the first
     * occurrence and dropping null numbers. For example, stored [A, B] and new [B, C] give [B, C,
     * A].
     */
    private fun generateDiffList(newAccounts : List<TradingAcc>, isDemo : Boolean) : MutableList<TradingAcc>{
        val uniqueSet: HashSet<String> = HashSet()
        val accList: MutableList<TradingAcc> = mutableListOf()

        for (item in newAccounts) {
            if (item.number?.let { uniqueSet.add(it) } == true) accList.add(item)
        }

        // Добавляем ранее сохранённые счета, номеров которых нет в новом списке
        for (item in if (isDemo) demoState.pages else realState.pages){
            if (item.number?.let { uniqueSet.add(it) } == true) accList.add(item)
        }
        return accList
    }

    fun hasAccounts() : Boolean = realState.pages.isNotEmpty() || demoState.pages.isNotEmpty()

    /**
     * Unlike dropFavoritesState, this also forgets the client info.
     */
    fun clear() {
        realState = AccountListState()
        demoState = AccountListState()
        accountInfo = null
    }

    fun getCount(accType: AccountType)
        = when (accType){
            AccountType.DEMO -> demoState.pages.size
            AccountType.REAL -> realState.pages.size
        }

}
