/*
 * Groups four text values: account name, balance, and source and destination sums.
 */
package ru.alrevo.payment.model.view_model

data class CardsListFields(val accName: String,
                           val accBalance : String,
                           val sumSrc : String,
                           val sumDst: String)
