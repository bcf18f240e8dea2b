/*
 * Binds the rate-app card's close, dislike and like controls to the presenter. It also carries out
 * the presenter's two requests: hiding the card with an animated layout change, and opening the
 * store listing for this app's own package.
 */
package ru.alrevo.mobile.content.pages.today.sections.rate_app

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.TransitionManager
import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.view.BaseMvpCustomView
import ru.alrevo.mobile.commons.extenstions.showAppInPlayMarket

class SectionRateAppView(
    view: View,
    private val sectionPresenter: PresenterSectionRateApp
) : BaseMvpCustomView<ViewSectionRateApp>(view, sectionPresenter), ViewSectionRateApp {

    init {
        sectionPresenter.attached(this)
    }

    /**
     * Set in onViewCreated, and reading them before then throws because they are lateinit.
     */
    private lateinit var btnClose: ImageView
    private lateinit var btnDislike: TextView
    private lateinit var btnLike: Button

    override fun onViewCreated() {
        super.onViewCreated()
        btnClose = bindView(R.id.img_btn_close)
        btnDislike = bindView(R.id.tv_btn_dislike)
        btnLike = bindView(R.id.btn_like)
        btnClose.setOnClickListener { sectionPresenter.close() }
        btnDislike.setOnClickListener { sectionPresenter.dislike() }
        btnLike.setOnClickListener { sectionPresenter.like() }
    }

    override fun hide() {
        (mainView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        mainView.show(false)
    }

    override fun rateInPlayMarket() {
        val context = mainView.context
        // Uses this app's package name as the store listing id.
        val appName = context.applicationInfo.packageName
        context.showAppInPlayMarket(appName)
    }
}
