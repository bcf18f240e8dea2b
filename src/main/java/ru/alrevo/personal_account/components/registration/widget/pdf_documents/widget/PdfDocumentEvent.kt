/*
 * Analytics names: an event category, the selector-click event and its value key.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents.widget

object PdfDocumentEvent {
    const val CATEGORY = "PdfDocument"

    const val PDF_SELECTOR_CLICKED = "app_onb_pdf_show_clicked"
    const val PDF_SHOW = "pdf_show"
}
