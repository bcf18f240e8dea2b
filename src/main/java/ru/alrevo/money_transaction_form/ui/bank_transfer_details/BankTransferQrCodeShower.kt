/*
 * When invoked, shows the QR code for the source QR content of the fragment's current transfer
 * details.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

internal class BankTransferQrCodeShower(private val fragment: BankTransferDetailsFragment) : () -> Unit {
    override operator fun invoke() = fragment.showQrCode(fragment.transferDetails.sourceQrCode)
}
