package ru.alrevo.money_transaction_form.ui.dataconfirmation

import java.io.Serializable

/**
 * Данные банковского перевода.
 *
 * @property sourceQrCode Данные qr-кода.
 * @property invoicePath Путь к счёту.
 */
data class TransferDetails(
    val sourceQrCode: String? = null,
    val invoicePath: String? = null,
) : Serializable
