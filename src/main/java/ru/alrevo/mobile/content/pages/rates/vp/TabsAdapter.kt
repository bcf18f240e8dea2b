/*
 * ViewPager adapter that passes page creation, page count and titles to a TabFragmentCreator
 * delegate. Because delegate is lateinit, it must be assigned before the pager first asks the
 * adapter for anything.
 */
package ru.alrevo.mobile.content.pages.rates.vp

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Адаптер для ViewPager.
 */
class TabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    companion object {
        /**
         * Supplies the fragment and the title for each position from 0 to getCount() minus one.
         */
        interface TabFragmentCreator {
            fun getItem(position: Int): Fragment
            fun getPageTitle(position: Int): String
            fun getCount(): Int
        }
    }

    lateinit var delegate: TabFragmentCreator
    override fun getItem(position: Int): Fragment = delegate.getItem(position)

    override fun getCount(): Int = delegate.getCount()

    override fun getPageTitle(position: Int): CharSequence? = delegate.getPageTitle(position)

    // сохранение состояния фрагментов отключено
    override fun saveState(): Parcelable? = null

}
