/*
 * Pairs a display name and download URL with a DocName tag or empty string.
 */
package ru.alrevo.personal_account.components.registration.widget.pdf_documents

data class PdfDocument(val name: String, val downloadUrl: String, val eventName: String)
