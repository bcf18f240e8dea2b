/*
 * Gson maps the JSON answer to a create-transfer request onto these data classes, with nested
 * objects for info, code delivery, transfer details and invoice details. Every property is
 * nullable, so a key missing from the JSON leaves that property null and callers must check before
 * use.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class CreateTransferResponse(

    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("error")
    val error: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("info")
    val info: Info?,

    @SerializedName("fields")
    val fields: Map<String, String>?,

    @SerializedName("redirectMethod")
    val redirectMethod: String?,

    @SerializedName("redirectUrl")
    val redirectUrl: String?,

    @SerializedName("isRedirect")
    val isRedirect: Boolean?,

    @SerializedName("transferId")
    val transferId: String?,

    @SerializedName("transferDetails")
    val transferDetails: TransferDetails?,

    @SerializedName("invoiceDetails")
    val invoiceDetails: InvoiceDetails?,

    @SerializedName("status")
    val status: String?,
) {
    data class Info(
        @SerializedName("infoPath")
        val infoPath: String?,

        @SerializedName("code")
        val code: Code?,
    )

    /**
     * Parsed from the code object inside Info; availableOptions may be null or empty.
     */
    data class Code(
        @SerializedName("codeAvailable")
        val codeAvailable: Boolean?,

        @SerializedName("availableOptions")
        val availableOptions: List<String>?,

        @SerializedName("deliveryPath")
        val deliveryPath: String?,
    )

    data class TransferDetails(
        @SerializedName("sourceQrCode")
        val sourceQrCode: String?,
    )

    data class InvoiceDetails(
        @SerializedName("path")
        val path: String?,

        @SerializedName("isPossibleToCreate")
        val isPossibleToCreate: Boolean?,
    )
}
