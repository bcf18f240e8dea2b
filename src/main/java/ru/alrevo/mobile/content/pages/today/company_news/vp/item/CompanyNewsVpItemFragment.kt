/*
 * Shows one page of company news in a refreshable, paginated list and passes every user action to
 * an injected presenter. After the view is created, init sets up pull-to-refresh, the loading
 * state, the layout manager, the divider and the adapter. Then extractArguments hands the category
 * list and the category id to the presenter, which starts loading. The presenter sends results
 * back through setNews, which attaches pagination once per view and marks loading as done.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.paginate.Paginate

import javax.inject.Inject

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA_ITEM_ID
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsCategory
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.rv.CompanyNewsAdapter
import ru.alrevo.mobile.databinding.ICompanyNewsVpBinding
import ru.alrevo.mobile.di.componentsHolder

class CompanyNewsVpItemFragment : BaseMvpFragment<ICompanyNewsVpBinding>(),
    ViewVpItemCompanyNews {

    @Inject
    internal lateinit var companyNewsVpItemPresenter: PresenterVpItemCompanyNews

    private lateinit var adapter: CompanyNewsAdapter

    /**
     * Keeps Paginate from being attached twice to the same view; it is reset in onDestroyView so a
     * recreated view gets its own pagination.
     */
    private var paginationAttached = false

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        return companyNewsVpItemPresenter as MvpPresenter<in MvpView>
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ICompanyNewsVpBinding {
        return ICompanyNewsVpBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId() = R.layout.i_company_news_vp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before extractArguments: getNews can call setNews at once when news is
        // already cached, and setNews uses the adapter created in init.
        init()
        extractArguments()
    }

    private fun init() {
        binding.swrLayout.setOnRefreshListener {
            companyNewsVpItemPresenter.refresh()
        }
        binding.llCompanyNews.setState(LoadingLayout.State.LOADING)
        binding.rvCompanyNews.layoutManager = LinearLayoutManager(context)
        binding.rvCompanyNews.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // The presenter acts as the item interactor, so clicks on rows reach onItemClick.
        adapter =
            CompanyNewsAdapter(companyNewsVpItemPresenter)
        binding.rvCompanyNews.adapter = adapter
    }

    @Suppress("UNCHECKED_CAST")
    private fun extractArguments() {
        // Without arguments nothing is requested, and the layout stays in the LOADING state.
        arguments?.let {
            (it.getSerializable(A_DATA) as? MutableList<CompanyNewsCategory>)?.let { list ->
                companyNewsVpItemPresenter.setCategories(list)
            }
            // Bundle.getInt returns 0 when the key is missing, so category 0 is requested in that
            // case.
            companyNewsVpItemPresenter.getNews(it.getInt(A_DATA_ITEM_ID))
        }
    }

    override fun showRefreshView(show: Boolean) {
        binding.swrLayout.isRefreshing = show
    }

    override fun setNews(news: List<CompanyNews>) {
        if (!paginationAttached) {
            // Pagination is attached only after the first data arrives, and the list shows a
            // loading row while more pages load.
            Paginate.with(binding.rvCompanyNews, companyNewsVpItemPresenter)
                .addLoadingListItem(true).build()
            paginationAttached = true
        }
        adapter.setItems(news)
        // The whole list is redrawn because the adapter gets the full accumulated list, not only
        // the new page.
        adapter.notifyDataSetChanged()
        binding.llCompanyNews.setState(LoadingLayout.State.DONE)
    }

    override fun onDestroyView() {
        paginationAttached = false
        super.onDestroyView()
    }
}
