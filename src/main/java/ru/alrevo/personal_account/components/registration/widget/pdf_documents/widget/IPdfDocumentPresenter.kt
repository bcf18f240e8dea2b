package ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument

/**
 * The registration documents widget: the selector that shows the list, and the documents in it.
 */
interface IPdfDocumentPresenter : LifeCyclePresenter<PdfDocumentView> {

    fun onSelectorClicked()

    fun onDocumentClicked(document: PdfDocument)
}
