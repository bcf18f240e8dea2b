/*
 * Shows company news as swipeable tabs, with one child page per news category. When the view is
 * created, it attaches a pager adapter to the tab layout and then asks the injected presenter for
 * categories. The presenter answers through setCompanyNewsCategories, which rebuilds every tab.
 * The adapter must be assigned before that callback arrives.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.io.Serializable

import javax.inject.Inject

import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA_ITEM_ID
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsCategory
import ru.alrevo.mobile.commons.ui.vp.adapters.TabsFragmentPagerAdapter
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.CompanyNewsVpItemFragment
import ru.alrevo.mobile.databinding.FgCompanyNewsBinding
import ru.alrevo.mobile.di.componentsHolder

class CompanyNewsVpFragment : MvpToolbarFragment<FgCompanyNewsBinding>(), ViewVpCompanyNews {

  @Inject
  lateinit var companyNewsVpPresenter: PresenterVpCompanyNews

  private lateinit var adapter: TabsFragmentPagerAdapter

  override fun getLayoutId(): Int {
    return R.layout.fg_company_news
  }

  override fun initComponent() {
    componentsHolder.todayComponent.inject(this)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getMvpPresenter(): MvpPresenter<in MvpView> {
    return companyNewsVpPresenter as MvpPresenter<in MvpView>
  }

  /**
   * init runs before initPresenter because the presenter's callback uses the lateinit adapter,
   * which would throw if it were still unassigned.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
    initPresenter()
  }

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgCompanyNewsBinding {
    return FgCompanyNewsBinding.inflate(inflater, container, false)
  }

  private fun init() {
    adapter = TabsFragmentPagerAdapter(childFragmentManager)
    binding.vpCompanyNews.adapter = adapter
    binding.vpCompanyNews.offscreenPageLimit = adapter.count
    binding.toolbar.tabLayout.setupWithViewPager(binding.vpCompanyNews)

    binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
  }

  private fun initPresenter() {
    companyNewsVpPresenter.getAlrevoNewsCategories()
  }

  override fun setCompanyNewsCategories(categories: MutableList<CompanyNewsCategory>) {
    // Clearing first makes a repeated callback replace the tabs rather than append duplicates.
    adapter.clear()
    // This inserts a synthetic "all news" category with id -1 at index 0 of the caller's list, so
    // the list itself is changed. For example, server categories [5, 7] become tabs [-1, 5, 7].
    categories.add(0, CompanyNewsCategory(-1, stringFrom(requireContext(), R.string.company_news_all_news_category)))
    for (category in categories) {
      val fragment = CompanyNewsVpItemFragment()
      val bundle = Bundle()
      // Each page gets the full category list, including the -1 entry, plus its own id under
      // A_DATA_ITEM_ID.
      bundle.putSerializable(A_DATA, categories as Serializable)
      bundle.putInt(A_DATA_ITEM_ID, category.id)
      fragment.arguments = bundle
      adapter.addFragment(fragment, category.name)
    }
    // The pager refreshes its pages and tab titles only after this notification.
    adapter.notifyDataSetChanged()
  }

}
