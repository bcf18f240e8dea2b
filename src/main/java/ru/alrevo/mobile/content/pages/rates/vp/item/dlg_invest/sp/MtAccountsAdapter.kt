/*
 * Shows MtAccount rows for the account-choice dialog, each with number, type name, formatted
 * balance and currency. getView reuses the recycled row when one is passed and otherwise inflates
 * a new one, then fills either row by looking up its text views by id.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.sp

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.annotation.IdRes

import ru.alrevo.common.injection.views.inflate
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccount

/**
 * With no argument the adapter owns an empty list; a passed list is held by reference, and
 * setItemList rewrites it in place.
 */
class MtAccountsAdapter(private val itemList: MutableList<MtAccount> = mutableListOf()): BaseAdapter(){

    fun setItemList(list: List<MtAccount>){
        itemList.apply {
            clear()
            addAll(list)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView?.also { bind(it, position) } ?: parent.inflate(R.layout.i_mt_accounts_drop_sp, false)
            .also { bind(it, position) })


    override fun getItem(position: Int) = itemList[position]

    /**
     * Ids are plain positions, so they change whenever rows shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = itemList.size

    private fun bind(view: View, itemIndex: Int){
        itemList[itemIndex].also {
            view.findBind(R.id.tv_user_account, it.number)
            view.findBind(R.id.tv_account_type, it.accountTypeDisplayName)
            view.findBind(R.id.tv_balance_value, ValueFormatter.number(it.balance))
            view.findBind(R.id.tv_currency, it.currency)
        }
    }

    private fun View.findBind(@IdRes id: Int, text: String?){
        // The !! throws if the row layout lacks one of the four ids.
        findViewById<TextView>(id)!!.also { it.text = text }
    }
}
