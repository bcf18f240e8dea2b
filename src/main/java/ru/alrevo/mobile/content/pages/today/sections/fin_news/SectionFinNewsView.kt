/*
 * Renders the today page's financial-news section as a vertical list fed by the shared presenter,
 * with a shimmering skeleton shown while loading. The presenter is attached in the constructor.
 * onViewCreated binds the views and builds the adapter before it asks the presenter for news, so
 * the lateinit fields are already set when setFinNewsList or showRefreshView run. Navigation
 * requested by the presenter goes to a callback supplied by the host.
 */
package ru.alrevo.mobile.content.pages.today.sections.fin_news

import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import io.rmiri.skeleton.SkeletonViewGroup
import ru.alrevo.common.injection.components.drawableFrom
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.shimmer
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.commons.ui.rv.DividerItemDecoration
import ru.alrevo.mobile.content.pages.today.sections.BaseSectionView
import ru.alrevo.mobile.content.pages.today.sections.fin_news.rv.FinNewsSectionAdapter

internal class SectionFinNewsView(
    view: View,
    private val sectionPresenter: PresenterSectionFinNews,
    private val navCallback : (NavDirections) -> Unit
) : BaseSectionView<ViewSectionFinNews>(view, sectionPresenter), ViewSectionFinNews {


    private lateinit var adapter: FinNewsSectionAdapter
    private lateinit var recyclerView: RecyclerView
    lateinit var skgFinNews: SkeletonViewGroup

    /**
     * The host owns navigation; this view only forwards the directions it receives.
     */
    override fun navigateTo(directions: NavDirections) {
        navCallback.invoke(directions)
    }

    /**
     * Runs once, during construction, so the presenter already has this view when onViewCreated
     * requests data.
     */
    init {
        sectionPresenter.attached(this)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        skgFinNews = bindView(R.id.skg_container)
        recyclerView = bindView(R.id.recycler_news)
        adapter = FinNewsSectionAdapter(sectionPresenter)
        adapter.setMaxCount(3)
        recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context, RecyclerView.VERTICAL, false
        )
        // Turns off nested scrolling for the list, so it does not scroll on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(
                DividerItemDecoration(
                        recyclerView.context.drawableFrom(R.drawable.divider_gray),
                        startWithFirst = false,
                        endWithLast = false
                )
        )
        recyclerView.adapter = adapter
        // Data is requested only after the adapter is attached, because results arrive through
        // setFinNewsList.
        sectionPresenter.getFinancialNews()
        // Assigned at the end of onViewCreated, so the more button does nothing until views are
        // bound.
        onBtnMoreClickListener = View.OnClickListener {
            sectionPresenter.onBtnMoreClicked()
        }

    }

    override fun showRefreshView(show: Boolean) {
        super.showRefreshView(show)
        // The skeleton is made visible at once, but the shimmer starts only after a 100 ms delay.
        // When hiding, the skeleton fades out and becomes GONE only once the shimmer finishes.
        skgFinNews.visibility = View.VISIBLE
        post(100L, {
            skgFinNews.shimmer(show,
                    onFinish = {
                        if (!show) {
                            // The cast throws if the main view is not a ViewGroup.
                            TransitionManager.beginDelayedTransition(getMainView() as ViewGroup)
                            skgFinNews.visibility = View.GONE
                        }
                    })

        })
    }

    /**
     * Animates the change with a delayed transition on the main view, replaces all adapter items
     * and redraws the whole list.
     */
    override fun setFinNewsList(finNewsList: List<FinancialNews>) {
        if (adapter.itemCount == 0) {
            TransitionManager.beginDelayedTransition(getMainView() as ViewGroup)
            adapter.setItems(finNewsList)
            adapter.notifyDataSetChanged()
        } else {
            TransitionManager.beginDelayedTransition(getMainView() as ViewGroup)
            adapter.setItems(finNewsList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getNameId(): Int = R.string.main_menu_section_title_forex_news
}
