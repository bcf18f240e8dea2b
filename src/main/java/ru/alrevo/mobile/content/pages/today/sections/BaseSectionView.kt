/*
 * Base for the sections of the today page. It binds a skeleton header, a title and a "more" button
 * from the given view. The constructor sets the title from the subclass's getNameId(), and button
 * clicks are forwarded to whatever listener the subclass has stored by then.
 */
package ru.alrevo.mobile.content.pages.today.sections

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.rmiri.skeleton.SkeletonViewGroup
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpCustomView
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.RefreshView
import ru.alrevo.mobile.commons.extenstions.shimmer

@Suppress("LeakingThis")
abstract class BaseSectionView<V : MvpView>(mainView: View, presenter: MvpPresenter<in V>) :
    BaseMvpCustomView<V>(mainView, presenter), RefreshView {

    private val skgHeader: SkeletonViewGroup = bindView(R.id.head)

    protected val tvName: TextView = bindView(R.id.tv_section_name)
    protected var onBtnMoreClickListener: View.OnClickListener? = null
    protected val btnMore: Button = bindView(R.id.btn_more)

    /**
     * The shimmer on the header is deferred through post(100), not applied at once.
     */
    override fun showRefreshView(show: Boolean) =
        post(100) { shimmer(skgHeader, show) }

    /**
     * Initializers run in textual order, so this block must stay below the bindings it uses. It
     * calls getNameId() before subclass fields exist, so an override must return a constant.
     */
    init {
        tvName.text = mainView.stringFrom(getNameId())
        // The click is read through the nullable field at click time, so a listener assigned later
        // still works. Clicks before assignment do nothing.
        btnMore.setOnClickListener {
            onBtnMoreClickListener?.onClick(it)
        }
    }

    protected abstract fun getNameId(): Int
}
