/*
 * Asks for one page of an account's history, given the page number and page size.
 */
package ru.alrevo.payment.model.network.request

data class HistoryRequest(val page:Int, val perPage: Int, val account:String)
