/*
 * Holds the fixed text values recorded in payment analytics. They cover document types, payment
 * methods, card fields, recognition outcomes, operation types and which side an amount is on. Each
 * value is a literal string, so editing one changes the recorded value and not only the constant.
 */
package ru.alrevo.payment.analytics

object PaymentMeanings {
    const val PASSPORT = "Passport"
    const val PROOF_OF_RESIDENCE = "Proof of residence(POR)"
    const val NO_DOCUMENTS = "No documents is needed"
    const val ALL_UPLOADED = "All documents are uploaded"
    const val SOME_DOCUMENTS = "Some documents will be uploaded later"
    const val CREDIT_CARD = "Credit card"
    const val ANDROID_PAY = "Apple Pay"
    const val OTHER_WEB = "Other (WEB)"
    const val CARD_HOLDER_NAME = "Cardholder name"
    const val CARD_DATE = "Until date"
    const val CVV_CVC = "CVV / CVC"
    const val CARD_NUMBER = "16-digits card number"
    const val CARD_FRONT_SIDE = "Card front side"
    const val CARD_BACK_SIDE = "Card back side"
    const val RECOGNITION_SUCCESS = "Succes"
    const val RECOGNITION_FAILURE = "Failure"
    const val WITHDRAWAL = "Withdrawal"
    const val DEPOSIT = "Deposit"
    const val TRANSFER = "Transfer"
    /**
     * These two values tell the sum taken from the client apart from the sum credited to the
     * account.
     */
    const val SRC_AMOUNT = "Amount debiting from client"
    const val DST_AMOUNT = "Amount crediting to account"

}
