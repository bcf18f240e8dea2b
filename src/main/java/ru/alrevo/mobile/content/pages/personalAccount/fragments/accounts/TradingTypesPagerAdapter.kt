/*
 * Supplies the two pages of the accounts pager: the trading account list at position 0, and the
 * transitory accounts at any other position. Tab titles are read from resources once, when the
 * adapter is built. Only the visible page is resumed.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading.TradingAccountListFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory.TransitoryAccountsFragment

class TradingTypesPagerAdapter(fm: FragmentManager, context: Context) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabTitles = arrayOf(
        context.stringFrom(R.string.my_alrevo_main_trading_accounts),
        context.stringFrom(R.string.my_alrevo_main_transitory)
    )

    override fun getItem(position: Int): Fragment =
        if (position == 0) TradingAccountListFragment() else TransitoryAccountsFragment()

    /**
     * The position must be 0 or 1; any other value falls outside tabTitles.
     */
    override fun getPageTitle(position: Int) = tabTitles[position]

    override fun getCount() = PAGE_COUNT

    companion object {
        /**
         * This count must stay equal to the size of tabTitles and to the cases handled in getItem.
         */
        const val PAGE_COUNT = 2
    }

}
