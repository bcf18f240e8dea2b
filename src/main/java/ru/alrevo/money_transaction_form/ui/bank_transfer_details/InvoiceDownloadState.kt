/*
 * Models an invoice download as a closed set of states: waiting, authorizing, ready with a url,
 * downloading, canceled, downloaded, or failed.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

sealed class InvoiceDownloadState {
    object Waiting : InvoiceDownloadState()
    data class Authorizing(val openType: InvoiceOpenType?) : InvoiceDownloadState()
    data class ReadyForDownload(
        val url: String,
        val fileName: String,
        val openType: InvoiceOpenType?,
    ) : InvoiceDownloadState()

    /**
     * Downloading, Canceled and Downloaded each carry one InvoiceDownloadData rather than a url
     * and file name.
     */
    data class Downloading(val data: InvoiceDownloadData) : InvoiceDownloadState()
    data class Canceled(val data: InvoiceDownloadData) : InvoiceDownloadState()
    data class Downloaded(val data: InvoiceDownloadData) : InvoiceDownloadState()
    data class Error(val throwable: Throwable) : InvoiceDownloadState()
}
