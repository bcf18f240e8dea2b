/*
 * Lists the inputs an invoice download reacts to: an open request, the authorization result, a
 * received uri, a send request and completion.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.app.DownloadManager
import android.net.Uri

sealed class InvoiceEvent {
    data class Authorized(
        val signedUrl: String,
        val filename: String,
    ) : InvoiceEvent()

    data class Open(val type: InvoiceOpenType?, val invoicePath: String) : InvoiceEvent()
    data class AuthorizationFailed(val throwable: Throwable) : InvoiceEvent()
    /**
     * The uri is nullable, like the uri field in InvoiceDownloadData.
     */
    data class UriReceived(val uri: Uri?) : InvoiceEvent()
    data class DownloadCompleted(val downloadId: Long, val downloadManager: DownloadManager) :
        InvoiceEvent()

    data class SendDownloadRequest(val downloadManager: DownloadManager) : InvoiceEvent()
}
