package ru.alrevo.money_transaction_form.repository.transaction.entity

import java.io.Serializable

/**
 * This entity consists of information regarding all transaction information.
 */
data class TransferInfo(val success: Boolean?,
                        val needRedirect: Boolean?,
                        val redirectMethod: String?,
                        val redirectUrl: String?,
                        val initialRedirectUrl: String?,
                        val getCodeUrl: String?,
                        val transferId: String?,
                        val error: String?,
                        val fields: Map<String, String>?,
                        val sourceQrCode: String?,
                        val invoicePath: String?,
                        val redirectData: String?,
                        val status: String?) : Serializable
