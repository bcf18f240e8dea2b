/*
 * Describes an order and tracks which of three documents have been uploaded.
 */
package ru.alrevo.payment.model.view_model

import ru.alrevo.common.widget.CurrencyTextView

/**
 * Only transferType and the upload flags are mutable; each flag defaults to false when omitted.
 */
data class DocUploadViewModel(val orderNumber: String,
                              val amount: Double,
                              val currencyLabel: CurrencyTextView.CurrencyLabel,
                              val status: HistoryStatus,
                              var transferType: String,
                              var passportIsUploaded : Boolean = false,
                              var cardIsUploaded : Boolean = false,
                              var proofOfResidenceIsUploaded: Boolean = false)
