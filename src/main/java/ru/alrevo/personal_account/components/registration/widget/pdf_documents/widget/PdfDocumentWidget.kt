/*
 * View side of the PDF documents widget, built on a ViewBinding of mainView. A selector tap calls
 * the presenter first and then interactionListener. The presenter replies through showDocuments
 * and rotateSelector. Showing the list animates the layout change, and expanding also scrolls the
 * enclosing ScrollView down after a delay. Document taps are logged as registration analytics
 * events before being passed to the presenter.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager

import kotlinx.android.extensions.LayoutContainer

import ru.alrevo.accountComponent.databinding.SdkVRegDocsBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.utils.post
import ru.alrevo.personal_account.components.authorization.analytics.registration.DocName
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfListAdapter

class PdfDocumentWidget(
        private val mainView: ViewGroup,
        private val scroll: ScrollView,
        private val presenter: IPdfDocumentPresenter,
        private val interactionListener: () -> Unit
) : PdfDocumentView, LayoutContainer {

    override val containerView: View
        get() = mainView

    private val binding: SdkVRegDocsBinding = SdkVRegDocsBinding.bind(mainView)

    init {
        with(binding) {
            selectorContainer.setOnClickListener {
                presenter.onSelectorClicked()
                interactionListener()
            }
        }
        scroll.isSmoothScrollingEnabled = true
    }

    override fun showDocuments(show: Boolean) {
        (binding.rvRegDocs.parent as? ViewGroup)?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        binding.rvRegDocs.show(show)
    }

    override fun rotateSelector(expand: Boolean) {
        binding.btnSelector.animate().rotation(if (expand) 180f else 360f)
        if (expand)
            // The 250 ms delay lets the expanded list lay out before scrolling; scroll.bottom, the
            // ScrollView's own bottom edge, serves as the target y.
            post(250L) {
                scroll.smoothScrollTo(0, scroll.bottom)
            }
    }

    override fun updateDocumentList(documents: List<PdfDocument>) {
        // The layout manager and adapter are set up once; later calls only swap the items.
        if (binding.rvRegDocs.adapter == null) {
            with(binding) {
                // Here context resolves to this widget's context property, which is mainView's
                // context.
                rvRegDocs.layoutManager = LinearLayoutManager(context)
                rvRegDocs.adapter = PdfListAdapter(clickListener = object : OnItemClickListener<PdfDocument> {
                    override fun onItemClick(data: PdfDocument, viewType: Int) {
                        // The open-document event is tagged with the document's eventName and sent
                        // before the presenter opens the URL.
                        ATrack.track(TrackerEvent(RegEvent.KEY, RegEvent.OPEN_DOC, EPriority.MEDIUM)
                                .withValues(DocName.KEY, data.eventName))
                        presenter.onDocumentClicked(data)
                    }
                })
            }
        }
        (binding.rvRegDocs.adapter as PdfListAdapter).run {
            setItemList(documents)
            notifyDataSetChanged()
        }
    }

    override val context: Context
        get() = mainView.context

    override fun getString(stringId: Int): String = context.getString(stringId)
}
