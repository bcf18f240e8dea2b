/*
 * Pairs an ArrayList of payment types with one PaymentData value.
 */
package ru.alrevo.payment.model.view_model

import java.util.ArrayList

import ru.alrevo.payment.model.network.response.PaymentData

data class ActivityViewModel(
        val types: ArrayList<PaymentType>,
        val paymentData: PaymentData
)
