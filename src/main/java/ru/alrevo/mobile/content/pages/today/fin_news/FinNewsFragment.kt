/*
 * Shows financial news as a paged list in a RecyclerView, driven by an injected presenter. After
 * the view is created, init sets the loading state, wires swipe-to-refresh, the toolbar back
 * button and the adapter, then initPresenter asks the presenter for news. The presenter answers
 * through setFinNewsList and showRefreshView. Pagination is attached on the first list delivery
 * and re-armed in onDestroyView, so a recreated view attaches it again.
 */
package ru.alrevo.mobile.content.pages.today.fin_news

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
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.content.pages.today.fin_news.rv.FinNewsAdapter
import ru.alrevo.mobile.databinding.FgFinNewsBinding
import ru.alrevo.mobile.di.componentsHolder

class FinNewsFragment : MvpToolbarFragment<FgFinNewsBinding>(), ViewFinNews {
    @Inject
    internal lateinit var finNewsPresenter: PresenterFinNews

    private lateinit var finNewsAdapter: FinNewsAdapter

    private var paginationAttached = false

    override fun getMvpPresenter(): MvpPresenter<in MvpView> =
        finNewsPresenter as MvpPresenter<in MvpView>

    override fun initComponent() {
        // Fills finNewsPresenter, which must be set before getMvpPresenter or init read the
        // lateinit field.
        componentsHolder.todayComponent.inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FgFinNewsBinding.inflate(inflater, container, false)

    override fun getLayoutId(): Int = R.layout.fg_fin_news

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // init runs first because setFinNewsList needs finNewsAdapter, and the presenter may
        // answer this request.
        initPresenter()
    }

    private fun init() {
        binding.llFinNews.setState(LoadingLayout.State.LOADING)

        // A swipe goes to the presenter's refresh, which hides the spinner by calling
        // showRefreshView.
        binding.swrLayout.setOnRefreshListener { finNewsPresenter.refresh() }
        binding.rvFinNews.layoutManager = LinearLayoutManager(activity)
        binding.rvFinNews.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        finNewsAdapter = FinNewsAdapter(finNewsPresenter)
        binding.rvFinNews.adapter = finNewsAdapter

        binding.toolbar.tbMain.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initPresenter() {
        finNewsPresenter.getFinancialNews()
    }

    override fun showRefreshView(show: Boolean) {
        binding.swrLayout.isRefreshing = show
    }

    override fun setFinNewsList(finNewsList: List<FinancialNews>) {
        // Attaching only on the first delivery keeps later pages and refreshes from building
        // another Paginate on the same RecyclerView, with the presenter as its callbacks.
        if (!paginationAttached) {
            Paginate.with(binding.rvFinNews, finNewsPresenter)
                .addLoadingListItem(true)
                .build()
            paginationAttached = true
        }

        finNewsAdapter.setItems(finNewsList)
        // The whole list is rebound on each delivery, so a refresh or a new page is shown the same
        // way.
        finNewsAdapter.notifyDataSetChanged()

        binding.llFinNews.setState(LoadingLayout.State.DONE)
    }

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    override fun onDestroyView() {
        // The next view is a new RecyclerView, so the flag must be cleared for pagination to be
        // attached to it.
        paginationAttached = false
        super.onDestroyView()
    }
}
