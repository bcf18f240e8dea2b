package ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget

import android.content.Context
import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.personal_account.components.registration.widget.pdf_documents.PdfDocument

/**
 * The registration documents widget: a selector that expands into the list of documents.
 */
interface PdfDocumentView : IAuthView {

    val context: Context

    fun showDocuments(show: Boolean)

    fun rotateSelector(expand: Boolean)

    fun updateDocumentList(documents: List<PdfDocument>)
}
