/*
 * Turns a deep-link string into a ProcessingCommand. An exact host-plus-path match selects the MT4
 * or MT5 trading screen with account and instrument query values. Otherwise the first listed
 * segment name found after splitting on '/' picks a screen, and payments also carries its query
 * values. Anything unmatched falls back to Handle with the raw link.
 */
package ru.alrevo.mobile.deeplink

import android.net.Uri

fun String.toProcessingCommand(): ProcessingCommand {
    val uri = Uri.parse(this)
    return if (uri.host + uri.encodedPath == "platforms/webterminal_mt4/trading/") {
        val instrumentsQuery = Uri.parse(this).getQueryParameter("instruments")
        val accountQuery = Uri.parse(this).getQueryParameter("trade_account")
        ProcessingCommand.OpenMt4Trading(accountId = accountQuery, additionalInstrumentIds = instrumentsQuery?.split(",")?.toSet().orEmpty())

    } else if (uri.host + uri.encodedPath == "platforms/webterminal_mt5/trading/") {
        val instrumentsQuery = Uri.parse(this).getQueryParameter("instruments")
        val accountQuery = Uri.parse(this).getQueryParameter("trade_account")
        ProcessingCommand.OpenMt5Trading(accountId = accountQuery, additionalInstrumentIds = instrumentsQuery?.split(",")?.toSet().orEmpty())
    } else if (split("/").contains("payments")) {
        val uri = Uri.parse(this)
        val accountQuery = uri.getQueryParameter("account")
        val transferTypeQuery = uri.getQueryParameter("transfer_type")
        val amountQuery = uri.getQueryParameter("amount")
        val paymentSystemQuery = uri.getQueryParameter("payment_system")
        ProcessingCommand.OpenPayment(accountId = accountQuery, transferType = transferTypeQuery, amount = amountQuery, paymentSystem = paymentSystemQuery)
    } else if (split("/").contains("registration")) {
        ProcessingCommand.OpenSignIn
    } else if (split("/").contains("notifications")) {
        ProcessingCommand.OpenNotifications
    } else if (split("/").contains("invest")) {
        ProcessingCommand.OpenInvest
    } else if (split("/").contains("client_account")) {
        ProcessingCommand.OpenClientAccount
    } else if (split("/").contains("promotions")) {
        ProcessingCommand.OpenPromotions
    } else if (split("/").contains("refer_friend")) {
        ProcessingCommand.OpenReferFriend
    } else if (split("/").contains("open_tin")) {
        ProcessingCommand.OpenProfileTin
    } else if (split("/").contains("upload_documents")) {
        ProcessingCommand.OpenDocumentCenter
    } else if (split("/").contains("signal_centre")) {
        ProcessingCommand.OpenSignalCenter
    } else {
        return ProcessingCommand.Handle(link = this)
    }
}
