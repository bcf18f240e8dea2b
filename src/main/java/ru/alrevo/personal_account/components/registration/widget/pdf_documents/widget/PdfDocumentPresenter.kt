/*
 * Presenter for the inline PDF widget. On attach it builds the document list for the app locale,
 * sets the arrow from the remembered flag and hands the list to the view. Each selector click
 * flips widgetIsExpand, logs it, and shows or hides the list. A document click opens its URL in a
 * browser.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget

import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.components.openInBrowser
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.mvpir.BasePresenter
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocumentFactory

class PdfDocumentPresenter(
        private val appConfig: AppConfig
) : BasePresenter<PdfDocumentView>(), IPdfDocumentPresenter {

    private var widgetIsExpand = false

    override fun didAttachView() {
        super.didAttachView()
        // view!! throws if the view is missing at attach time.
        val context = view!!.context
        val pdfList = PdfDocumentFactory.getPdfDocuments(context, appConfig.localeApp)
        view?.rotateSelector(widgetIsExpand)
        view?.updateDocumentList(pdfList)
    }

    override fun onSelectorClicked() {
        // Toggling before logging means the event records the state after the click, so the first
        // click logs true and the second logs false.
        widgetIsExpand = !widgetIsExpand
        val event = TrackerEvent(PdfDocumentEvent.CATEGORY, PdfDocumentEvent.PDF_SELECTOR_CLICKED, EPriority.MEDIUM)
                .withValues(PdfDocumentEvent.PDF_SHOW, widgetIsExpand)
        ATrack.track(event)

        view?.showDocuments(widgetIsExpand)
        view?.rotateSelector(widgetIsExpand)
    }

    override fun onDocumentClicked(document: PdfDocument) {
        view?.context?.let { context ->
            context.openInBrowser(document.downloadUrl) {
                // A failure toast appears only when the error has a localized message.
                if (it != null) it.localizedMessage?.let { msg -> context.toast(msg) }
            }
        }
    }
}
