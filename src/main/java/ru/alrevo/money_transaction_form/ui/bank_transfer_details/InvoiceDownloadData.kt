/*
 * Groups a download's id, file name, optional uri and open type.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.net.Uri

data class InvoiceDownloadData(
    val downloadId: Long,
    val fileName: String,
    val uri: Uri? = null,
    val openType: InvoiceOpenType?,
)
