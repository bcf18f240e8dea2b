/*
 * Supplies the toolbar setup for the rate detail screen, where the back arrow on tb_main calls
 * onBackPressed.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter

class CbRatesDetailPresenter :
    MvpToolbarPresenter<ViewDetailCbRates>(), PresenterDetailCbRates {

    /**
     * Builds a new builder on every call and never returns null, although the type allows it.
     */
    override fun getToolbarBuilder(): ToolbarBuilder? {
        return ToolbarBuilder().apply {
            toolbarId = R.id.tb_main
            title = "UNK"
            setShowNavigationBackArrow(true)
            onNavigationBackClickListener = { onBackPressed() }
        }
    }

    override fun onTabChanged(position: Int) {
    }
}
