/*
 * Closed set of navigation results built from a deep link: data classes carry query values read
 * from the link, objects name screens needing no arguments, and Handle keeps an unrecognized link.
 */
package ru.alrevo.mobile.deeplink

sealed class ProcessingCommand {
    data class OpenMt4Trading(val accountId: String?, val additionalInstrumentIds: Set<String>) : ProcessingCommand()
    data class OpenMt5Trading(val accountId: String?, val additionalInstrumentIds: Set<String>) : ProcessingCommand()
    data class OpenPayment(val accountId: String?, val transferType: String?, val amount: String?, val paymentSystem: String?) : ProcessingCommand()
    object OpenInvest : ProcessingCommand()
    object OpenSignIn : ProcessingCommand()
    object OpenProfileTin : ProcessingCommand()
    object OpenNotifications : ProcessingCommand()
    object OpenClientAccount : ProcessingCommand()
    object OpenPromotions : ProcessingCommand()
    object OpenReferFriend : ProcessingCommand()
    object OpenDocumentCenter : ProcessingCommand()
    object OpenSignalCenter : ProcessingCommand()
    /**
     * Fallback for links no other case matches; link is the original string.
     */
    data class Handle(val link: String) : ProcessingCommand()
}
