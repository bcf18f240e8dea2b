/*
 * Shows analytics posts in a view pager with one tab per category. When the view is created, it
 * links the toolbar tabs to the pager and asks the injected presenter for categories. The
 * presenter later calls back setCategories, which builds the pager adapter with one item fragment
 * per category, after a leading all-reviews tab. The presenter is injected through the today
 * component in initComponent and handed to the MVP base through getMvpPresenter.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.putSerializable
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.model.analytics.detail.AnalyticPostDetail
import ru.alrevo.mobile.commons.ui.vp.adapters.TabsFragmentPagerAdapter
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.AnalyticsVpItemFragment
import ru.alrevo.mobile.databinding.FgAnalyticsBinding
import ru.alrevo.mobile.di.componentsHolder

class AnalyticsVpFragment : MvpToolbarFragment<FgAnalyticsBinding>(), ViewVpAnalytics {
  @Inject
  internal lateinit var vpPresenter: PresenterVpAnalytics
  /**
   * Tab selected once categories load. Nothing in this class changes it, so the first
   * (all-reviews) tab is shown.
   */
  private var viewPagerPosition: Int = 0

  override fun getLayoutId(): Int {
    return R.layout.fg_analytics
  }

  override fun initComponent() {
    componentsHolder.todayComponent.inject(this)
  }

  override fun setPostDetail(detail: AnalyticPostDetail) {
  }

  override fun setPosts(posts: List<AnalyticPost>) {
  }

  /**
   * Each call builds a new adapter, so loading again replaces every tab rather than appending to
   * them.
   */
  override fun setCategories(categories: MutableList<Category>) {
    val adapter = TabsFragmentPagerAdapter(childFragmentManager)
    binding.vpAnalytics.adapter = adapter
    // This inserts into the caller's list, which is why the list must be mutable. The added
    // category has id 0. For example, 3 loaded categories become 4 tabs, with all-reviews at index
    // 0.
    categories.add(0, Category(0, getString(R.string.analytics_all_reviews_category)))
    for (category in categories) {
      adapter.addFragment(
        AnalyticsVpItemFragment().putSerializable(AnalyticsVpItemFragment.CATEGORY, category),
        category.name
      )
    }
    // Called after every fragment is added, so the pager picks up the full set at once.
    adapter.notifyDataSetChanged()
    binding.vpAnalytics.currentItem = viewPagerPosition
  }

  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FgAnalyticsBinding = FgAnalyticsBinding.inflate(inflater, container, false)

  override fun getMvpPresenter(): MvpPresenter<in MvpView> =
    vpPresenter as MvpPresenter<in MvpView>

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before any adapter exists, so the tabs follow whichever adapter setCategories installs
    // later.
    binding.toolbar.tabLayout.setupWithViewPager(binding.vpAnalytics)
    // The result arrives asynchronously through setCategories.
    vpPresenter.getCategories()
    binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
  }
}
