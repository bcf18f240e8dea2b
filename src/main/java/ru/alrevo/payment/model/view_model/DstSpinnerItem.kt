/*
 * Holds one spinner entry's text values plus an isHeader flag; every property is mutable.
 */
package ru.alrevo.payment.model.view_model

data class DstSpinnerItem(var methodType: String,
                          var accName : String,
                          var typeDisplayName : String,
                          var amount : String,
                          var isHeader : Boolean)
