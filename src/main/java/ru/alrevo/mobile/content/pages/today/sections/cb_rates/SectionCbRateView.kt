/*
 * Binds the CB-rates section of the Today page to its presenter. The constructor attaches this
 * view to the presenter. onViewCreated then wires the skeleton container, the RecyclerView and the
 * more button, and asks the presenter for header titles and for rates in the app locale. Results
 * come back through setHeadTitles and setCbRates, and navigation requests go to the supplied
 * callback.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import io.rmiri.skeleton.SkeletonViewGroup

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.components.drawableFrom
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.extenstions.shimmer
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.ui.rv.DividerItemDecoration
import ru.alrevo.mobile.content.pages.today.sections.BaseSectionView
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.rv.CbRateSectionAdapter

class SectionCbRateView(
    view: View,
    private val sectionPresenter: PresenterSectionCbRates,
    private val navigationCallback: (NavDirections) -> Unit
) : BaseSectionView<SectionCbRateView>(view, sectionPresenter), ViewSectionCbRates {

    private lateinit var skgContainer: SkeletonViewGroup
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: CbRateSectionAdapter

    /**
     * Attaching in init means the presenter already holds this view before onViewCreated sends any
     * requests.
     */
    init {
        sectionPresenter.attached(this)
    }


    override fun navigateTo(directions: NavDirections) {
        navigationCallback(directions)
    }


    override fun onViewCreated() {
        super.onViewCreated()

        skgContainer = bindView(R.id.skg_container)
        skgContainer.invalidate()

        recyclerView = bindView(R.id.rv_section_cb_rates)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context.drawableFrom(R.drawable.divider_gray),
                endWithLast = false,
                startWithFirst = false
            )
        )
        // The presenter is cast to the click-listener type, so it must implement
        // OnItemClickListener<CbRate>, or this cast throws ClassCastException.
        adapter =
            CbRateSectionAdapter(sectionPresenter as OnItemClickListener<CbRate>)
        recyclerView.adapter = adapter

        onBtnMoreClickListener = View.OnClickListener {
            sectionPresenter.onBtnMoreClicked()
        }

        //Информация для таблицы
        sectionPresenter.getTitleIds()

        //Данные
        sectionPresenter.getCbRates(localeManager.appLocale)
    }

    override fun setHeadTitles(titleIds: IntArray) {
        // Arrays with fewer than three IDs are ignored. Otherwise the first three IDs fill the
        // from, today and tomorrow header cells, in that order.
        if (titleIds.size < 3) return
        setTitle(R.id.tv_head_from, titleIds[0])
        setTitle(R.id.tv_head_to_today, titleIds[1])
        setTitle(R.id.tv_head_to_tomorrow, titleIds[2])
    }


    private fun setTitle(resId: Int, titleId: Int) {
        bindView<TextView>(resId)?.apply { text = stringFrom(titleId) }
    }

    //-------------------------------------------------ViewCbRates----------------------------------
    override fun setCbRates(rates: List<CbRate>) {

        // An empty list hides the whole section instead of leaving the skeleton shown.
        if (rates.isEmpty()) {
            mainView.show(false)
        } else {

            // The update is posted with 100L. It runs inside the shimmer(isShimmering = false)
            // block, where a delayed transition animates the list change.
            post(100L) {
                skgContainer.shimmer(isShimmering = false) {

                    //Анимация
                    TransitionManager.beginDelayedTransition(mainView as ViewGroup)

                    adapter.setItems(getRates(rates))
                    adapter.notifyDataSetChanged()
                }

            }

        }
    }

    /**
     * Returns a new list with at most the first two rates, in input order. For example, five rates
     * give indexes 0 and 1, and one rate gives just that one.
     */
    fun getRates(rateList: List<CbRate>,vararg currencyCode: String) : List<CbRate>{
        val list = mutableListOf<CbRate>()
        rateList.forEachIndexed { index , cbRate ->
            if (index < 2) list.add(cbRate)
        }
        return list
    }

    override fun getNameId(): Int {
        return R.string.main_menu_section_title_central_bank_rates
    }
}
