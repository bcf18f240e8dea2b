/*
 * Models the two ways an invoice can be opened: through a chosen messenger, or with a PDF reader.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

sealed class InvoiceOpenType {
    class Messengers(val messengerType: MessengerType) : InvoiceOpenType()

    object PdfReader : InvoiceOpenType()
}
